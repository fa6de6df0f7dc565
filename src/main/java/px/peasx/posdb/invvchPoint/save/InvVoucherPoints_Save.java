/*
 * Writes voucher point rows to INV_VOUCHER_POINT, keyed by VCH_MASTER_ID instead of an ID column.
 * getIUMap builds the column map and the key map. update and insert each pass those maps to
 * DbUpdater, and save combines them into an update-or-insert.
 */
package px.peasx.posdb.invvchPoint.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherPoints;

public class InvVoucherPoints_Save {

    /**
     * Tries an update first and inserts only when it changed no rows. For example, master 42 with
     * an existing row is updated and returns 1. Without one, the update returns 0 and a new row is
     * inserted.
     */
    public int save(InvVoucherPoints vch) {

        int rows = update(vch);

        if (rows == 0) {
            rows = insert(vch);
        }

        return rows;
    }

    public int insert(InvVoucherPoints vch) {

        Map[] maps = getIUMap(vch);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE, maps[0]);

        return updater.executeRow();
    }

    /**
     * Every row that shares the master ID is overwritten, including its CUSTOMER_ID and CREATE_ON.
     */
    public int update(InvVoucherPoints vch) {
        Map[] maps = getIUMap(vch);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE, maps[0], maps[1]);
        return updater.executeRow();
    }
    private final String TABLE = "INV_VOUCHER_POINT";

    private Map[] getIUMap(InvVoucherPoints point) {
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        map.put("CUSTOMER_ID", point.getCustomerId());
        map.put("VCH_MASTER_ID", point.getVchMasterId());
        
        map.put("POINT_INWARD", point.getPointInward());
        map.put("POINT_OUTWARD", point.getPointOutward());
        map.put("REDEEM_POINT", point.getPointRedeem());
        map.put("POINT_BALANCE", point.getPointBalance());
        
        map.put("DISC_P", point.getDiscP());
        map.put("DISC_A", point.getDiscA());
        
        map.put("CREATE_ON", point.getCreateOn());
        map.put("CREATE_BY", point.getCreateBy());
        map.put("MODIFY_ON", point.getModifyOn());
        map.put("MODIFY_BY", point.getModifyBy());
        
        map.put("IS_ACTIVE", point.getIsActive());
        
        // VCH_MASTER_ID appears in both maps: as a value written and as the key that selects rows
        // for update.
        prm.put("VCH_MASTER_ID", point.getVchMasterId());

        return new Map[]{map, prm};
    }

}
