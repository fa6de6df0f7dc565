/*
 * Gives the date-range invoice count and grand-total sum for sale returns, using the same
 * SaleReturnMaster query constants as the date-only methods of SaleReturn_Counter. Each method
 * opens its own connection via Kanexon, reads the TOTAL column of the first row and closes
 * statement, connection and result set in finally.
 */
package px.peasx.posdb.sale_return;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.pos.SaleReturnMaster;

public class SaleReturn_Master_Counter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns 0 when no row comes back, when TOTAL is NULL, or when the query fails, in which case
     * the error is only printed.
     */
    public int gettotalInvoice(long dateFrom, long dateTo) {

        int total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                // Errors while closing are swallowed, so they never replace the total being
                // returned.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
            }
        }

        return total;
    }

 /**
  * Sums the grand totals of returns in the range; an empty result, a NULL sum or a failure gives
  * 0.0.
  */
 public double gettotalAmount(long dateFrom, long dateTo) {

        double total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
            }
        }

        return total;
    }
 
}
