/*
 * Loads voucher-master records in two ways. Single records come from VIEW_INV_VOUCHER_MASTER
 * through DbObject, looked up by id, by stock journal and type, or by type and voucher number.
 * Lists come through JDBC, using queries from InvVoucherMaster, for a date range, a voucher group
 * within a date range, or the day book. Each list method opens a connection via Kanexon, binds its
 * parameters, hands the result set to getList, shows any SQLException in a dialog and closes in
 * finally. getCustomerName looks up the latest name used for a phone number.
 */
package px.peasx.posdb.inv_voucher_master;

import app.db.query.DbLoader;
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

public class Vch_Master_Loader {
    
    public Vch_Master_Loader() {
        
    }

    /**
     * The one bound value fills the ID placeholder, and db.get returns the mapped
     * InvVoucherMaster.
     */
    public InvVoucherMaster loadById( long id ) {
        DbObject<InvVoucherMaster> db = new DbObject<>( InvVoucherMaster.class );
        db.setQuery( "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? " );
        db.bindParam( id );
        return db.get();
    }

   /**
    * Bind order matters: journalId fills STOCK_JOURNAL_ID and vchType fills VCH_TYPE, matching the
    * placeholders left to right.
    */
   public InvVoucherMaster getStockJournal( long journalId, String vchType ) {
       DbObject<InvVoucherMaster> db = new DbObject<>( InvVoucherMaster.class );
        db.setQuery( "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE STOCK_JOURNAL_ID = ? AND VCH_TYPE = ? " );
        db.bindParam( journalId );
        db.bindParam( vchType );
        return db.get();
    }

    /**
     * Matches both VCH_TYPE and VOUCHER_NO, with the type bound first because it comes first in
     * the query.
     */
    public InvVoucherMaster loadByVchNo( String vchType, String vchNo ) {
        DbObject<InvVoucherMaster> db = new DbObject<>( InvVoucherMaster.class );
        db.setQuery( "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_TYPE = ? AND VOUCHER_NO = ? " );
        db.bindParam( vchType );
        db.bindParam( vchNo );
        return db.get();
    }
    
    /**
     * Binds the from and to dates as parameters 1 and 2. On SQLException a dialog shows the error,
     * and since getList fills this same list, it holds whatever rows were added before the
     * failure.
     */
    public ArrayList<InvVoucherMaster> loadByDate( long DateFrom, long DateTo ) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement( InvVoucherMaster.QUERY_SELECT_ALL_DATEWISE );
            stmt.setLong( 1, DateFrom );
            stmt.setLong( 2, DateTo );
            rs = stmt.executeQuery();
            list = this.getList( list, rs );

        } catch ( SQLException ex ) {
            JOptionPane.showMessageDialog( null, "" + ex );
        } finally {

            try {
                if ( stmt != null ) stmt.close();
                if ( conn != null ) conn.close();
                if ( rs != null ) rs.close();
            } catch ( SQLException e ) {
            }

        }

        return list;

    }
    
   public String getCustomerName( String phoneNo ) {
       // Sorts newest first by ID and keeps one row, so the name returned is the one on the
       // highest-ID voucher with that phone number.
       String query = "SELECT ID, NAME FROM VIEW_INV_VOUCHER_MASTER WHERE PHONE_NO = ?  ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";
       DbLoader loader = new DbLoader().setQuery( query ).bindParam( 1, phoneNo );
       // Column 2 is NAME in the select list ID, NAME, so reordering those columns would require
       // changing this index.
       return loader.getStrValue( 2 );
   }
    
    
    /**
     * Uses the same query and bind order as VchMaster_List.byVchGroup: group as parameter 1, then
     * from and to dates as 2 and 3.
     */
    public ArrayList<InvVoucherMaster> loadVoucherList_By_VoucherType( String VoucherGroup, long DateFrom, long DateTo ) {

        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement( InvVoucherMaster.QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER );
            stmt.setString( 1, VoucherGroup );
            stmt.setLong( 2, DateFrom );
            stmt.setLong( 3, DateTo );
            rs = stmt.executeQuery();
            list = this.getList( list, rs );

        } catch ( SQLException ex ) {
            JOptionPane.showMessageDialog( null, "" + ex );
        } finally {

            try {
                if ( stmt != null ) stmt.close();
                if ( conn != null ) conn.close();
                if ( rs != null ) rs.close();
            } catch ( SQLException e ) {
            }

        }

        return list;
    }
    
    /**
     * Follows the same flow as loadByDate but with QUERY_SELECT_FOR_DAYBOOK, again binding from
     * and to as parameters 1 and 2.
     */
    public ArrayList<InvVoucherMaster> loadForDayBook( long DateFrom, long DateTo ) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement( InvVoucherMaster.QUERY_SELECT_FOR_DAYBOOK );
            stmt.setLong( 1, DateFrom );
            stmt.setLong( 2, DateTo );
            rs = stmt.executeQuery();
            list = this.getList( list, rs );

        } catch ( SQLException ex ) {
            JOptionPane.showMessageDialog( null, "" + ex );
        } finally {

            try {
                if ( stmt != null ) stmt.close();
                if ( conn != null ) conn.close();
                if ( rs != null ) rs.close();
            } catch ( SQLException e ) {
            }

        }

        return list;
    }
    
    /**
     * Appends to the list passed in and returns that same list, so callers keep rows added before
     * any read failure. Every named column must be in the query's result, or the getter throws
     * SQLException. For SQL NULL, getInt, getLong and getDouble give 0 and getString gives null.
     */
    private ArrayList<InvVoucherMaster> getList( ArrayList<InvVoucherMaster> list, ResultSet r ) throws SQLException {
        while ( r.next() ) {
            InvVoucherMaster master = new InvVoucherMaster();
            master.setId( r.getLong( "ID" ) );
            master.setfYear( r.getString( "FYEAR" ) );
            master.setVchGroup( r.getString( "VCH_GROUP" ) );
            master.setVchType( r.getString( "VCH_TYPE" ) );
            master.setSlNo( r.getInt( "SL_NO" ) );
            master.setPerFix( r.getString( "PREFIX" ) );
            master.setVoucherNo( r.getString( "VOUCHER_NO" ) );
            master.setLongDate( r.getLong( "LONGDATE" ) );
            master.setLedgerId( r.getLong( "LEDGER_ID" ) );
            master.setLedgerName( r.getString( "LEDGER_NAME" ) );
            master.setOrderNo( r.getString( "ORDER_NO" ) );
            master.setOrderDate( r.getString( "ORDER_DATE" ) );
            master.setName( r.getString( "NAME" ) );
            master.setAddress( r.getString( "ADDRESS" ) );
            master.setPhoneNo( r.getString( "PHONE_NO" ) );
            master.setBillNo( r.getString( "BILL_NO" ) );
            master.setBillDate( r.getString( "BILL_DATE" ) );
            master.setConvered( r.getString( "CONVERTED" ) );
            master.setWeight( r.getString( "WEIGHT" ) );
            master.setPkt( r.getInt( "PKT" ) );
            master.setDeliveryMode( r.getString( "DELIVERY_MODE" ) );
            master.setDeliveryAdderss( r.getString( "DELIVERY_ADDRESS" ) );
            master.setDeliveryNote( r.getString( "DELIVERY_NOTE" ) );
            master.setOtherNote( r.getString( "OTHER_NOTE" ) );
            master.setTotalAmountBilled( r.getDouble( "TOTAL_AMOUNT_BILLED" ) );
            master.setTotalAmountShipped( r.getDouble( "TOTAL_AMOUNT_SHIPPED" ) );
            master.setTotalAmountUnbilled( r.getDouble( "TOTAL_AMOUNT_UNBILLED" ) );
            master.setItemTotal( r.getDouble( "ITEM_TOTAL" ) );
            master.setDiscountPercentage( r.getDouble( "DISCOUNT_PERCENTAGE" ) );
            master.setDiscountAmount( r.getDouble( "DISCOUNT_AMOUNT" ) );
            master.setAmountAfterDiscount( r.getDouble( "AMOUNT_AFTER_DISCOUNT" ) );
            master.setOtherCharge( r.getString( "OTHER_CHARGE" ) );
            master.setChargedAmount( r.getDouble( "CHARGED_AMOUNT" ) );
            master.setTaxPercentage( r.getDouble( "TAX_PERCENTAGE" ) );
            master.setTaxAmount( r.getDouble( "TAX_AMOUNT" ) );
            master.setAdjustment( r.getDouble( "ADJUSTMENT" ) );
            master.setRoundOff( r.getDouble( "ROUND_OFF" ) );
            master.setGrandTotal( r.getDouble( "GRAND_TOTAL" ) );
            master.setCreateOn( r.getLong( "CREATE_ON" ) );
            master.setCreateBy( r.getString( "CREATE_BY" ) );
            master.setModifyOn( r.getLong( "MODIFY_ON" ) );
            master.setMOdifyBy( r.getString( "MODIFY_BY" ) );
            master.setIsActive( r.getString( "IS_ACTIVE" ) );
            list.add( master );

        }
        return list;
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    InvVoucherMaster master = new InvVoucherMaster();
}
