/*
 * Wraps one InvMaster and builds, on each call, a map of its column values and a map keyed on its
 * ID. InventoryUpdater.update pairs these two maps to update the INVENTORY_MASTER row.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvMaster;

public class Map__InvMaster {

    InvMaster master;

    public Map__InvMaster(InvMaster master) {
        this.master = master;
    }

    /**
     * Audit times and users are copied from the master object rather than stamped here, so they
     * hold whatever the caller set. IS_ACTIVE is always YES, so an update through these columns
     * leaves the row active.
     */
    public Map getCols() {
        Map cols = new HashMap<>();

        cols.put("CODE", master.getCode());
        cols.put("NAME", master.getName());
        cols.put("PART_NO", master.getPartNo());
        cols.put("GROUP_ID", master.getGroupId());
        cols.put("CATEGORY_ID", master.getCategoryId());
        cols.put("HSN_CODE", master.getHsnNo());
        cols.put("COMPANY_ID", master.getCompanyId());
        cols.put("DESCRIPTION", master.getDescription());
        cols.put("RACK_NO", master.getRackNo());
        cols.put("SELF_NO", master.getSelfNo());
        cols.put("LEDGER_ID", master.getLedgerId());
        cols.put("CREATE_ON", master.getCreateOn());
        cols.put("CREATE_BY", master.getCreateBy());
        cols.put("MODIFY_ON", master.getModifyOn());
        cols.put("MODIFY_BY", master.getMOdifyBy());
        cols.put("IS_ACTIVE", "YES");

        return cols;
    }

    public Map getId() {
        Map cols = new HashMap<>();

        cols.put("ID", master.getId());

        return cols;
    }
}
