/*
 * Reads bill-of-materials headers and their component lines through DbObject. Each query joins
 * INVENTORY_MASTER, so every row also carries the item's NAME as ITEM_NAME. The single-row lookups
 * and the per-header line lookup keep only rows with IS_ACTIVE = 'YES', while the header list
 * returns every header.
 */
package px.peasx.invdb.bom;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_InvBOM;
import px.peasx.models.inv.InvBomItem;
import px.peasx.models.inv.InvBomMaster;

public class BOM_Loader implements Q_InvBOM {

    public InvBomMaster getBomMaster(long id) {
        DbObject<InvBomMaster> db = new DbObject(InvBomMaster.class);
        // The inner join drops any header whose ITEM_ID has no inventory master row, so get()
        // finds nothing for such a header even when it exists and is active.
        db.setQuery("SELECT IBM.*, IM.NAME AS ITEM_NAME FROM INVENTORY_BOM_MASTER IBM  INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBM.ITEM_ID  WHERE IBM.ID = ? AND IBM.IS_ACTIVE = 'YES' ");
        db.bindParam(id);
        return db.get();
    }

    public ArrayList<InvBomMaster> getBomMasters() {
        DbObject<InvBomMaster> db = new DbObject(InvBomMaster.class);
        // There is no WHERE clause here, so inactive headers are listed too.
        db.setQuery("SELECT IBM.*, IM.NAME AS ITEM_NAME FROM INVENTORY_BOM_MASTER IBM  INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBM.ITEM_ID ");
        return db.getAll();
    }

    public InvBomItem getBomItem(long id) {
        DbObject<InvBomItem> db = new DbObject(InvBomItem.class);
        db.setQuery("SELECT IBI.*, IM.NAME AS ITEM_NAME FROM INVENTORY_BOM_ITEM IBI  INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBI.ITEM_ID  WHERE IBI.ID = ? AND IBI.IS_ACTIVE = 'YES' ");
        db.bindParam(id);
        return db.get();
    }

    public ArrayList<InvBomItem> getBomItems(long masterId) {
        DbObject<InvBomItem> db = new DbObject(InvBomItem.class);
        // Filtering by MASTER_ID gives every active line of one header.
        db.setQuery("SELECT IBI.*, IM.NAME AS ITEM_NAME FROM INVENTORY_BOM_ITEM IBI  INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBI.ITEM_ID  WHERE IBI.MASTER_ID = ? AND IBI.IS_ACTIVE = 'YES' ");
        db.bindParam(masterId);
        return db.getAll();
    }

}
