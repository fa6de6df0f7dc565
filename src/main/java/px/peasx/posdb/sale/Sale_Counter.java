/*
 * Reports totals for sales: how many invoices there are and their summed grand total, filtered by
 * date range, by ledger and date range, or by ledger alone. Each method opens a new connection,
 * runs one SaleMaster query with a column aliased TOTAL, reads the first row and closes everything
 * in finally. All six methods reuse the connection, statement and result set stored in instance
 * fields.
 */
package px.peasx.posdb.sale;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.pos.SaleMaster;

public class Sale_Counter 
{
    
    /**
     * Returns 0 both when no row comes back and when an SQLException occurs, because the error is
     * only printed, so callers cannot tell a failure from a real zero.
     */
    public int gettotalInvoice(long dateFrom, long dateTo)
    {
      
        int total = 0;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_COUNT_INVOICE_BY_DATE);
            
            // Start date, then end date; the query's two placeholders must take them in that
            // order.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery(); 
            
            // Only the first row is read, and any further rows are ignored.
            if(rs.next())
            {
                // getInt returns 0 when TOTAL is SQL NULL.
                total = rs.getInt("TOTAL");
            }
            
        } catch (SQLException ex) {
            // The error goes only to standard output, and total keeps its starting value of 0.
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            // stmt and conn are closed before rs. A field that is still null is skipped.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }
    
    /**
     * Follows the same steps as the date-only count, with the ledger id bound at index 1 and the
     * dates moved to indexes 2 and 3.
     */
    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo)
    {
      
        int total = 0;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery(); 
            
            if(rs.next())
            {
                total = rs.getInt("TOTAL");
            }
            
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }

    /**
     * Counts by ledger alone; the only parameter is the ledger id at index 1.
     */
    public int gettotalInvoice(long ledgerId)
    {
      
        int total = 0;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_COUNT_INVOICE_BY_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);

            rs = stmt.executeQuery(); 
            
            if(rs.next())
            {
                total = rs.getInt("TOTAL");
            }
            
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }




    /**
     * Sums the grand total for the date range. If TOTAL is SQL NULL, getDouble gives 0.0, the same
     * as the result on failure or when no row is returned.
     */
    public double gettotalAmount(long dateFrom, long dateTo)
    {
      
        double total = 0.00;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
            
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery(); 
            
            if(rs.next())
            {
                // TOTAL is read as a double here, unlike the int that the counting methods read.
                total = rs.getDouble("TOTAL");
            }
            
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }
    
    /**
     * The ledger id binds at index 1, then the start and end dates at 2 and 3. An error is
     * printed, and the method returns 0.0.
     */
    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo)
    {
      
        double total = 0.0;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery(); 
            
            if(rs.next())
            {
                total = rs.getDouble("TOTAL");
            }
            
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }

    /**
     * Sums for one ledger with no date filter bound, and returns 0.0 when no row comes back or
     * when an error occurs.
     */
    public double gettotalAmount(long ledgerId)
    {
      
        double total = 0.00;
        
        try {
           
            conn = new Kanexon().db(); 
            
            stmt = conn.prepareStatement(
                    SaleMaster.QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID);
            
            stmt.setLong(1, ledgerId);

            rs = stmt.executeQuery(); 
            
            if(rs.next())
            {
                total = rs.getDouble("TOTAL");
            }
            
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. "+ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
           
        }
        return total;
        
    }


    

    
    /**
     * Each call replaces these fields, and its finally block closes the values that call set.
     */
    Connection conn = null;
    DatabaseMetaData md = null; 
    ResultSet rs = null; 
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
