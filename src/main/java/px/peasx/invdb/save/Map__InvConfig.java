/*
 * Wraps one InvConfig and builds its column map and key map afresh on each call, so changes made
 * to the config before a call show up in that call's maps.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvConfig;

public class Map__InvConfig {

    InvConfig config;

    public Map__InvConfig(InvConfig config) {
        this.config = config;
    }

    public Map getCols() {
        Map cols = new HashMap<>();

        cols.put("SUPPLY_TYPE", config.getSupplyType());
        cols.put("STOCK", config.getStock());
        cols.put("BATCH", config.getBatch());
        cols.put("TAX", config.getTax());
        cols.put("PACKING", config.getPacking());
        cols.put("STANDARD_PRICE", config.getStandardPrice());
        cols.put("UNIT", config.getUnit());
        cols.put("SUB_UNIT", config.getSubUnit());
        cols.put("SUB_UNIT_VALUE", config.getSubUnitValue());

        return cols;
    }

    /**
     * The key column is named ID but holds the config's inventory id; InventoryUpdater.update uses
     * this map to choose the INVENTORY_CONFIG row.
     */
    public Map getInvId() {
        Map cols = new HashMap<>();

        cols.put("ID", config.getInvId());

        return cols;
    }
}
