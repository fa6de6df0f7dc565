/*
 * Applies one stock movement as a relative change to a single INVENTORY_STOCKS row, chosen by the
 * inventory id, batch number and godown id given to the constructor. update stores the quantity
 * and value, then uses the operation type to pick whether the outward, lost or inward counters
 * move, and uses addClosing to pick whether the closing balance rises or falls. For outward and
 * lost the movement counter moves opposite to closing, and for inward it moves the same way. Every
 * path ends in runQuery, which binds the stored fields and commits on a fresh connection.
 */
package px.peasx.invdb.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Stock_Updater {

    public Stock_Updater(long inventoryId, long godownId, String batchNo) {
        this.invId = inventoryId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    /**
     * An operationType other than OUTWARD, LOST or INWARD matches no case, so only the message
     * prints and nothing is written. Example: update(5, 50.0, INWARD, true) adds 5 and 50.0 to
     * both the INWARD and CLOSING columns of the row.
     */
    public void update(int qnty, double value, int operationType, boolean addClosing) {
        // These are kept in fields because runQuery reads them there rather than taking arguments.
        this.qnty = qnty;
        this.value = value;
        String message = (addClosing)
                ? qnty + " ITEMS WILL BE ADDED TO GODOWN " + godownId
                : qnty + " ITEMS WILL BE SUBTRACTED FROM GODOWN " + godownId;
        System.out.println("" + message);
        switch (operationType) {
            case OUTWARD:
                outward(addClosing);
                break;
            case LOST:
                lost(addClosing);
                break;
            case INWARD:
                inward(addClosing);
                break;
        }
    }

    /**
     * With addClosing true, OUTWARD goes down and CLOSING goes up by the amounts; with false,
     * OUTWARD goes up and CLOSING goes down.
     */
    private void outward(boolean addClosing) {
        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK + ? , OUTWARD_VALUE = OUTWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK - ? , OUTWARD_VALUE = OUTWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        runQuery((addClosing) ? plus : minus);
    }

    private void inward(boolean addClosing) {
        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " INWARD_STOCK = INWARD_STOCK + ? , INWARD_VALUE = INWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " INWARD_STOCK = INWARD_STOCK - ? , INWARD_VALUE = INWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        runQuery((addClosing) ? plus : minus);
    }

    /**
     * With addClosing true, LOST goes down and CLOSING goes up; with false, LOST goes up and
     * CLOSING goes down.
     */
    private void lost(boolean addClosing) {

        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " LOST_STOCK = LOST_STOCK - ? , LOST_VALUE = LOST_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " LOST_STOCK = LOST_STOCK + ? , LOST_VALUE = LOST_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String query = (addClosing) ? plus : minus;
        runQuery(query);
    }

    /**
     * Binds the quantity and the value twice each, in the order every query in this class places
     * them: the movement pair, then the closing pair, then the three row keys. Errors are printed
     * rather than thrown, so callers get no sign of a failure.
     */
    private void runQuery(String query) {
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setInt(1, qnty);
            stmt.setDouble(2, value);
            stmt.setInt(3, qnty);
            stmt.setDouble(4, value);
            stmt.setLong(5, invId);
            stmt.setString(6, batchNo);
            stmt.setLong(7, godownId);

            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK: Failed to insert " + ex.toString());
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
    }

    /**
     * *
     * PROPERTIES
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Defaults that the constructor always overwrites.
     */
    long invId = 0;
    long godownId = 1;
    String batchNo = "N/A";
    int qnty = 0;
    double value = 0D;
    /**
     * Operation codes accepted by update; any other value writes nothing.
     */
    public final static int OUTWARD = 1;
    public final static int INWARD = 2;
    public final static int LOST = 3;
}
