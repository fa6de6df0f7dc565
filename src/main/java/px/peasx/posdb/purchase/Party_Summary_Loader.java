/*
 * Loads per-ledger purchase summary rows into Party_Summery_Purchase objects, either for every row
 * the query returns or for a date range. Each public method opens a connection through Kanexon,
 * prepares a query constant, binds its parameters and passes the result set to getList, which maps
 * the rows. The connection, statement and result set are held in instance fields, so each call
 * overwrites the handles the previous call left behind. On failure the method reports the error
 * and returns the list as it stands.
 */
package px.peasx.posdb.purchase;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.Party_Summery_Purchase;

public class Party_Summary_Loader {

    /**
     * Runs QUERY_SELECT_ALL with no bound parameters. If a SQLException is thrown, it is printed
     * to standard output and the method returns the list. The list is empty if the failure came
     * before the first row, or holds the rows mapped so far.
     */
    public ArrayList<Party_Summery_Purchase> loadAll() {
        ArrayList<Party_Summery_Purchase> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summery_Purchase.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                // All three closes share one try whose catch is empty, so an exception from one
                // close silently skips the closes after it.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();

            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Binds dateFrom to the first placeholder and dateTo to the second. Any error is shown in a
     * modal dialog with no parent window rather than printed.
     */
    public ArrayList<Party_Summery_Purchase> loadAll(long dateFrom, long dateTo) {
        ArrayList<Party_Summery_Purchase> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summery_Purchase.QUERY_SELECT_ALL_BY_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();

            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Adds one object per row, reading each column by name, and returns the same list it was
     * given. If a column is missing, the SQLException reaches the caller's catch, and the rows
     * added before it stay in the caller's list.
     */
    private ArrayList<Party_Summery_Purchase> getList(
            ArrayList<Party_Summery_Purchase> list, ResultSet r) throws SQLException {

        while (r.next()) {
            Party_Summery_Purchase master = new Party_Summery_Purchase();

            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setFromDate(r.getLong("FROM_DATE"));
            master.setToDate(r.getLong("TO_DATE"));
            master.setInvoice(r.getInt("INVOICE"));
            master.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAdjustmentAmount(r.getDouble("ADJUSTMENT"));
            master.setAmount(r.getDouble("AMOUNT"));
            list.add(master);
        }

        return list;
    }

    /**
     * Shared by both load methods. md and stmtt are never assigned in this class.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
