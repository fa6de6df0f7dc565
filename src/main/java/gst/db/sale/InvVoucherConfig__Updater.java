/*
 * Sets the IS_INTERSTATE value of INV_VOUCHER_CONFIG rows for one master id, in an explicit
 * transaction. updateInterState reports through its boolean return whether any row changed, and it
 * shows errors in a dialog instead of throwing them.
 */
package gst.db.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class InvVoucherConfig__Updater {
   
    private static final String QUERY_UPDATE_INTERSTATE = "UPDATE INV_VOUCHER_CONFIG SET IS_INTERSTATE = ? WHERE  MASTER_ID = ? ";
    
    public boolean updateInterState(String isInterState, long masterId) {
        boolean success = false;
        try {
            conn = new Kanexon().db();
            // Turns off auto-commit so the update takes effect only at the explicit commit.
            conn.setAutoCommit(false); 
            stmt = conn.prepareStatement(QUERY_UPDATE_INTERSTATE);
            stmt.setString  ( 1, isInterState);
            stmt.setLong    ( 2, masterId);

            // ok counts the matched rows; if no row has this MASTER_ID, the count is 0.
            int ok = stmt.executeUpdate();
            conn.commit();
            // The commit has already run, so a zero count returns false with nothing changed.
            if (ok > 0) {
                success = true;
            }            
            
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                // Restores auto-commit before closing, on both the success and the failure paths.
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                
            } catch (SQLException e) {
            }
        }
        return success;
    }
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
