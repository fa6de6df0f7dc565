/*
 * Loads sale voucher headers in two ways. The date-range and name-search listings go through
 * DbObject and return InvVoucherMaster rows. The two ledger listings open their own JDBC
 * connection, run a SaleMaster query and copy each row field by field into SaleMaster objects
 * through getList. Those two methods keep the connection, statement and result set in instance
 * fields that every call shares. They open a new connection on each call, close everything in
 * finally, and on failure show a dialog and still return the list.
 */
package px.peasx.posdb.sale;

import app.db.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.SaleMaster;

public class SaleMaster__Loader 
{
    
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo)
    {
        
        DbObject<InvVoucherMaster> db 
                = new DbObject<>(InvVoucherMaster.class);
        
        
        // The query text comes from SaleMaster and must take the start date and then the end date,
        // bound in that order.
        db.setQuery(SaleMaster.QUERY_SELECT_ALL_DATEWISE);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();
        
    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String search)
    {
        
        DbObject<InvVoucherMaster> db 
                = new DbObject<>(InvVoucherMaster.class);
        
        
        db.setQuery(SaleMaster.QUERY_LOAD_SEARCH);
        // The same %term% pattern is bound twice, so the query must have exactly two placeholders,
        // and both get the substring match; "ram" becomes "%ram%".
        db.bindParam("%"+search+"%");
        db.bindParam("%"+search+"%");

        return db.getAll();
        
    }


    public ArrayList<SaleMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo)
    {
        
        // The list is created before the try, so the method returns an empty list rather than null
        // when connecting or querying fails.
        ArrayList<SaleMaster> list = new ArrayList<>();  
      
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
            
            // Parameters go ledger id, start, end, so the query's placeholders must be in that
            // order.
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery(); 
            // getList appends to this same list object, so if reading fails partway through, the
            // rows already read stay in the returned list.
            list = getList(list, rs);
            
        } catch (SQLException ex) {
            // The error appears in a modal dialog with no parent window, and the method then
            // returns whatever it collected.
            JOptionPane.showMessageDialog(null, ""+ex);
        } finally {
            // The close order is statement, connection, result set. Any of them may still be null
            // because an earlier step failed, so each is checked before closing.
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
     * This overload binds only the ledger id and uses the query that takes no date range.
     */
    public ArrayList<SaleMaster> loadByDateAndLedger(long ledgerId)
    {
        
        ArrayList<SaleMaster> list = new ArrayList<>();  
      
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);

            rs = stmt.executeQuery(); 
            list = getList(list, rs);
            
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ""+ex);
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
     * Walks the cursor from its current position to the end and builds one SaleMaster per row.
     * Columns are read by name, so the query must return every column listed here, or the JDBC
     * driver throws SQLException, which passes to the caller. The numeric getters return 0 for SQL
     * NULL, so a missing amount becomes 0.0.
     */
    private ArrayList<SaleMaster> getList(ArrayList<SaleMaster> list, ResultSet resultSet) throws SQLException {
     
        while (resultSet.next()) { 

            SaleMaster master = new SaleMaster();

            master.setId(resultSet.getLong("ID"));
            master.setfYear(resultSet.getString("FYEAR"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            master.setSlNo(resultSet.getInt("SL_NO"));
            master.setPerFix(resultSet.getString("PREFIX"));
            master.setVoucherNo(resultSet.getString("VOUCHER_NO"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
            master.setOrderDate(resultSet.getString("ORDER_DATE"));
            master.setName(resultSet.getString("NAME"));
            master.setAddress(resultSet.getString("ADDRESS"));
            master.setPhoneNo(resultSet.getString("PHONE_NO"));
            master.setBillNo(resultSet.getString("BILL_NO"));
            master.setBillDate(resultSet.getString("BILL_DATE"));
            master.setConvered(resultSet.getString("CONVERTED"));
            master.setWeight(resultSet.getString("WEIGHT"));
            master.setPkt(resultSet.getInt("PKT"));
            master.setDeliveryMode(resultSet.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(resultSet.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(resultSet.getString("DELIVERY_NOTE"));
            master.setOtherNote(resultSet.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(resultSet.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(resultSet.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(resultSet.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(resultSet.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(resultSet.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(resultSet.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(resultSet.getString("OTHER_CHARGE"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setTaxPercentage(resultSet.getDouble("TAX_PERCENTAGE"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));
            master.setAdjustment(resultSet.getDouble("ADJUSTMENT"));
            master.setRoundOff(resultSet.getDouble("ROUND_OFF"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));
            master.setCreateOn(resultSet.getLong("CREATE_ON"));
            master.setCreateBy(resultSet.getString("CREATE_BY"));
            master.setModifyOn(resultSet.getLong("MODIFY_ON"));
            master.setMOdifyBy(resultSet.getString("MODIFY_BY"));
            master.setIsActive(resultSet.getString("IS_ACTIVE"));

            list.add(master); 
            
        }

        return list;
        
    }

    
    
    
    /**
     * These fields are shared by both JDBC methods and overwritten on each call; the finally
     * blocks close whatever the current call assigned.
     */
    Connection conn = null;
    DatabaseMetaData md = null; 
    ResultSet rs = null; 
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
