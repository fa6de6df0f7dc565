/*
 * Writes Company_Model values to the COMPANY table over a JDBC connection from Kanexon().db().
 * Each public method follows the same steps: open a connection, turn off auto-commit, prepare one
 * of the inherited queries, bind parameters by index, run it as a one-entry batch, commit, and in
 * finally close the statement and connection. insert and update print failures and return false;
 * cutValidity only prints. The class extends Company_Model to reach the query constants, while
 * insert and update read values from the Company_Model passed in, not from the instance's own
 * fields.
 */
package Company.localdb;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Company_Save extends Company_Model{
    
    /**
     * conn and stmt are instance fields reassigned by every method, so two calls running at once
     * on the same Company_Save would overwrite each other's handles.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null; 
    PreparedStatement stmt = null; 
    
    public boolean insert(Company_Model cm){
        boolean ok = false;
        
        try{
            conn = new Kanexon().db();
            
            // Auto-commit is off so the row is written only by the explicit commit below; if any
            // step throws first, commit is never reached.
            conn.setAutoCommit(false);
            
            stmt = conn.prepareStatement(QUERY_INSERT);
            
            // Indexes 1–35 follow the column order of QUERY_INSERT; ID goes first here, whereas in
            // update it goes last.
            stmt.setLong(1, cm.getId());
            stmt.setLong(2, cm.getUserId());
            stmt.setLong(3, cm.getPlanId());
            stmt.setInt(4, cm.getPinNo());
            stmt.setString(5, cm.getCompanyName());
            stmt.setString(6, cm.getTagLine());
            stmt.setString(7, cm.getEmail());
            stmt.setString(8, cm.getPhoneNo());
            stmt.setString(9, cm.getGstn());
            stmt.setString(10, cm.getPanNo());
            stmt.setString(11, cm.getTinNo());
            stmt.setString(12, cm.getCstNo());
            stmt.setString(13, cm.getAddress());
            stmt.setString(14, cm.getCity());
            stmt.setString(15, cm.getState());
            stmt.setString(16, cm.getZip());
            stmt.setString(17, cm.getCurrentFyear());
            stmt.setString(18, cm.getSyncUrl());
            stmt.setString(19, cm.getBackUpUrl());
            stmt.setString(20, cm.getOnlineAccessUrl());
            stmt.setString(21, cm.getRegistrantName());
            stmt.setString(22, cm.getRegistrantType());
            stmt.setLong(23, cm.getRegisterOn());
            stmt.setLong(24, cm.getValidTill());
            stmt.setString(25, cm.getActivationCode());
            stmt.setLong(26, cm.getTotalUsages());
            stmt.setInt(27, cm.getTotalUsers());
            stmt.setString(28, cm.getServerName());
            stmt.setString(29, cm.getOs());
            stmt.setLong(30, cm.getPartnerId());
            stmt.setLong(31, cm.getSoldBy());
            stmt.setLong(32, cm.getConsultantId());
            stmt.setString(33, cm.getIsLicenced());
            stmt.setLong(34, cm.getLicencedDate());
            stmt.setString(35, cm.getIsActive());

            // A batch of one entry; executeBatch runs the single prepared insert.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
            
        }catch(SQLException ex){
            // The exception is printed, not rethrown, and ok stays false, which is the only sign
            // of failure the caller gets.
            System.out.println("Failed to save company detail... " + ex.toString());
            
        }finally{
            // Any SQLException raised while closing is caught and ignored, so cleanup never
            // changes the returned value.
            try{
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
                if(conn != null) conn.setAutoCommit(true);
            }catch(SQLException ex){
            
            }
        }

        return ok;
    }
    
    public boolean update(Company_Model cm)
    {
        
        // An already expired validity is stored negated.
        long valid_till = cm.getValidTill();
        // Example: with validTill 5000 and a current time above 5000, the value is bound as -5000.
        // A value of 0, or one already negative, fails the > 0 test and is bound as is, so a
        // negated validity is not flipped back. The model itself is not changed; only the bound
        // value is.
        if(cm.getValidTill() > 0 && cm.getValidTill() < System.currentTimeMillis()){
            valid_till = (cm.getValidTill() * -1);
        }
        
        boolean ok = false;
        
        try{
            conn = new Kanexon().db();
            
            conn.setAutoCommit(false);
            
            stmt = conn.prepareStatement(QUERY_UPDATE);
            
            stmt.setLong(1, cm.getUserId());
            stmt.setLong(2, cm.getPlanId());
            stmt.setInt(3, cm.getPinNo());
            stmt.setString(4, cm.getCompanyName());
            stmt.setString(5, cm.getTagLine());
            stmt.setString(6, cm.getEmail());

            stmt.setString(7, cm.getPhoneNo());
            stmt.setString(8, cm.getGstn());
            stmt.setString(9, cm.getPanNo());
            stmt.setString(10, cm.getTinNo());
            stmt.setString(11, cm.getCstNo());
            stmt.setString(12, cm.getAddress());
            stmt.setString(13, cm.getCity());
            stmt.setString(14, cm.getState());
            stmt.setString(15, cm.getZip());
            stmt.setString(16, cm.getCurrentFyear());

            stmt.setString(17, cm.getSyncUrl());
            stmt.setString(18, cm.getBackUpUrl());
            stmt.setString(19, cm.getOnlineAccessUrl());
            stmt.setString(20, cm.getRegistrantName());
            stmt.setString(21, cm.getRegistrantType());
            stmt.setLong(22, cm.getRegisterOn());
            stmt.setLong(23, valid_till);
            stmt.setString(24, cm.getActivationCode());
            stmt.setLong(25, cm.getTotalUsages());
            stmt.setInt(26, cm.getTotalUsers());
            stmt.setString(27, cm.getServerName());
            stmt.setString(28, cm.getOs());
            stmt.setLong(29, cm.getPartnerId());
            stmt.setLong(30, cm.getSoldBy());
            stmt.setLong(31, cm.getConsultantId());
            stmt.setString(32, cm.getIsLicenced());
            stmt.setLong(33, cm.getLicencedDate());
            stmt.setString(34, cm.getIsActive());
            // ID fills the 35th placeholder, the last SET assignment of QUERY_UPDATE, which has no
            // WHERE clause.
            stmt.setLong(35, cm.getId());

            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
            System.out.println("Company detail updated.");
        }catch(SQLException ex){
            // When the driver chains a further SQLException, the chained one is printed in place
            // of the outer one.
            SQLException cause = ex.getNextException() != null ? ex.getNextException() : ex;
            System.out.println("Failed to update company" + cause.toString());
            
        }finally{
            try{
                // Here auto-commit is restored before the statement and connection are closed.
                if(conn != null) conn.setAutoCommit(true);
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
            }catch(SQLException ex){
            
            }
        }

        return ok;
    }
    
    /**
     * Negates VALID_TILL on every row with no sign check, unlike update: an expired 5000 becomes
     * -5000, but an already negative -5000 becomes 5000. Failures are only printed; the caller
     * gets no result.
     */
    public void cutValidity(){
        
        try{
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_CUT_VALIDITY);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            
        }catch(SQLException ex){
            System.out.println("Company Table Update Not Successfully" + ex.toString());
            
        }finally{
            try{
                if(conn != null) conn.setAutoCommit(true);
                if(stmt != null) stmt.close();
                if(conn != null) conn.close();
            }catch(SQLException ex){
            
            }
        }

    }
    
}
