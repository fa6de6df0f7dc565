/*
 * Runs six scalar purchase queries: invoice counts and grand-total sums, each filtered by date
 * range, by ledger plus date range, or by ledger alone. Every method opens a connection via
 * Kanexon and binds its arguments in placeholder order. It then reads the TOTAL column from the
 * first row only and closes its handles in finally. A missing row, an SQL NULL or a SQLException
 * all leave the result at 0, so callers cannot tell an error from a real zero.
 */
package px.peasx.posdb.purchase;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.pos.PurchaseMaster;

public class Purchase_Counter {

    /**
     * Binds dateFrom as the first parameter and dateTo as the second.
     */
    public int gettotalInvoice(long dateFrom, long dateTo) {
        int total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // Only the first row is read. If the query returns no row, total stays 0, and getInt
            // also returns 0 for an SQL NULL.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {

            // The error is only printed, and 0 is returned as if nothing matched.
            System.out.println("Cannot load latest sales. " + ex.toString());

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
     * The ledger id goes in the first placeholder and the dates in the second and third, so the
     * query constant must list its conditions in that order.
     */
    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo) {
        int total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {

            System.out.println("Cannot load latest sales. " + ex.toString());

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
     * Counts by ledger alone, so only one parameter is bound.
     */
    public int gettotalInvoice(long ledgerId) {
        int total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_COUNT_INVOICE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {

            System.out.println("Cannot load latest sales. " + ex.toString());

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
     * SQL SUM over no matching rows yields NULL, which getDouble turns into 0.0. For example, a
     * range with no invoices returns 0.0.
     */
    public double gettotalAmount(long dateFrom, long dateTo) {
        double total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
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
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;

    }

    /**
     * Binds in the order ledgerId, dateFrom, dateTo, like the three-argument count above.
     */
    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo) {
        double total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {

            System.out.println("Cannot load latest sales. " + ex.toString());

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
     * Sums the grand total for one ledger across all dates.
     */
    public double gettotalAmount(long ledgerId) {
        double total = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseMaster.QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {

            System.out.println("Cannot load latest sales. " + ex.toString());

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
     * Every method reassigns these shared fields. md and stmtt are never used here.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
