/*
 * Inserts a new inventory item across four tables in a fixed order. The master row goes in first
 * to get the generated item id. Config and pricing rows carrying that id follow, and then an
 * opening stock row tied to the new pricing id. createNewBatch repeats only the pricing and stock
 * steps for an item that already exists. Each insert uses its own DbUpdater, so the steps run as
 * separate executions.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class Inventory_CreateNew {

    public long createNew(ViewInventory inv, InvStock stock) {
        //INSERT INV. MASTER DATA
        Map[] masterMap = new InventoryMap().getInvMaster(inv);
        DbUpdater master = new DbUpdater();
        master.setQuery("INVENTORY_MASTER", masterMap[0], true);
        long id = master.executeAndGetId();

        System.out.println("New Id generated: " + id);

        // The id must be on the view before the config and price maps are built, because
        // getInvConfig and getInvPrice read INV_ID from it.
        inv.setItemId(id);

        //INSERT INV. CONFIG
        Map[] confMap = new InventoryMap().getInvConfig(inv);
        DbUpdater conf = new DbUpdater();
        conf.setQuery("INVENTORY_CONFIG", confMap[0]);
        conf.executeRow();

        //INSERT INV. PRICE
        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();

        //INSERT STOCK RECORD FOR OPENING STOCK
        //DEFAULT BACTH
        stock.setInvId(id);
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        // Stock rows created in this class always go to godown 1.
        stock.setGodownId(1);

        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        stk.executeRow();

        return id;
    }

    /**
     * Requires inv to already carry the item id; returns the new pricing id, not the item id.
     */
    public long createNewBatch(ViewInventory inv) {
        //INSERT INV. PRICE
        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();

        //INSERT STOCK RECORD FOR BATCH
        //DEFAULT BACTH
        InvStock stock = new InvStock();
        stock.setInvId(inv.getItemId());
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        stock.setGodownId(1);

        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        stk.executeRow();

        return priceId;
    }

}
