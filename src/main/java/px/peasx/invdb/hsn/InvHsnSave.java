/*
 * Inserts or updates INVENTORY_HSN_MASTER rows from an InvHSN, with both paths sharing one column
 * map of number, description and active flag.
 */
package px.peasx.invdb.hsn;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvHSN;

public class InvHsnSave {
  public void insert(InvHSN invHSN) {
    Map cols = getMap(invHSN);
    DbUpdater upd = new DbUpdater();
    upd.setQuery("INVENTORY_HSN_MASTER", cols);
    upd.executeRow();
  }
  
  public void update(InvHSN invHSN) {
    Map cols = getMap(invHSN);
    Map prms = new HashMap<>();
    // HSN_NO goes into this second map as well as into cols, both taken from the same getHsnCode
    // value.
    prms.put("HSN_NO", invHSN.getHsnCode());

    DbUpdater upd = new DbUpdater();
    upd.setQuery("INVENTORY_HSN_MASTER", cols, prms);
    upd.executeRow();
  }
  
  public Map getMap(InvHSN invHSN) {
    Map cols = new HashMap<>();
    
    cols.put("HSN_NO", invHSN.getHsnCode());
    cols.put("HSN_DESCRIPTION", invHSN.getHsnDescr());
    cols.put("IS_ACTIVE", invHSN.getIsActive());
    
    return cols;
  }
}
