package px.peasx.invdb.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.StockIO;

/**
 * Movement totals of one item from VIEW_STOCK_IO: one StockIO per direction (INVENTORY_IO) with the
 * summed sub-unit quantity and amount.
 */
public class StockIO_Counter {

    /**
     * SUM stops inside an open WHERE clause and ends with a space, so each caller adds its own
     * "AND ..." filter before GROUP.
     */
    static final String SUM = "SELECT INVENTORY_IO, SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
            + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT FROM VIEW_STOCK_IO WHERE ITEM_ID = ? ";
    /**
     * The leading space lets GROUP follow any appended filter directly. The result has one row per
     * INVENTORY_IO value.
     */
    static final String GROUP = " GROUP BY INVENTORY_IO";

    /**
     * All movements of one batch of the item.
     */
    public ArrayList<StockIO> getIOSum(long invId, String batchNo) {
        DbObject<StockIO> db = new DbObject<>(StockIO.class);
        db.setQuery(SUM + "AND BATCH_NO = ?" + GROUP);
        db.bindParam(invId);
        db.bindParam(batchNo);
        return db.getAll();
    }

    /**
     * Movements of the item dated from..to, both inclusive.
     */
    public ArrayList<StockIO> getIOSum(long invId, long from, long to) {
        DbObject<StockIO> db = new DbObject<>(StockIO.class);
        db.setQuery(SUM + "AND (LONGDATE >= ? AND LONGDATE <= ?)" + GROUP);
        db.bindParam(invId);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }
}
