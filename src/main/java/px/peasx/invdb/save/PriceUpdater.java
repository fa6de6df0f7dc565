/*
 * Writes price and batch changes back to the database through DbUpdater. The update methods build
 * their column values with InventoryMap.getInvPrice and use only the first map it returns. Each
 * pairs those values with a where-map keyed by pricing ID, by item ID, or by item ID plus batch.
 * Two of them also copy the batch number into INVENTORY_STOCKS so the stock rows keep the pricing
 * row's batch. The discount methods run the SQL held in the string constants with positional
 * parameters.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.ViewInventory;

public class PriceUpdater {

    public int updateById(ViewInventory price) {
        Map[] maps = new InventoryMap().getInvPrice(price);
        Map param = new HashMap();
        param.put("ID", price.getPricingId());
        DbUpdater updater = new DbUpdater();
        // The INVENTORY_PRICING row is matched only by its own ID, taken from
        // price.getPricingId().
        updater.setQuery(TABLE_NAME, maps[0], param);

        Map stk = new HashMap();
        Map prm = new HashMap();
        stk.put("BATCH_NO", price.getBatchNo());
        prm.put("PRICING_ID", price.getPricingId());
        DbUpdater stkU = new DbUpdater();
        // Stock rows are linked to the price through PRICING_ID, so every stock row of this
        // pricing entry takes the new batch number.
        stkU.setQuery("INVENTORY_STOCKS", stk, prm);

        // The stock update runs before the pricing update, and the result is the sum of rows each
        // changed. For example, 3 stock rows plus 1 pricing row returns 4.
        int row = stkU.executeRow();
        row += updater.executeRow();
        return row;
    }

    /**
     * Matches on INV_ID instead of a pricing ID, so every pricing row and every stock row of the
     * item gets the same values and batch. Here the pricing update runs first and the stock count
     * is added after it.
     */
    public int updateByInvId(ViewInventory price) {
        Map[] maps = new InventoryMap().getInvPrice(price);
        Map param = new HashMap();
        param.put("INV_ID", price.getItemId());
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE_NAME, maps[0], param);
        int row = updater.executeRow();

        Map stk = new HashMap();
        Map prm = new HashMap();
        stk.put("BATCH_NO", price.getBatchNo());
        prm.put("INV_ID", price.getItemId());
        DbUpdater stkU = new DbUpdater();
        stkU.setQuery("INVENTORY_STOCKS", stk, prm);

        row += stkU.executeRow();

        return row;

    }

    /**
     * Both INV_ID and BATCH_NO must match, so only that batch's pricing rows change.
     * INVENTORY_STOCKS is not touched and the count covers pricing rows alone.
     */
    public int updateByBatchNo(ViewInventory price) {
        Map[] maps = new InventoryMap().getInvPrice(price);
        Map param = new HashMap();
        param.put("INV_ID", price.getItemId());
        param.put("BATCH_NO", price.getBatchNo());
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE_NAME, maps[0], param);
        return updater.executeRow();
    }

    /**
     * QUERY_UPDATE_DISCOUNT_ALL has no WHERE clause, so discP is written to every row of
     * INVENTORY_PRICING.
     */
    public boolean updateDiscount(double discP) {
        DbUpdater updater = new DbUpdater()
                .setQuery(QUERY_UPDATE_DISCOUNT_ALL)
                .bindParam(discP);

        // The outcome arrives through the callback, which stores it in the instance field success
        // rather than returning it.
        updater.execute(new OnUpdate.OnExecuteOK() {

            @Override
            public void success(boolean ok) {
                success = ok;
            }

        });
        // Returns whatever success holds at this point. The field starts false and keeps its last
        // value across calls on the same instance.
        return success;
    }

    public boolean updateDiscount(double discP, long invId, String batchNo) {
        // The bind order discP, invId, batchNo matches the three placeholders of
        // QUERY_UPDATE_DISCOUNT from left to right.
        DbUpdater updater = new DbUpdater()
                .setQuery(QUERY_UPDATE_DISCOUNT)
                .bindParam(discP)
                .bindParam(invId)
                .bindParam(batchNo);

        int row = updater.executeRow();

        // True when at least one pricing row of that item and batch was changed. A missing item or
        // batch gives 0 rows and false.
        return row > 0;
    }

    public static final String TABLE_NAME = "INVENTORY_PRICING";

    /**
     * Has 21 placeholders: 20 SET columns from BATCH_NO through MODIFY_BY, then the row ID last in
     * the WHERE clause.
     */
    public static String QUERY_UPDATE_PRICE = "UPDATE INVENTORY_PRICING SET  "
            + "BATCH_NO = ?,"
            + " MFG_DATE = ?,"
            + " EXP_DATE = ?,"
            + " TAX_CLASS = ?, "
            + " MRP = ? ,"
            + " STANDARD_COST = ? ,"
            + " SELLING_PRICE = ? , "
            + " TAX_PERCENTAGE = ? ,"
            + " CESS_PERCENTAGE = ?, "
            + " COST_WITH_TAX = ? ,"
            + " COST_WITHOUT_TAX = ?, "
            + " PRICE_WITH_TAX = ? ,"
            + " PRICE_WITHOUT_TAX = ? ,"
            + " COST_WITH_TAX_SU = ? ,"
            + " COST_WITHOUT_TAX_SU = ?, "
            + " PRICE_WITH_TAX_SU = ? ,"
            + " PRICE_WITHOUT_TAX_SU = ? ,"
            + " DISCOUNT_PERCENTAGE = ?, "
            + " MODIFY_ON = ? ,"
            + " MODIFY_BY = ? "
            + "WHERE ID = ? ";

    public static String QUERY_UPDATE_DISCOUNT = "UPDATE INVENTORY_PRICING SET  "
            + "DISCOUNT_PERCENTAGE = ? "
            + "WHERE INV_ID = ? AND BATCH_NO = ?";

    public static String QUERY_UPDATE_DISCOUNT_ALL = "UPDATE "
            + "INVENTORY_PRICING SET  DISCOUNT_PERCENTAGE = ? ";

    /**
     * Written only by the updateDiscount(double) callback, so its value carries over between calls
     * on one instance.
     */
    boolean success = false;

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
