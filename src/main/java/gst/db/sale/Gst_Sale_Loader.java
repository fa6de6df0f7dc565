/*
 * Reads GST sale and purchase rows for a date range, including the ones used for the GSTR
 * version-2 sections, as PosGST objects. Each public method appends a PosGST filter constant to
 * PosGST.QUERY_SELECT and calls runQuery. runQuery connects through Kanexon, binds the two date
 * bounds, and lets getList map every row, including the order and bill references. Errors are
 * reported in a dialog and never thrown.
 */
package gst.db.sale;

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

public class Gst_Sale_Loader {
        
    /**
     * Sale rows selected by PosGST.FILTER_SALE; loadGST_SaleR uses FILTER_SALE_R instead.
     */
    public ArrayList<PosGST> loadGST_Sale(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_SaleR(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE_R, dateFrom, dateTo);
        return list;
    }

    /**
     * Purchase rows selected by PosGST.FILTER_PURCHASE; loadGST_PurchaseR uses FILTER_PURCHASE_R
     * instead.
     */
    public ArrayList<PosGST> loadGST_Purchase(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_PurchaseR(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_R, dateFrom, dateTo);
        return list;
    }

    // GST R1 Version 2----------------------------------------
    public ArrayList<PosGST> load_GSTR_V2_B2C_3A(long dateFrom, long dateTo){
        // Uses the filter PosGST.FILTER_SALE_B2C_3A.
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE_B2C_3A, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> load_GSTR_V2_B2C_3B(long dateFrom, long dateTo){
        // Uses the filter PosGST.FILTER_SALE_B2B_3B, with the same date binding as the other
        // loaders.
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE_B2B_3B, dateFrom, dateTo);
        return list;
    }

    
    
    //Private Methods.......................................
        
    
    private ArrayList<PosGST> runQuery(String Query,long dateFrom, long dateTo) {
        // The result is never null and may be partly filled if reading fails partway.
        ArrayList<PosGST> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            stmt.setLong(1, dateFrom);
            // The filter text must use these two bounds as its first and second parameters.
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            // An SQL error is shown in a modal dialog with the exception text, and the method
            // returns normally.
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                // Closing happens on both the success and failure paths, and errors while closing
                // are ignored.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return list;
    }

    /**
     * Appends one PosGST per remaining row to the list and returns that same list.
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
            
            // Only IGST_TOTAL sets the tax amounts. An IGST_TOTAL of 36 gives an integrated amount
            // of 36, state and central amounts of 18 each, and a total tax of 36.
            master.setItaxAmount    ( r.getDouble("IGST_TOTAL") );
            master.setStaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCtaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCessAmount    ( r.getDouble("CESS_TOTAL"));
            master.setTotalTax      ( r.getDouble("IGST_TOTAL") );
            
            master.setGstNo         ( r.getString("GSTN"));
            master.setGrandTotal    ( r.getDouble("GRAND_TOTAL"));
            master.setState         ( r.getString("STATE"));           
            
            // Order and bill columns are read as strings, so their dates arrive as text rather
            // than as long values.
            master.setOrderNo       ( r.getString("ORDER_NO"));
            master.setOrderDate     ( r.getString("ORDER_DATE"));
            master.setBillNo        ( r.getString("BILL_NO"));
            master.setBillDate      ( r.getString("BILL_DATE"));           

        list.add(master);
        }
        return list;
    }

    
    
    /**
     * runQuery replaces these with fresh objects on each call.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
}
