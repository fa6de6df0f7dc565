/*
 * Applies relative stock changes to one INVENTORY_STOCKS row, chosen by item id, godown and batch,
 * reporting success through DbUpdater's callback. Each query is QUERY plus one SET fragment plus
 * WHERE. runIO binds qnty, value, qnty, value, item, batch and godown, in the order the
 * placeholders appear in every fragment. Both public methods are synchronized on the instance
 * because runIO hands its result back through the shared success field.
 */
package px.peasx.invdb.stock;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import px.peasx.models.inv.ViewInventory_Batch;

public class Stock_Updater_POS {

    // CONSTRUCTOR
    public Stock_Updater_POS(long itemId, long godownId, String batchNo) {
        this.itemId = itemId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    /**
     * With addClosing true, INWARD and CLOSING both rise by the amounts; with false, both fall.
     */
    public synchronized boolean updateInward(int qnty, double value, boolean addClosing) {
        String query = (addClosing) ? QUERY + INWARD_ADD + WHERE : QUERY + INWARD_SUBTRACT + WHERE;
        return runIO(query, qnty, value);
    }

    /**
     * With addClosing true, OUTWARD falls and CLOSING rises; with false, OUTWARD rises and CLOSING
     * falls.
     */
    public synchronized boolean updateOutward(int qnty, double value, boolean addClosing) {
        String query = (addClosing) ? QUERY + OUTWARD_SUBTRACT + WHERE : QUERY + OUTWARD_ADD + WHERE;
        return runIO(query, qnty, value);
    }

    private boolean runIO(String query, int qnty, double value) {
        // Reset before each run so the returned value reflects only this call's callback.
        success = false;
        DbUpdater updater = new DbUpdater()
                .setQuery(query)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(itemId)
                .bindParam(batchNo)
                .bindParam(godownId);
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                success = ok;
                System.out.println("Stock updated: ItemID: " + itemId);
            }
        });
        return success;
    }

    String QUERY = "UPDATE INVENTORY_STOCKS SET ";
    String WHERE = " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";
    String OUTWARD_ADD = " OUTWARD_STOCK = OUTWARD_STOCK + ? , OUTWARD_VALUE = OUTWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";
    String OUTWARD_SUBTRACT = " OUTWARD_STOCK = OUTWARD_STOCK - ? , OUTWARD_VALUE = OUTWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";
    String INWARD_ADD = " INWARD_STOCK = INWARD_STOCK + ? , INWARD_VALUE = INWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";
    String INWARD_SUBTRACT = " INWARD_STOCK = INWARD_STOCK - ? , INWARD_VALUE = INWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";
    String LOST_ADD = "  LOST_STOCK = LOST_STOCK - ? , LOST_VALUE = LOST_VALUE - ?, "
            + "  CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";
    String LOST_SUBTRACT = " LOST_STOCK = LOST_STOCK + ? , LOST_VALUE = LOST_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";

    long itemId = 0;
    long godownId = 0;
    String batchNo = "N/A";

    /**
     * Result that the DbUpdater callback sets and that runIO returns.
     */
    boolean success = true;

    ViewInventory_Batch batch;

}
