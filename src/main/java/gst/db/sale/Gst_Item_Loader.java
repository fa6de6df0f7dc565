/*
 * Reads item-level GST rows, for sales or for purchases, over a date range and returns them as
 * PosGST_Item objects. Both public loaders append a PosGST_Item filter to PosGST_Item.QUERY_SELECT
 * and call runQuery. runQuery binds the two date bounds, runs the query and has getList map each
 * row. SQL errors appear in a dialog and the method returns the list gathered so far.
 */
package gst.db.sale;

import data.Kanexon;

import gst.model.PosGST_Item;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Gst_Item_Loader {

    /**
     * Sale items selected by PosGST_Item.FILTER_SALE; loadGST_Purchase differs only in using
     * FILTER_PURCHASE.
     */
    public ArrayList<PosGST_Item> loadGST_Sale(long dateFrom, long dateTo) {
        ArrayList<PosGST_Item> list = runQuery(
                PosGST_Item.QUERY_SELECT + PosGST_Item.FILTER_SALE, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST_Item> loadGST_Purchase(long dateFrom, long dateTo) {
        ArrayList<PosGST_Item> list = runQuery(
                PosGST_Item.QUERY_SELECT + PosGST_Item.FILTER_PURCHASE, dateFrom, dateTo);
        return list;
    }

    //Private Methods...............................................
    private ArrayList<PosGST_Item> runQuery(String Query, long dateFrom, long dateTo) {
        ArrayList<PosGST_Item> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            // The filtered query's first two placeholders receive the lower and upper date bounds.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            // The exception text is shown and swallowed, so an empty list can mean either no rows
            // or a failure.
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return list;
    }

    /**
     * Appends one PosGST_Item per row to the given list and returns that same list.
     */
    private ArrayList<PosGST_Item> getList(ArrayList<PosGST_Item> list, ResultSet r)
            throws SQLException {
        while (r.next()) {
            PosGST_Item v = new PosGST_Item();
            v.setItemId         (r.getLong("ITEM_ID") );
            v.setItemCode       (r.getString("ITEM_CODE") );
            v.setItemName       (r.getString("ITEM_NAME") );
            v.setHsnCode        (r.getString("HSN_CODE") );
            v.setItemUnit       (r.getString("ITEM_UNIT") );
            
            v.setItemSubUnit    (r.getString("ITEM_SUB_UNIT") );
            // The sub-unit quantity is read as an int, and SQL NULL becomes 0, as it does for the
            // double amounts below.
            v.setIO_QntySubUnit (r.getInt("IO_QNTY_SUB_UNIT") );
            v.setBilledAmount   (r.getDouble("BILLED_AMOUNT") );
            v.setDiscAmount     (r.getDouble("DISC_AMOUNT") );
            v.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT") );
            
            v.setTaxAmount      (r.getDouble("TAX_AMOUNT") );            
            v.setTotalAmount    (r.getDouble("TOTAL_AMOUNT") );
            v.setCessAmount     (r.getDouble("CESS_AMOUNT") );

            list.add(v);
        }
        return list;
    }

    /**
     * runQuery replaces these on each call and closes them in its finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
