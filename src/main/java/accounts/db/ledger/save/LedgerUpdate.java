/*
 * Updates an existing ledger's master, detail and address-book rows by two routes.
 * updateLedgerNAddress gets a connection from new Kanexon().db() and binds fixed UPDATE statements
 * by position. updateLedger, updateAddress and updateCreditLimit instead build column and where
 * maps and pass them to DbUpdater. updateLedger needs setLedger to be called first, because its
 * map builders read the master field rather than a parameter. The DbUpdater methods report through
 * the shared success field that their callbacks set.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LedgerUpdate {
    /**
     * Returns this so the calls can be chained, as in setLedger(l).updateLedger(). Of the methods
     * here, only updateLedger reads the stored ledger.
     */
    public LedgerUpdate setLedger(Ledgers l){
        this.master = l;
        return this;
    }
    final String TBL_LEDGER_MASTER = "LEDGER_MASTER";
    final String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
    final String TBL_ADDRESS_BOOK = "ADDRESS_BOOK";
    
    /**
     * Has eight placeholders: seven SET values in the listed order, then the ledger id at position
     * 8. CREATE_ON and CREATE_BY are left untouched.
     */
    public static String LEDGER_MASTER ="UPDATE LEDGER_MASTER "
            + "SET LEDGER_NAME = ?,  "
            + "LEDGER_ALIAS = ?, "
            + "PARENT_GROUP_ID = ?, "
            + "CHILD_GROUP_ID = ?, "
            + "NATURE = ?, "
            + "MODIFY_ON = ? , "
            + "MODIFY_BY = ? "
            + "WHERE ID = ? ";
    
    /**
     * Matched on LEDGER_ID rather than ID, so the detail row is found through its link to the
     * master row. There are 14 SET placeholders, which puts the id at position 15.
     */
    public static String LEDGER_DETAIL = "UPDATE LEDGER_DETAIL "
           + "SET " +
            "INVENTORY_VALUE =? ,  " +
            "LEDGER_TYPE = ?, " +
            "GST_APPLICABLE = ?,  " +
            "COST_CENTER = ? , " +
            "TAX_RATE = ? , " +
            "INTEREST_RATE = ? , " +
            "TOTAL_DEBIT = ? , " +
            "TOTAL_CREDIT = ? ,  " +
            "CRDR = ? , " +
            "BALANCE = ? , " +
             "CREDIT_LIMIT = ? ,  " +
            "CAN_EDIT_FROM_LEDGER_MASTER = ? , " +
            "SHOW_IN_LEDGER_MASTER = ? ,  " +
            "SHOW_IN_SALE = ? " +
             "WHERE LEDGER_ID = ?  ";
    
    /**
     * Sets 25 columns, including membership, points and date columns that the LedgerMaps address
     * map does not carry, so of the methods here only updateLedgerNAddress writes them. The id
     * binds at position 26.
     */
    public static String ADDRESS_BOOK = "UPDATE ADDRESS_BOOK SET "
       + "CONTACT_PERSON = ? ,  " +
            "ADDRESS = ? , " +
            "STATE = ? , " +
            "CITY = ? , " +
            "ZIP = ? , " +
            "PHONE_NO = ? , " +
            "EMAIL = ? , " +
            "GSTN = ? , "
            + "PAN_IT_NO = ? , " +
            "SALES_TAX_NO = ? , " +
            "CST_NO = ? , " +
            "STATE_CODE = ?,  " +
            "CUSTOMER_TYPE  = ? , " +
            "MEMBER_NO = ?, " +
            "MEMBER_TYPE = ?, "+
            "B_DAY = ?, "+
            "A_DAY = ?, "+
            "MEMBERSHIP_ISSUED = ?, " +
            "MEMBERSHIP_EXPIRY = ?,  " +
            "MEMBERSHIP_AMOUNT = ?, " +
            "POINTS = ?, " +
            "POINTS_DIVDER = ?, " +
            "REFER_BY = ?, " +
            "LONGDATE = ?, " +
            "CONVERTED_DATE= ?  "
            + "WHERE LEDGER_ID = ? ";
    
    /**
     * Returns {set columns, where keys}. The master table is matched on ID, while the detail and
     * address tables use LEDGER_ID. Reads the master field, so setLedger must have run first.
     */
    private Map[] getLedger(){
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();
        cols.put("LEDGER_NAME", master.getLedgerName())     ;
        cols.put("LEDGER_ALIAS", master.getLedgerAlias())    ;
        cols.put("PARENT_GROUP_ID", master.getParentGroupId());
        cols.put("CHILD_GROUP_ID", master.getChildGroupId())  ;
        cols.put("NATURE", master.getNature())    ;
        cols.put("MODIFY_ON", master.getModifyOn()) ;
        cols.put("MODIFY_BY", master.getModifyBy());
        prms.put("ID", master.getId());
        return new Map[]{cols,prms};
    } 
    
    /**
     * Same columns as LedgerMaps.getLedgerDetail, except LEDGER_ID moves into the where map so the
     * key is matched rather than written.
     */
    private Map[] getLedgerDetail(){
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();
        cols.put("INVENTORY_VALUE", master.getInventoryValue()) ;
        cols.put("LEDGER_TYPE", master.getLedgerType())    ;
        cols.put("GST_APPLICABLE", master.getGstApplicable());
        cols.put("COST_CENTER", master.getCostCenter())  ;
        cols.put("TAX_RATE", master.getTaxRate())    ;
        cols.put("INTEREST_RATE", master.getInterestRate());
        cols.put("TOTAL_DEBIT", master.getDebit())  ;
        cols.put("TOTAL_CREDIT", master.getCredit())  ;
        cols.put("CRDR", master.getCrdr()) ;
        cols.put("BALANCE", master.getBalance());
        cols.put("CREDIT_LIMIT", master.getCredit_limit()) ;
        cols.put("CAN_EDIT_FROM_LEDGER_MASTER", master.getCan_edit_from_ledger_master());
        cols.put("SHOW_IN_LEDGER_MASTER", master.getShow_in_ledger_master())  ;
        cols.put("SHOW_IN_SALE", master.getShow_in_sale()) ;
        prms.put("LEDGER_ID",master.getId());
        return new Map[]{cols,prms};
    }
    
    // Updates the master, detail and address rows in a single transaction.
    public boolean updateLedgerNAddress(Ledgers master){
        
        // A local flag, separate from the success field, so this method's result does not depend
        // on earlier calls. It turns true only once commit returns.
        boolean success = false;
        
        try {
            conn = new Kanexon().db();
            // With auto-commit off, the three executeUpdate calls below share one transaction, so
            // a SQLException in any of them leaves none applied once rollback runs.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(LEDGER_MASTER);
            stmt.setString(1, master.getLedgerName());
            stmt.setString(2, master.getLedgerAlias());
            stmt.setLong(3,master.getParentGroupId());
            stmt.setLong(4,master.getChildGroupId());
            stmt.setString(5,master.getNature());
            stmt.setLong(6,master.getModifyOn());
            stmt.setString(7,master.getModifyBy());
            stmt.setLong(8,master.getId());
            // Row counts are not checked. If no row has this id, the statement affects zero rows
            // and the method can still return true.
            stmt.executeUpdate();
            stmt2 = conn.prepareStatement(LEDGER_DETAIL);
            // Positions must follow the placeholder order in LEDGER_DETAIL. Adding a column to the
            // SQL shifts every later index, up to the id at 15.
            stmt2.setString(1, master.getInventoryValue());
            stmt2.setInt(2,master.getLedgerType());
            stmt2.setString(3,master.getGstApplicable());
            stmt2.setString(4,master.getCostCenter());
            stmt2.setDouble(5,master.getTaxRate());
            stmt2.setDouble(6,master.getInterestRate());
            stmt2.setDouble(7,master.getDebit());
            stmt2.setDouble(8,master.getCredit());
            stmt2.setString(9,master.getCrdr());
            stmt2.setDouble(10,master.getBalance());
            stmt2.setDouble(11,master.getCredit_limit());
            stmt2.setString(12,master.getCan_edit_from_ledger_master());
            stmt2.setString(13,master.getShow_in_ledger_master());
            stmt2.setString(14,master.getShow_in_sale());
            stmt2.setLong(15, master.getId());  
            stmt2.executeUpdate();
            stmt3 = conn.prepareStatement(ADDRESS_BOOK);
            
            stmt3.setString(1,master.getContactPerson());
            stmt3.setString(2,master.getAddress());
            stmt3.setString(3,master.getState());
            stmt3.setString(4,master.getCity());
            stmt3.setString(5,master.getZip());
            stmt3.setString(6,master.getPhoneNo());
            stmt3.setString(7,master.getEmail());
            stmt3.setString(8,master.getGstn());
            stmt3.setString(9,master.getPanItNo());
            stmt3.setString(10,master.getSalesTaxNo());
            stmt3.setString(11,master.getCstNo());
            stmt3.setInt(12,master.getStateCode());
            stmt3.setString(13,master.getCustomerType());
            stmt3.setString(14,master.getMemberNo());
            stmt3.setString(15,master.getMemberType());
            stmt3.setLong(16,master.getbDay());
            stmt3.setLong(17,master.getaDay());
            stmt3.setLong(18,master.getMembershipIssued());
            stmt3.setLong(19,master.getMembershipExpiry());
            stmt3.setDouble(20,master.getMembershipAmount());
            stmt3.setLong(21,master.getPoints());
            stmt3.setDouble(22,master.getPointsDivder());
            stmt3.setString(23,master.getReferBy());
            stmt3.setLong(24,master.getLongdate());
            stmt3.setLong(25,master.getConverted_date());
            stmt3.setLong(26, master.getId());
            stmt3.executeUpdate();
            // A failing commit also throws SQLException and goes to the rollback path, so success
            // stays false.
            conn.commit();
            success = true;
        } catch (SQLException ex) {
           System.out.println("LEDGER MASTER CANNOT BE INSERTED"+ex.toString());
           // Rollback is attempted only if a connection was obtained. A rollback failure is
           // printed and swallowed, so the method returns false instead of throwing.
           try {
               if (conn != null) {
                   conn.rollback();
               }
           } catch (SQLException rex) {
               System.out.println("MAssage " + rex.toString());
           }
        } finally {
            // Auto-commit is switched back on before the statements and the connection are closed.
            // Errors here are printed, and the flag computed above is still returned.
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (stmt2 != null) {
                    stmt2.close();
                }
                if (stmt3 != null) {
                    stmt3.close();
                }
                if (conn != null) {
                    conn.close();
                }

            } catch (SQLException ex) {
                System.out.println("MAssage " + ex.toString());
            }
        }
        return success;
    }
    
   
    /**
     * Queues the master and detail updates on one DbUpdater and runs them with executeAll. The
     * callback writes the shared success field from the row count it receives, and that field is
     * what gets returned.
     */
    public boolean updateLedger(){
        Map[] mst = getLedger();
        Map[] det = getLedgerDetail();
        DbUpdater updater = new DbUpdater();
        updater.addQuery(TBL_LEDGER_MASTER, mst[0], mst[1]);
        updater.addQuery(TBL_LEDGER_DETAIL, det[0], det[1]);
        updater.executeAll(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rowAffected) {
                success = rowAffected > 0;
                System.out.println(rowAffected + " Rows affected.");
            }
        
        });
    return success;
    }
    
    /**
     * Uses the ledger passed in, not the one from setLedger, and matches the address row on
     * LEDGER_ID through LedgerMaps.getAddrMaps. Membership and points columns are left unchanged.
     */
    public boolean updateAddress(Ledgers master){
        LedgerMaps lmaps = new LedgerMaps(master);
        Map[] addrs = lmaps.getAddrMaps();
        DbUpdater updater = new DbUpdater();
        updater.addQuery(TBL_ADDRESS_BOOK, addrs[0],addrs[1]);
        updater.executeAll((rowAffected)->{
            success = rowAffected > 0;
            System.out.println(rowAffected + " Rows affected.");
        });
        return success;
    }
    
    /**
     * Changes only CREDIT_LIMIT on the detail row whose LEDGER_ID equals id, so no Ledgers object
     * is needed. It uses setQuery and execute for a single statement instead of addQuery and
     * executeAll.
     */
    public boolean updateCreditLimit(double limit,long id){
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();
        cols.put("CREDIT_LIMIT", limit);
        prms.put("LEDGER_ID",id);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TBL_LEDGER_DETAIL, cols,prms);
        updater.execute(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rowAffected) {
                success = rowAffected > 0;
                System.out.println(rowAffected + " Rows affected.");
            }
        });
        return success;
    }
    
    int affectrdRow = 0;
    /**
     * Keeps its value between calls, and each DbUpdater callback overwrites it with rowAffected >
     * 0. For example, 0 affected rows gives false and 1 gives true.
     */
    boolean success = false;
    Ledgers master;
    ArrayList<Ledgers> ledgerList;
    Connection conn = null;
    ResultSet rs = null;
     PreparedStatement stmt;
     PreparedStatement stmt2;
     PreparedStatement stmt3;
}
