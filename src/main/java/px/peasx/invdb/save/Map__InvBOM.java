/*
 * Builds column and key maps for an InvBomMaster and for an InvBomItem, each returned as an array
 * with the columns at index 0 and an ID key at index 1. An item row points to its master through
 * MASTER_ID.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvBomItem;
import px.peasx.models.inv.InvBomMaster;

public class Map__InvBOM {

    public Map[] getMaster(InvBomMaster master) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("BOM_NAME", master.getBomName());
        cols.put("ITEM_ID", master.getItemId());
        cols.put("BOM_QNTY", master.getBomQnty());
        cols.put("BOM_UNIT", master.getBomUnit());
        cols.put("IS_ACTIVE", master.getIsActive());

        prms.put("ID", master.getId());

        return new Map[]{cols, prms};
    }

    public Map[] getBomItem(InvBomItem item) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("MASTER_ID", item.getMasterId());
        cols.put("ITEM_ID", item.getItemId());
        cols.put("ITEM_QNTY", item.getItemQnty());
        cols.put("ITEM_UNIT", item.getItemUnit());
        // IS_ACTIVE is copied from the input here, whereas InventoryMap always writes YES.
        cols.put("IS_ACTIVE", item.getIsActive());

        prms.put("ID", item.getId());

        return new Map[]{cols, prms};
    }
}
