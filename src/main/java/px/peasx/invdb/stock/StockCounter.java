/*
 * Reads stock totals and counts from VIEW_STOCK and from queries held on View_Stock. Each method
 * opens its own connection through Kanexon().db(), runs one query, reads at most its first row and
 * closes everything in finally. Every method reassigns and closes the same conn, stmt and rs
 * fields, so calls on one instance must not overlap. On an SQLException the message is printed and
 * the zero defaults are returned. That makes a failed query look the same as one with no data.
 */
package px.peasx.invdb.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.inv.View_Stock;

public class StockCounter {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public double[] totalStockByBatch(long invId, String batchNo) {
        double unitStock = 0;
        double subUnitStock = 0;

        return new double[]{unitStock, subUnitStock};
    }

    /**
     * Sums the five stock quantity columns over all VIEW_STOCK rows of one item. The array order
     * is opening, inward, lost, outward, closing, so lost sits before outward.
     */
    public int[] getTotalItemSum(long invId) {
        int opening = 0;
        int inward = 0;
        int lost = 0;
        int outward = 0;
        int closing = 0;

        // The aliases are what the getInt calls below read. Renaming one here means changing its
        // read too.
        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(LOST_STOCK) AS LOST_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK "
                + " FROM "
                + "VIEW_STOCK WHERE INV_ID = ? ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_ALL_SUMMARY);
            stmt.setLong(1, invId);
            rs = stmt.executeQuery();

            // An aggregate without GROUP BY yields one row even when no row matches. Its SUMs are
            // then NULL, which JDBC getInt reads as 0.
            if (rs.next()) {
                opening = rs.getInt("OPENING_STOCK");
                inward = rs.getInt("INWARD_STOCK");
                outward = rs.getInt("OUTWARD_STOCK");
                lost = rs.getInt("LOST_STOCK");
                closing = rs.getInt("CLOSING_STOCK");

            }
        } catch (SQLException ex) {
            // Only SQLException is caught. The zeros set above are then returned as the result.
            System.out.println("Error in Query: " + QUERY_LOAD_ALL_SUMMARY + " " + ex.toString());
        } finally {
            // If the connection or prepare fails, rs or stmt is still null here, so each one
            // is closed only when it was set.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return new int[]{opening, inward, lost, outward, closing};
    }

    /**
     * Same sums and array order as the per-item version, but across every row of VIEW_STOCK.
     */
    public int[] getTotalItemSum() {
        int opening = 0;
        int inward = 0;
        int lost = 0;
        int outward = 0;
        int closing = 0;

        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(LOST_STOCK) AS LOST_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK "
                + " FROM "
                + "VIEW_STOCK ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_ALL_SUMMARY);
            rs = stmt.executeQuery();

            if (rs.next()) {
                opening = rs.getInt("OPENING_STOCK");
                inward = rs.getInt("INWARD_STOCK");
                outward = rs.getInt("OUTWARD_STOCK");
                lost = rs.getInt("LOST_STOCK");
                closing = rs.getInt("CLOSING_STOCK");

            }
        } catch (SQLException ex) {
            System.out.println("Error in Query: " + QUERY_LOAD_ALL_SUMMARY + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return new int[]{opening, inward, lost, outward, closing};
    }

    /**
     * Sums the money value columns across all of VIEW_STOCK and returns them as opening, inward,
     * lost, outward, closing. Null sums from an empty view read as 0.0 through getDouble.
     */
    public double[] getTotalValueSum() {
        double opening = 0.0;
        double inward = 0.0;
        double lost = 0.0;
        double outward = 0.0;
        double closing = 0.0;

        // The value sums are aliased with the *_STOCK names, so the reads below use those names
        // and not *_VALUE.
        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_VALUE) AS OPENING_STOCK, "
                + " SUM(INWARD_VALUE) AS INWARD_STOCK, "
                + " SUM(LOST_VALUE) AS LOST_STOCK, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_VALUE) AS CLOSING_STOCK "
                + " FROM "
                + "VIEW_STOCK ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_ALL_SUMMARY);
            rs = stmt.executeQuery();

            if (rs.next()) {
                opening = rs.getDouble("OPENING_STOCK");
                inward = rs.getDouble("INWARD_STOCK");
                outward = rs.getDouble("OUTWARD_STOCK");
                lost = rs.getDouble("LOST_STOCK");
                closing = rs.getDouble("CLOSING_STOCK");

            }
        } catch (SQLException ex) {
            System.out.println("Error in Query: " + QUERY_LOAD_ALL_SUMMARY + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return new double[]{opening, inward, lost, outward, closing};
    }

    /**
     * Per-item form of the value sums. invId is bound to the single placeholder, and the array
     * order is the same as above.
     */
    public double[] getTotalValueSum(long invId) {
        double opening = 0.0;
        double inward = 0.0;
        double lost = 0.0;
        double outward = 0.0;
        double closing = 0.0;

        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_VALUE) AS OPENING_STOCK, "
                + " SUM(INWARD_VALUE) AS INWARD_STOCK, "
                + " SUM(LOST_VALUE) AS LOST_STOCK, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_VALUE) AS CLOSING_STOCK "
                + " FROM "
                + "VIEW_STOCK WHERE INV_ID = ? ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY_LOAD_ALL_SUMMARY);
            stmt.setLong(1, invId);
            rs = stmt.executeQuery();

            if (rs.next()) {
                opening = rs.getDouble("OPENING_STOCK");
                inward = rs.getDouble("INWARD_STOCK");
                outward = rs.getDouble("OUTWARD_STOCK");
                lost = rs.getDouble("LOST_STOCK");
                closing = rs.getDouble("CLOSING_STOCK");

            }
        } catch (SQLException ex) {
            System.out.println("Error in Query: " + QUERY_LOAD_ALL_SUMMARY + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return new double[]{opening, inward, lost, outward, closing};
    }

    /**
     * Expects View_Stock.QUERY_TOTAL_ITEM to name its result column TOTAL. It returns 0 when there
     * is no row or the query fails.
     */
    public int getTotalItems() {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_ITEM);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    /**
     * Same pattern as getTotalItems, run with the group query, whose result must be aliased TOTAL.
     */
    public int getTotalGroups() {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_GROUP);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    /**
     * Same pattern again with the category query and its TOTAL column.
     */
    public int getTotalCategory() {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_CATEGORY);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return total;
    }

    /**
     * Returns {inward, outward, closing} read from the INWARD, OUTWARD and CLOSING columns of the
     * query's first row.
     */
    public double[] getInOutClosingValues() {
        double inward = 0.0;
        double outward = 0.0;
        double closing = 0.0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES);
            rs = stmt.executeQuery();

            if (rs.next()) {
                inward = rs.getDouble("INWARD");
                outward = rs.getDouble("OUTWARD");
                closing = rs.getDouble("CLOSING");

            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return new double[]{inward, outward, closing};
    }

    /**
     * Reads the OPENING column of View_Stock.QUERY_TOTAL_OPENING and returns 0.0 when it is absent
     * or the query fails.
     */
    public double getTotalOpeningValue() {
        double opening = 0.0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_OPENING);
            rs = stmt.executeQuery();

            if (rs.next()) {
                opening = rs.getDouble("OPENING");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK OPENING VALUE cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return opening;
    }

    /**
     * Reads the CLOSING column of View_Stock.QUERY_TOTAL_CLOSING into the local named opening and
     * returns it.
     */
    public double getTotalClosingValue() {
        double opening = 0.0;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_TOTAL_CLOSING);
            rs = stmt.executeQuery();

            if (rs.next()) {
                opening = rs.getDouble("CLOSING");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK OPENING VALUE cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return opening;
    }

    public double[] getInOutClosingValues(long id, boolean isCategory) {
        double inward = 0.0;
        double outward = 0.0;
        double closing = 0.0;

        // true selects the category query and false the group query. Both must take the id as
        // their only parameter, since only index 1 is bound.
        String query = isCategory ? View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_CATEGORY : View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_GROUP;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();

            if (rs.next()) {
                inward = rs.getDouble("INWARD");
                outward = rs.getDouble("OUTWARD");
                closing = rs.getDouble("CLOSING");

            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        // The order is the same as the no-argument form: inward, outward, closing.
        return new double[]{inward, outward, closing};
    }

}
