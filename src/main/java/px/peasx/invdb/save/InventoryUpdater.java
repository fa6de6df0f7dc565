/*
 * Updates existing inventory items in INVENTORY_MASTER and INVENTORY_CONFIG. Each method queues
 * one query per table on a single DbUpdater and runs both with executeRows.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.InvMaster;
import px.peasx.models.inv.ViewInventory;

public class InventoryUpdater {
    
    /**
     * Takes the column maps from Map__InvMaster and Map__InvConfig and matches each row with the
     * key maps returned by getId and getInvId. The result is true when the combined count is
     * positive, which holds even if only one of the two queries matched a row.
     */
    public boolean update(InvMaster master, InvConfig config){
        int rows = 0;
         
            Map__InvMaster mst = new Map__InvMaster(master);
            Map__InvConfig conf = new Map__InvConfig(config);
             
            Map mstCols = mst.getCols();
            Map mstPrms = mst.getId();
            
            Map confCols = conf.getCols();
            Map confPrms = conf.getInvId();
            
            DbUpdater db = new DbUpdater();
                db.addQuery("INVENTORY_MASTER", mstCols, mstPrms);
                db.addQuery("INVENTORY_CONFIG", confCols, confPrms);
       
            rows = db.executeRows();
        return rows > 0;
    }
    
    /**
     * Changes only the ledger and bill-sundry flag on the master row and the supply type and stock
     * flag on the config row, finding both rows by the item id. It returns the combined affected
     * count.
     */
    public int updateBillSundryConfig(ViewInventory inventory){
        Map invCols = new HashMap<>();
        Map invPrms = new HashMap<>();
        
        Map confCols = new HashMap<>();
        Map confPrms = new HashMap<>();
        
        invCols.put("LEDGER_ID", inventory.getLedgerId());
        invCols.put("BILL_SUNDRY_IS_INCOME", inventory.getBillSundryIsIncome());
        invPrms.put("ID", inventory.getItemId());
        
        confCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        confCols.put("STOCK", inventory.getMaintainStock());
        confPrms.put("INV_ID", inventory.getItemId());
        
        DbUpdater updater = new DbUpdater();
            updater.addQuery("INVENTORY_MASTER", invCols, invPrms);
            updater.addQuery("INVENTORY_CONFIG", confCols, confPrms);
        int rows = updater.executeRows();
        return rows;
    }
}
