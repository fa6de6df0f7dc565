/*
 * Reads GST sale and purchase summary rows for a date range into PosGST objects. Each public
 * loader joins PosGST.QUERY_SELECT with one filter constant and calls runQuery. runQuery gets a
 * connection from Kanexon, binds the date bounds and hands the result set to getList. Unlike the
 * row mapping in the loader classes, getList here leaves the order and bill fields of PosGST
 * unset, so those columns are not needed.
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

public class Gst_Sale_Counter {
        
    /**
     * Sale rows selected by PosGST.FILTER_SALE.
     */
    public ArrayList<PosGST> loadGST_Sale(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE, dateFrom, dateTo);
        return list;
    }

    /**
     * Business-to-business sale rows, selected by PosGST.FILTER_SALE_B2B.
     */
    public ArrayList<PosGST> load_GSTR1_B2B(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE_B2B, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_SaleR(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_SALE_R, dateFrom, dateTo);
        return list;
    }

    /**
     * The purchase loaders use the same filter constants as the purchase loader class but return
     * rows without order or bill fields.
     */
    public ArrayList<PosGST> loadGST_Purchase(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE, dateFrom, dateTo);
        return list;
    }

    public ArrayList<PosGST> loadGST_PurchaseR(long dateFrom, long dateTo){
        ArrayList<PosGST> list =  runQuery(PosGST.QUERY_SELECT+PosGST.FILTER_PURCHASE_R, dateFrom, dateTo);
        return list;
    }

    
    
    //Private Methods.......................................
        
    
    private ArrayList<PosGST> runQuery(String Query,long dateFrom, long dateTo) {
        // This list is never null; after an error it holds whatever getList appended before the
        // failure.
        ArrayList<PosGST> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            stmt.setLong(1, dateFrom);
            // The second placeholder receives the upper date bound.
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            // A dialog reports the SQL error, and the caller gets the list instead of an
            // exception.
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
     * Maps each row to a PosGST, in cursor order, and appends it to the list passed in.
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
            
            // The tax split is fixed at half each: an IGST_TOTAL of 50 sets the state and central
            // amounts to 25 each, while the integrated amount and total tax stay 50.
            master.setItaxAmount    ( r.getDouble("IGST_TOTAL") );
            master.setStaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCtaxAmount    ( r.getDouble("IGST_TOTAL") / 2 );
            master.setCessAmount    ( r.getDouble("CESS_TOTAL"));
            master.setTotalTax      ( r.getDouble("IGST_TOTAL") );
            
            master.setGstNo         ( r.getString("GSTN"));
            master.setGrandTotal    ( r.getDouble("GRAND_TOTAL"));
            // Mapping stops at STATE, so any later columns in the query are ignored.
            master.setState         ( r.getString("STATE"));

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
