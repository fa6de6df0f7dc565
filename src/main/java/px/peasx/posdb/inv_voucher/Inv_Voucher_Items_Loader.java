/*
 * Reads inventory voucher rows from the database into model lists, either as an inventory day book
 * for a date range or filtered by party. Each public method follows the same path: it opens a
 * connection with new Kanexon().db(), prepares and binds a statement, runs it, maps the rows, and
 * closes the result set, statement and connection in its finally block. The connection, statement
 * and result set live in instance fields that every method overwrites. When a SQLException occurs,
 * its message is printed and the list is returned as it stood, which may be empty or partly
 * filled.
 */
package px.peasx.posdb.inv_voucher;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.Inv_Voucher_Items;

public class Inv_Voucher_Items_Loader {

    /**
     * Returns one Inv_Voucher_Items per voucher line whose LONGDATE lies in the inclusive range
     * dt_from..dt_to. For example, 100 and 200 keep rows dated 100, 150 and 200. Rows are sorted
     * by item name, and the mapping is done by AddToList.
     */
    public ArrayList<Inv_Voucher_Items> load__InventoryDayBook(long dt_from, long dt_to) {
        ArrayList<Inv_Voucher_Items> aList = new ArrayList<>();
        // The inner join drops voucher lines whose item has no INVENTORY_CONFIG row. The aliases
        // ITEM_UNIT and ITEM_SUB_UNIT, together with SUB_UNIT_VALUE, are the column names
        // AddToList reads, so renaming them here breaks the mapping.
        String query = "SELECT VN.*, CONF.UNIT AS ITEM_UNIT, CONF.SUB_UNIT AS ITEM_SUB_UNIT, CONF.SUB_UNIT_VALUE "
                + " FROM VIEW_INV_VOUCHER VN "
                + "  INNER JOIN INVENTORY_CONFIG CONF ON CONF.INV_ID = VN.ITEM_ID "
                + " WHERE VN.LONGDATE>= ? AND VN.LONGDATE<= ? ORDER BY VN.ITEM_NAME ASC ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, dt_from);
            stmt.setLong(2, dt_to);
            rs = stmt.executeQuery();
            // AddToList appends to the same list it is given, so rows mapped before a mid-read
            // failure stay in aList.
            aList = AddToList(aList, rs);
        } catch (SQLException ex) {
            // The error is only printed, so the caller cannot tell a failed query from an empty
            // date range.
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            // Closes in reverse order of opening. The null checks cover a failure before a field
            // was first assigned. A SQLException while closing is swallowed, so the list is still
            // returned.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException f) {
            }
        }
        return aList;
    }

    /**
     * Loads per-item summary rows for one party. The parameters are bound in this order: voucher
     * type, IO type, ledger id, start date, end date. The query text
     * InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY must expose the columns read below.
     */
    public ArrayList<InvVoucher> byParty(String VchType, String IOType, long ledgerId,
            long dtFrom, long dtTo) {

        ArrayList<InvVoucher> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY);
            stmt.setString(1, VchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, ledgerId);
            stmt.setLong(4, dtFrom);
            stmt.setLong(5, dtTo);
            rs = stmt.executeQuery();

            // Each row becomes a new InvVoucher. Numeric getters return 0 for SQL NULL and
            // getString returns null.
            while (rs.next()) {

                InvVoucher vch = new InvVoucher();

                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setItemName(rs.getString("ITEM_NAME"));
                vch.setItemUnit(rs.getString("ITEM_UNIT"));
                vch.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                vch.setUnitValue(rs.getInt("UNIT_VALUE"));
                vch.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                vch.setUnbilledAmount(rs.getDouble("UNBILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));

                // Prints each item name as it is loaded.
                System.out.println("ITEM LOADED: " + rs.getString("ITEM_NAME"));

                list.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY BY MASTER ID CANNOT BE LOADED. cannot be loaded." + ex.toString());

        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException f) {
            }
        }
        return list;

    }

    /**
     * Uses the same five parameters in the same order as byParty but runs
     * InvVoucher.QUERY_LOAD_ITEMS_BY_PARTY. Row mapping is handed to
     * InvVoucher_DataSetter.getList, whose returned list replaces aList.
     */
    public ArrayList<InvVoucher> byPartyAllItems(String VchType, String IOType, long ledgerId,
            long dtFrom, long dtTo) {
        ArrayList<InvVoucher> aList = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucher.QUERY_LOAD_ITEMS_BY_PARTY);
            stmt.setString(1, VchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, ledgerId);
            stmt.setLong(4, dtFrom);
            stmt.setLong(5, dtTo);
            rs = stmt.executeQuery();
            aList = new InvVoucher_DataSetter().getList(aList, rs);
        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY BY MASTER ID CANNOT BE LOADED. cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException f) {
            }
        }
        return aList;
    }

    /**
     * Maps every remaining row of r into a new Inv_Voucher_Items and adds it to list, reading each
     * column by name. The result set must therefore carry every listed column, or getX throws
     * SQLException. Numeric columns that are NULL become 0.
     */
    private ArrayList<Inv_Voucher_Items> AddToList(ArrayList<Inv_Voucher_Items> list, ResultSet r) throws SQLException {
        while (r.next()) {
            Inv_Voucher_Items v = new Inv_Voucher_Items();

            v.setId(r.getLong("ID"));
            v.setVchType(r.getString("VCH_TYPE"));
            v.setVchNo(r.getString("VCH_NO"));
            v.setMasterId(r.getLong("MASTER_ID"));
            v.setLongdate(r.getLong("LONGDATE"));
            v.setLedgerId(r.getLong("LEDGER_ID"));
            v.setLedgerName(r.getString("LEDGER_NAME"));
            v.setItemId(r.getLong("ITEM_ID"));
            v.setItemCode(r.getString("ITEM_CODE"));
            v.setItemName(r.getString("ITEM_NAME"));
            v.setItemGroup(r.getLong("ITEM_GROUP"));
            v.setItemCategory(r.getLong("ITEM_CATEGORY"));
            v.setHsnCode(r.getString("HSN_CODE"));
            v.setItemPrice(r.getDouble("ITEM_PRICE"));
            v.setItemUnit(r.getString("ITEM_UNIT"));
            // The ITEM_SUB_UNIT and SUB_UNIT_VALUE columns, which come from the config join, fill
            // the model's alt unit fields.
            v.setItemAltUnit(r.getString("ITEM_SUB_UNIT"));
            v.setItemAltUnitValue(r.getInt("SUB_UNIT_VALUE"));
            v.setItemCurrency(r.getString("ITEM_CURRENCY"));
            v.setConversionRate(r.getDouble("CONVERSION_RATE"));
            v.setBatchNo(r.getString("BATCH_NO"));
            v.setUnit(r.getString("UNIT"));
            v.setPrice(r.getDouble("PRICE"));
            v.setQntyBilledd(r.getInt("QNTY_BILLED"));
            v.setQntyShipped(r.getInt("QNTY_SHIPPED"));
            v.setQntyUnbilled(r.getInt("QNTY_UNBILLED"));
            v.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            v.setShippedAmount(r.getDouble("SHIPPED_AMOUNT"));
            v.setUnbilledAmount(r.getDouble("UNBILLED_AMOUNT"));
            v.setDiscPercentage(r.getDouble("DISC_PERCENTAGE"));
            v.setDiscAmount(r.getDouble("DISC_AMOUNT"));
            v.setTreadDiscAmount(r.getDouble("TREAD_DISC_AMOUNT"));
            v.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            v.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
            v.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            v.setCessPercentage(r.getDouble("CESS_PERCENTAGE"));
            v.setCessAmount(r.getDouble("CESS_AMOUNT"));
            v.setTotalAmount(r.getDouble("TOTAL_AMOUNT"));
            v.setIsActive(r.getString("IS_ACTIVE"));
            list.add(v);
        }
        return list;
    }

    /**
     * These fields are shared by all methods. Each call reassigns them and leaves them pointing at
     * closed objects when it finishes.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
