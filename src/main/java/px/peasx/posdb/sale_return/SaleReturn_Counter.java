/*
 * Counts sale-return invoices and sums their grand totals within a date range, for one ledger
 * within a date range, or for one ledger over all dates. Every method opens a connection via
 * Kanexon, runs a single-row query constant from SaleReturnMaster, reads its TOTAL column and
 * closes the resources in finally. The connection, statement and result set are instance fields
 * that each call resets. Overloads are chosen by argument count, so gettotalInvoice(5L) is a
 * ledger count while gettotalInvoice(a, b) is a date-range count.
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

public class SaleReturn_Counter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns 0 when the query yields no row or fails; a failure is only printed, so a 0 may also
     * mean the query did not run.
     */
    public int gettotalInvoice(long dateFrom, long dateTo) {

        int total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            // Only the first row is read, as TOTAL holds a single aggregate; getInt turns SQL NULL
            // into 0.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }

    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo) {

        int total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID);
            // The ledger id goes first, then the two dates; this order has to match the
            // placeholders in the BY_DATE_BY_LEDGER_ID query.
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
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }

    /**
     * Counts one ledger's returns across all dates; the single long argument is a ledger id, not a
     * date.
     */
    public int gettotalInvoice(long ledgerId) {

        int total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_COUNT_INVOICE_BY_LEDGER_ID);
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
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }

    /**
     * Same flow as the count methods, but TOTAL is read as a double, and a SQL NULL TOTAL comes
     * back as 0.0.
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
                if (stmt != null) stmt.close();
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }

    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo) {

        double total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID);
            // The ledger id fills the first placeholder and the range the second and third, the
            // same argument order as the matching invoice-count overload.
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
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }

    /**
     * Sums one ledger's returns over all dates and pairs with gettotalInvoice(long) for the same
     * ledger.
     */
    public double gettotalAmount(long ledgerId) {

        double total = 0;

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SaleReturnMaster.QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID);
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
                conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return total;
    }
}
