/*
 * Loads full purchase master rows into PurchaseMaster objects: all rows, by date range, by search
 * text, by ledger and date range, or by ledger alone. Each method opens a connection via Kanexon,
 * prepares a query constant, binds its arguments and maps rows through getList. Its handles are
 * closed in finally. Connection, statement and result set live in shared instance fields that
 * every call overwrites. loadLatest prints errors to the console, and the other methods show them
 * in a dialog; each returns whatever rows were mapped.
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

import px.peasx.models.pos.PurchaseMaster;

/**
 * Marked deprecated, so callers get a compiler warning, but its behavior is unaffected.
 */
@Deprecated
public class Purchase_Master_Loader {

    /**
     * Runs QUERY_SELECT_ALL with no parameters. Any ordering or row limit comes from that
     * constant, not from this method.
     */
    public ArrayList<PurchaseMaster> loadLatest() {

        ArrayList<PurchaseMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                // One try covers all three closes and its catch is empty, so a failing close skips
                // the ones after it.
                if (rs != null) rs.close();

            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Binds dateFrom first and dateTo second. The comparison rules for the bounds are set in the
     * query constant.
     */
    public ArrayList<PurchaseMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<PurchaseMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SELECT_ALL_DATEWISE);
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

    public ArrayList<PurchaseMaster> loadSearchResult(String str) {
        ArrayList<PurchaseMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_LOAD_SEARCH);
            // Wraps the text in percent signs. For example, "rice" becomes "%rice%", which under a
            // LIKE comparison matches the text anywhere in the value. An empty string gives "%%",
            // and a null gives "%null%" through string concatenation.
            stmt.setString(1, "%" + str + "%");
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
     * Parameter order is ledgerId, dateFrom, dateTo, and it must match the placeholders of the
     * query constant.
     */
    public ArrayList<PurchaseMaster> loadByDateAndLedger(
            long ledgerId, long dateFrom, long dateTo) {

        ArrayList<PurchaseMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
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
     * Binds only the ledger id and runs QUERY_SELECT_ALL_BY_LEDGER_ID, so no date filter is
     * applied.
     */
    public ArrayList<PurchaseMaster> loadByDateAndLedger(long ledgerId) {

        ArrayList<PurchaseMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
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
     * Reads each column by name into the matching setter and appends the object to the given list.
     * ORDER_DATE and BILL_DATE are read as strings, while LONGDATE, CREATE_ON and MODIFY_ON are
     * read as longs. getInt, getLong and getDouble return 0 for SQL NULL, so an empty numeric
     * column looks like a zero.
     */
    private ArrayList<PurchaseMaster> getList(ArrayList<PurchaseMaster> list, ResultSet r) throws SQLException {

        while (r.next()) {
            PurchaseMaster master = new PurchaseMaster();

            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchType(r.getString("VCH_TYPE"));
            master.setSlNo(r.getInt("SL_NO"));
            // The PREFIX column feeds setPerFix, and CONVERTED feeds setConvered below. Column
            // names and setter names differ here.
            master.setPerFix(r.getString("PREFIX"));
            master.setVoucherNo(r.getString("VOUCHER_NO"));
            master.setLongDate(r.getLong("LONGDATE"));
            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setOrderNo(r.getString("ORDER_NO"));
            master.setOrderDate(r.getString("ORDER_DATE"));
            master.setName(r.getString("NAME"));
            master.setAddress(r.getString("ADDRESS"));
            master.setPhoneNo(r.getString("PHONE_NO"));
            master.setBillNo(r.getString("BILL_NO"));
            master.setBillDate(r.getString("BILL_DATE"));
            master.setConvered(r.getString("CONVERTED"));
            master.setWeight(r.getString("WEIGHT"));
            master.setPkt(r.getInt("PKT"));
            master.setDeliveryMode(r.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(r.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(r.getString("DELIVERY_NOTE"));
            master.setOtherNote(r.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(r.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(r.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(r.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            // OTHER_CHARGE is read as a string, unlike the other amount columns.
            master.setOtherCharge(r.getString("OTHER_CHARGE"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setAdjustment(r.getDouble("ADJUSTMENT"));
            master.setRoundOff(r.getDouble("ROUND_OFF"));
            master.setGrandTotal(r.getDouble("GRAND_TOTAL"));
            master.setCreateOn(r.getLong("CREATE_ON"));
            master.setCreateBy(r.getString("CREATE_BY"));
            master.setModifyOn(r.getLong("MODIFY_ON"));
            master.setMOdifyBy(r.getString("MODIFY_BY"));
            master.setIsActive(r.getString("IS_ACTIVE"));

            list.add(master);
        }

        return list;
    }

    /**
     * Shared by all five loaders and overwritten on each call. md and stmtt are never assigned.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
