/*
 * Writes Point_System_Config rows to POINT_SYSTEM_CONFIG. getIUMap returns the column values at
 * index 0 and the ID key at index 1. insert uses only the values, and update also uses the key.
 * Both return the affected row count from DbUpdater.
 */
package px.peasx.posdb.invvchPoint.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.Point_System_Config;

public class Inv_Point_Config_Save {

    /**
     * Index order matters to both callers. The ID is kept out of the column map, so it is never
     * written as a value.
     */
    private Map[] getIUMap(Point_System_Config vch) {
        Map map = new HashMap<>();
        Map prm = new HashMap<>();

        map.put("CONFIG_NAME", vch.getConfigName());
        map.put("CALCULATION_TYPE", vch.getCalculationType());

        map.put("SCORE_POINT", vch.getScorePoint());
        map.put("POINT_PER_VALUE", vch.getPointPerValue());
        map.put("ROUNDING_MODE", vch.getRoundingMode());

        map.put("POINT_VALUE", vch.getPointValue());
        map.put("DISCP_PER_POINT", vch.getDiscpPerPoint());
        map.put("DISCA_PER_POINT", vch.getDiscaPerPoint());

        map.put("MAX_REDEEM_POINT", vch.getMaxRedeemPoint());
        map.put("MIN_REDEEM_POINT", vch.getMinRedeemPoint());

        // The creation fields go into the update map too, so an update writes back whatever
        // CREATE_ON and CREATE_BY the object holds.
        map.put("CREATE_ON", vch.getCreateOn());
        map.put("CREATE_BY", vch.getCreateBy());

        map.put("MODIFY_BY", vch.getModifyBy());
        map.put("MODIFY_ON", vch.getModifyOn());
        map.put("IS_ACTIVE", vch.getIsActive());

        prm.put("ID", vch.getId());

        return new Map[]{map, prm};
    }

    public int insert(Point_System_Config vch) {
        Map[] maps = getIUMap(vch);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("POINT_SYSTEM_CONFIG", maps[0]);
        return updater.executeRow();
    }

    /**
     * Matches on ID only. A return of 0 means no row had that ID, and unlike the voucher point
     * saver nothing falls back to insert.
     */
    public int update(Point_System_Config vch) {
        Map[] maps = getIUMap(vch);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("POINT_SYSTEM_CONFIG", maps[0], maps[1]);
        return updater.executeRow();
    }

  
}
