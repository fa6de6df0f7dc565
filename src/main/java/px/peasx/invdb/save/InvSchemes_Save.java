/*
 * Writes scheme data to INVENTORY_SCHEME_MASTER and INVENTORY_SCHEMES through DbUpdater, using
 * two-element map arrays from Map__InvSchemes where index 0 holds column values and index 1 the
 * key columns. The key map is passed only in the update forms, so inserts go in with column values
 * alone. Master rows can be inserted, updated or marked inactive; scheme lines are updated or
 * inserted. Each method returns the affected row count from executeRow.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvSchemes;

public class InvSchemes_Save {
    
    public int insertMaster(InvSchemes scheme){
        Map[] map = new Map__InvSchemes().getSchemeMaster(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", map[0]);
        int rows = upd.executeRow();
        return rows;
    }
    
    public int updateMaster(InvSchemes scheme){
        Map[] map = new Map__InvSchemes().getSchemeMaster(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", map[0], map[1]);
        int rows = upd.executeRow();
        return rows;
    }
    
    /**
     * Marks the row inactive by writing NO to IS_ACTIVE for the given ID, so the row stays in the
     * table.
     */
    public int delMaster(long schemId){
        Map col = new HashMap<>();
        Map prm = new HashMap<>();
        
        col.put("IS_ACTIVE", "NO");
        prm.put("ID", schemId);
        
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", col, prm);
        int rows = upd.executeRow();
        return rows;
    }
    
    public int insertScheme(InvSchemes scheme){
        Map[] map = new Map__InvSchemes().getSchemes(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEMES", map[0]);
        int rows = upd.executeRow();
        return rows;
    }
    
    public int updateScheme(InvSchemes scheme){
        Map[] map = new Map__InvSchemes().getSchemes(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEMES", map[0], map[1]);
        int rows = upd.executeRow();
        return rows;
    }
    
    /**
     * Tries the update first, matched on PRICING_ID and SCHEME_ID; only when it affects zero rows
     * does it insert. Calling this twice with the same pair therefore updates the existing line
     * rather than adding a second one.
     */
    public int saveScheme(InvSchemes scheme){
        int rows = updateScheme(scheme);
        if(rows == 0){
            rows = insertScheme(scheme);
        }
        return rows;
    }
}
