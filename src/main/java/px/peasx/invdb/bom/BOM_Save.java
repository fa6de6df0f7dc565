/*
 * Writes bill-of-materials headers and lines into INVENTORY_BOM_MASTER and INVENTORY_BOM_ITEM.
 * Column maps come from Map__InvBOM and are run with DbUpdater.executeRow, and each method returns
 * that row count. saveMaster tries an update first and falls back to an insert.
 */
package px.peasx.invdb.bom;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import java.util.Map;

import px.peasx.invdb.save.Map__InvBOM;
import px.peasx.models.inv.InvBomItem;
import px.peasx.models.inv.InvBomMaster;

public class BOM_Save {

    public int insertMaster(InvBomMaster master) {
        Map[] cols = new Map__InvBOM().getMaster(master);
        // The header keeps the ID already set on the model; nothing here generates one.
        cols[0].put("ID", master.getId());
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_BOM_MASTER", cols[0]);
        return db.executeRow();

    }

    public int updateMaster(InvBomMaster master) {
        Map[] cols = new Map__InvBOM().getMaster(master);
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_BOM_MASTER", cols[0], cols[1]);
        return db.executeRow();
    }

    public int saveMaster(InvBomMaster master) {
        int rows = updateMaster(master);
        // Zero rows updated means no header with that key exists yet. When the update did touch
        // rows, this method returns 0 rather than that count.
        if (rows == 0) {
            return insertMaster(master);
        }
        return 0;
    }

    public int insertItems(InvBomItem items) {
        // Unlike headers, each line gets a fresh ID from AutoIncrement. It is written into the
        // passed model before mapping, so the caller sees the new ID afterwards.
        items.setId(AutoIncrement.get().getId());
        Map[] cols = new Map__InvBOM().getBomItem(items);
        cols[0].put("ID", items.getId());
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_BOM_ITEM", cols[0]);
        return db.executeRow();
    }

    public int updateItems(InvBomItem items) {
        Map[] cols = new Map__InvBOM().getBomItem(items);
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_BOM_ITEM", cols[0], cols[1]);
        return db.executeRow();
    }

    public int deleteItem(long id) {
        // This is a hard delete of one line by its ID.
        String del = "DELETE FROM INVENTORY_BOM_ITEM WHERE ID = ? ";
        DbUpdater db = new DbUpdater();
        db.setQuery(del);
        db.bindParam(id);
        return db.executeRow();
    }

}
