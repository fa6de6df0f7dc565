/*
 * Writes changes from an InvStock record back to the INVENTORY_STOCKS table. Two update methods
 * read the record given to the constructor, updateOpeningNClosing reads it too, and updateStock
 * takes its new values as an argument instead. Three methods open a fresh connection from Kanexon,
 * turn off auto-commit, run one prepared UPDATE and commit, then restore auto-commit and close the
 * statement and connection in the finally block; updateOpeningNClosing hands the work to
 * DbUpdater. The connection and statement sit in instance fields shared by those methods, and
 * failures are printed to standard output rather than thrown, so callers learn the outcome only
 * from the return value.
 */
package px.peasx.invdb.stock;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;

public class Stock_Save {

    /**
     * Record whose values updateBatchNo, updateOpeningNClosingValue and updateOpeningNClosing
     * write; it stays null when the no-argument constructor is used.
     */
    InvStock stock;

    public Stock_Save() {
    }

    public Stock_Save(InvStock stock) {
        this.stock = stock;
    }

    /**
     * Sets BATCH_NO and the modification stamp on every row carrying the record's pricing id;
     * parameters 1 to 4 follow the placeholder order in UPDATE_BATCH_NO. Returns true only once
     * the commit has gone through.
     */
    public boolean updateBatchNo() {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            // With auto-commit off the update takes effect only at the explicit commit below; the
            // finally block switches it back on before the connection is closed.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(UPDATE_BATCH_NO);

            stmt.setString(1, stock.getBatchNo());
            stmt.setLong(2, stock.getModifyOn());
            stmt.setString(3, stock.getMOdifyBy());
            stmt.setLong(4, stock.getPricingId());

            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Failed to update pricing." + ex.toString());
        } finally {
            // Each cleanup step has its own try, so a failure in one still lets the later steps
            // run.
            try {
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                System.out.println("Failed to restore auto-commit." + e.toString());
            }
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                System.out.println("Failed to close statement." + e.toString());
            }
            try {
                conn.close();
            } catch (SQLException e) {
                System.out.println("Failed to close connection." + e.toString());
            }
        }
        return ok;
    }

    @Deprecated
    public boolean updateOpeningNClosingValue() {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(UPDATE_OPENING_N_CLOSING_VALUE);
            stmt.setDouble(1, stock.getOpeningValue());
            stmt.setDouble(2, stock.getClosingValue());
            stmt.setLong(3, stock.getModifyOn());
            stmt.setString(4, stock.getMOdifyBy());
            stmt.setLong(5, stock.getPricingId());
            stmt.setLong(6, stock.getGodownId());
            stmt.executeUpdate();
            conn.commit();
            ok = true;
            System.out.println("PricingId; " + stock.getPricingId());
            System.out.println("GodownId; " + stock.getGodownId());
        } catch (SQLException ex) {
            System.out.println("Failed to update pricing." + ex.toString());
        } finally {
            // One try wraps all three cleanup steps and ignores their exceptions, so an error in
            // an early step skips the later ones.
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                conn.close();
            } catch (SQLException e) {
            }
        }
        return ok;
    }

    /**
     * Builds one map of the four opening and closing fields to set and one key map of INV_ID,
     * GODOWN_ID and BATCH_NO. DbUpdater forms the UPDATE from these maps, and the method returns
     * the row count its callback stores in affectedRows. Unlike the JDBC methods, it sets no
     * MODIFY_ON or MODIFY_BY.
     */
    public int updateOpeningNClosing() {
        Map<String, Object> columns = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        columns.put("OPENING_STOCK", stock.getOpeningStock());
        columns.put("OPENING_VALUE", stock.getOpeningValue());
        columns.put("CLOSING_STOCK", stock.getClosingStock());
        columns.put("CLOSING_VALUE", stock.getClosingValue());
        params.put("INV_ID", stock.getInvId());
        params.put("GODOWN_ID", stock.getGodownId());
        params.put("BATCH_NO", stock.getBatchNo());
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_STOCKS", columns, params);
        updater.execute(new OnUpdate.OnExecuteRow(){
            @Override
            public void success(int rows) {
                affectedRows = rows;
            }
         
        });
        return affectedRows;
    }

    /**
     * Writes the godown id, all opening, inward, lost, outward and closing quantities and values,
     * and the modification stamp of newStock. The target is the row matched by newStock's
     * inventory id and batch number, and the stock field is not used. Positions 1 to 15 must
     * follow the placeholder order of InvStock.QUERY_UPDATE_BY_BATCH.
     */
    public boolean updateStock(InvStock newStock) {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(InvStock.QUERY_UPDATE_BY_BATCH);

            stmt.setLong(1, newStock.getGodownId());
            stmt.setInt(2, newStock.getOpeningStock());
            stmt.setDouble(3, newStock.getOpeningValue());
            stmt.setInt(4, newStock.getInwardStock());
            stmt.setDouble(5, newStock.getInwardValue());
            stmt.setInt(6, newStock.getLostStock());
            stmt.setDouble(7, newStock.getLostValue());
            stmt.setInt(8, newStock.getOutwardStock());
            stmt.setDouble(9, newStock.getOutwardValue());
            stmt.setInt(10, newStock.getClosingStock());
            stmt.setDouble(11, newStock.getClosingValue());
            stmt.setLong(12, newStock.getModifyOn());
            stmt.setString(13, newStock.getMOdifyBy());
            stmt.setLong(14, newStock.getInvId());
            stmt.setString(15, newStock.getBatchNo());

            // The batch holds a single parameter set, so executeBatch sends exactly one UPDATE.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK: Failed to update " + ex.toString());
            // A batch failure can chain a further SQLException with the driver's detailed cause,
            // so that one is printed as well.
            if (ex.getNextException() != null) {
                System.out.println("" + ex.getNextException().toString());
            }
        } finally {
            try {
                conn.setAutoCommit(true);
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("INVENTORY_STOCK: Failed to close the resources. " + ex.toString());
            }
        }
        return ok;
    }
    
    /**
     * Row count that the DbUpdater callback in updateOpeningNClosing writes and that the method
     * then returns.
     */
    int affectedRows = 0;

    /**
     * Four placeholders: the new batch number, the modify time, the modifier, then the pricing id
     * that selects the rows.
     */
    final static String UPDATE_BATCH_NO
            = "UPDATE INVENTORY_STOCKS SET "
            + "  BATCH_NO = ?, MODIFY_ON = ? , MODIFY_BY = ? WHERE PRICING_ID = ? ";

    final static String UPDATE_OPENING_N_CLOSING_VALUE
            = "UPDATE INVENTORY_STOCKS SET "
            + "  OPENING_VALUE = ? , CLOSING_VALUE = ?,  MODIFY_ON = ? , MODIFY_BY = ? WHERE PRICING_ID = ? AND GODOWN_ID = ? ";

    /**
     * Opening and closing update keyed by pricing id and godown id, with eight placeholders;
     * updateOpeningNClosing builds its statement through DbUpdater instead of this text.
     */
    final static String UPDATE_OPENING_N_CLOSING
            = "UPDATE INVENTORY_STOCKS SET "
            + "OPENING_STOCK = ?, OPENING_VALUE = ? ,  "
            + "CLOSING_STOCK = ?, CLOSING_VALUE = ?,  "
            + " MODIFY_ON = ? , MODIFY_BY = ? WHERE PRICING_ID = ? AND GODOWN_ID = ? ";

    /**
     * CONNECTOR VARIABLES
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    /**
     * Each JDBC method replaces this statement, and its finally block closes it.
     */
    PreparedStatement stmt = null;

}
