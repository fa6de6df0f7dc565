/*
 * Reads GST purchase report rows for a date range and returns them as PosGST objects. Each public
 * loader appends one PosGST filter to the shared PosGST.QUERY_SELECT text and passes it to
 * runQuery. runQuery opens a connection from Kanexon, binds the two date bounds and has getList
 * turn every row into a PosGST. Errors go to a dialog instead of being thrown, so callers always
 * get a list, possibly an empty one.
 */
package gst.db.purchase;

import data.Kanexon;

import gst.model.PosGST;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Gst_Purchase_Loader {

        
    /**
     * Rows matched by PosGST.FILTER_PURCHASE; the other loaders below differ only in the filter
     * constant they append.
     */
    public ArrayList<PosGST> loadGST_Purchase(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_Reg(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_REG, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_UnReg(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_UNREG, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_PurchaseCdnr(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_CDNR, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_PurchaseCdnur(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_CDNUR, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_PurchaseR(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_R, dateFrom, dateTo);
        return list;
    }

    
    
    //Private Methods.......................................
        
    
    private ArrayList<PosGST> runQuery(String Query,long dateFrom, long dateTo) {
        // This list is never null. getList appends to this same object, so after a mid-read error
        // the caller still gets any rows added before it.
        ArrayList<PosGST> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            // The combined query must take the lower and upper date bounds as its first two
            // placeholders, in that order.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            // An SQL error is shown as a modal dialog with the exception text and is not rethrown.
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            // Closing runs whether or not the query succeeded, and any failure while closing is
            // ignored.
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
     * Builds one PosGST per remaining row, in cursor order. By JDBC rules, SQL NULL reads as 0
     * from the numeric getters and as null from getString.
     */
    private ArrayList<PosGST> getList(ArrayList<PosGST> list, ResultSet r)
            throws SQLException {
        while (r.next()) {
            PosGST master = new PosGST();
            master.setMasterId      ( r.getLong("ID") );
            master.setLongDate      ( r.getLong("LONGDATE"));
            master.setVchNo         ( r.getString("VOUCHER_NO"));
            master.setVchType       ( r.getString("VCH_TYPE"));
            master.setLedgerId      ( r.getLong("LEDGER_ID") );
            
            master.setLedgerName    ( r.getString("LEDGER_NAME"));
            master.setIsInterState  ( r.getString("IS_INTERSTATE"));
            master.setTaxableValue  ( r.getDouble("TAXABLE") );
            master.setItaxRate      ( r.getDouble("INTEGRATED_TAX") );
            master.setCessRate      ( r.getDouble("CESS") );
            
            // Every tax amount comes from IGST_TOTAL. An IGST_TOTAL of 180 gives an integrated
            // amount of 180, state and central amounts of 90 each, and a total tax of 180.
            master.setItaxAmount    ( r.getDouble("IGST_TOTAL") );
            master.setStaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCtaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCessAmount    ( r.getDouble("CESS_TOTAL"));
            master.setTotalTax      ( r.getDouble("IGST_TOTAL") );
            
            master.setGstNo         ( r.getString("GSTN"));
            master.setGrandTotal    ( r.getDouble("GRAND_TOTAL"));
            master.setState         ( r.getString("STATE"));           
            
            // The selected columns must include the order and bill references, or getString throws
            // and runQuery ends the read.
            master.setOrderNo       ( r.getString("ORDER_NO"));
            master.setOrderDate     ( r.getString("ORDER_DATE"));
            master.setBillNo        ( r.getString("BILL_NO"));
            master.setBillDate      ( r.getString("BILL_DATE"));           

        list.add(master);
        }
        return list;
    }

    
    
    /**
     * runQuery overwrites these on each call.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
}
