/*
 * Loads credit note vouchers from the CREDIT_NOTE view as AcVoucher objects. Both loadPayment
 * overloads open a connection from Kanexon, prepare and run one query, pass the result set to
 * addToList, and close the statement, result set and connection in a finally block. The
 * connection, statement and result set are held in instance fields that each call overwrites. A
 * SQLException is printed rather than thrown, so callers get an empty or partly filled list
 * instead of an error.
 */
package accounts.credit_note;

import accounts.models.AcVoucher;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Credit_Note_Loader {

    /**
     * These are fields rather than locals, so every call reassigns them and they still refer to
     * the last call's objects afterwards.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Concatenated into both queries as the source to read from.
     */
    String VIEW_NAME = "CREDIT_NOTE";

    public ArrayList<AcVoucher> loadPayment() {
        ArrayList<AcVoucher> list = new ArrayList<>();
        // With no range given, only the 100 rows with the largest LONGDATE are returned, newest
        // first.
        String query = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            // addToList fills the same list object it receives, so rows read before a failure stay
            // in list even though this assignment never completes.
            list = addToList(list, rs);
        } catch (SQLException ex) {
            // The error is only written to standard output, and the method then returns normally.
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        } finally {
            // Each resource is closed only if it was assigned. A SQLException while closing is
            // swallowed, so the list is still returned.
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * <p>
     * load entries within the given date range</p>
     *
     *
     * @param fromDate
     * @param toDate
     * @return list of entries
     */
    public ArrayList<AcVoucher> loadPayment(long fromDate, long toDate) {
        ArrayList<AcVoucher> list = new ArrayList<>();
        // Both bounds are inclusive: with fromDate 100 and toDate 200, rows at LONGDATE 100 and
        // 200 are both included. Rows are ordered newest first, with no row limit.
        String query = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, fromDate);
            stmt.setLong(2, toDate);
            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Error in Class : " + this.getClass().getName() + " : Function : loadPayment.");
            System.out.println("" + ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Advances the result set to its end, builds one AcVoucher per row from its named columns, and
     * appends each to the given list, which is then returned. An empty result set leaves the list
     * unchanged. Closing the result set is left to the caller.
     */
    private ArrayList<AcVoucher> addToList(ArrayList<AcVoucher> list, ResultSet r) throws SQLException {
        while (r.next()) {
            AcVoucher vch = new AcVoucher();
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
            vch.setNum(rs.getInt("NUM"));
            vch.setVoucherNo(rs.getString("VCH_NO"));
            vch.setVoucherType(rs.getString("VCH_TYPE"));
            vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
            vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
            vch.setDr_ledgerName(rs.getString("DR_LEDGER_NAME"));
            vch.setCrLedgerName(rs.getString("CR_LEDGER_NAME"));
            vch.setParticulars(rs.getString("PARTICULARS"));
            vch.setAmount(rs.getDouble("AMOUNT"));
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));
            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));
            vch.setCreateBy(r.getString("CREATE_BY"));
            vch.setCreateOn(r.getLong("CREATE_ON"));
            vch.setModifyBy(r.getString("MODIFY_BY"));
            vch.setModifyOn(r.getLong("MODIFY_ON"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
            list.add(vch);
        }
        return list;
    }
}
