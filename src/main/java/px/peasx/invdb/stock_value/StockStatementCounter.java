/*
 * Sums ITEM_VALUE * STOCK over the rows of VIEW_STOCK_STATEMENT whose LONGDATE lies in a given
 * range, and returns that total as a double. Each call opens its own connection through Kanexon.
 * The connection, statement and result set are kept in instance fields, and the finally block
 * closes them in reverse order of opening.
 */
package px.peasx.invdb.stock_value;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class StockStatementCounter {

    public void getStock(long dateFrom, long dateTo) {
    }

    /**
     * Both bounds are inclusive: from 100 to 200 counts rows dated 100 and 200. COALESCE turns an
     * empty match into 0, so the value also stays 0 when the query fails, since the SQLException
     * is only printed.
     */
    public double getValue(long dateFrom, long dateTo) {

        System.out.println("From: " + dateFrom + " To: " + dateTo);

        double value = 0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(COUNT_VALUE);

            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                value = rs.getDouble("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("VIEW_STOCK_STATEMENT cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                /* ignored */}
        }
        return value;

    }

    /**
     * Takes exactly two long parameters, bound in order: the lower bound first, then the upper
     * bound.
     */
    String COUNT_VALUE = "SELECT "
            + "COALESCE(SUM(ITEM_VALUE * STOCK), 0) AS TOTAL "
            + "FROM VIEW_STOCK_STATEMENT  "
            + "WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * These handles are held as fields so the finally block can reach them; each call replaces
     * them.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
