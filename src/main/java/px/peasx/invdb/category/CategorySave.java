/*
 * Writes INVENTORY_CATEGORY rows from the held InvCategory. DbQuery builds the SQL and value lists
 * from a column map, plus a key map for updates. DbUpdater runs the SQL with a callback that
 * stores the outcome in a field. delete only marks the row inactive.
 */
package px.peasx.invdb.category;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvCategory;

public class CategorySave implements Q_Category {

    public CategorySave() {

    }

    public CategorySave(InvCategory cat) {
        this.cat = cat;
    }

    /**
     * ID is not among the columns; it only appears as the key map for update and delete.
     */
    private Map getColumns() {
        Map map = new HashMap<>();
        map.put("P_ID", cat.getpId());
        map.put("CATEGORY_NAME", cat.getCategoryName());
        map.put("SUPPLY_TYPE", cat.getSupplyType());
        map.put("MAINTAIN_STOCK", cat.getMaintainStock());
        map.put("IS_ACTIVE", cat.getIsActive());
        return map;
    }

    public long insert() {
        DbQuery query = new DbQuery(TABLE_NAME)
                .build(getColumns());
        DbUpdater updater = new DbUpdater()
                .setQuery(query.getQuery(), true)
                .bindParam(query.getColumnValues());

        updater.execute(new OnUpdate.OnExecuteID() {
            @Override
            public void success(long ok) {
                newId = ok;
            }
        });
        // On a fresh instance this stays 0 if the callback never runs.
        return newId;
    }

    public boolean update() {
        Map param = new HashMap<>();
        param.put("ID", cat.getId());
        DbQuery query = new DbQuery(TABLE_NAME)
                .build(getColumns(), param);
        DbUpdater updater = new DbUpdater()
                .setQuery(query.getQuery())
                .bindParam(query.getColumnValues())
                .bindParam(query.getParamValues());
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                // Set to true whenever the callback runs, and never reset to false on this
                // instance.
                success = true;
            }
        });
        return success;
    }

    public boolean delete() {
        Map col = new HashMap<>();
        // This is a soft delete: the row stays in the table and only IS_ACTIVE becomes NO.
        col.put("IS_ACTIVE", "NO");
        Map param = new HashMap<>();
        param.put("ID", cat.getId());
        DbQuery query = new DbQuery(TABLE_NAME)
                .build(col, param);
        DbUpdater updater = new DbUpdater()
                .setQuery(query.getQuery())
                .bindParam(query.getColumnValues())
                .bindParam(query.getParamValues());
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                success = true;
            }
        });
        return success;
    }

    public boolean delete(long id) {
        // Replaces the held category with one that carries only this ID, since delete() reads
        // nothing else from it.
        cat = new InvCategory();
        cat.setId(id);
        return delete();
    }

    InvCategory cat = new InvCategory();
    boolean success = false;
    long newId = 0;

}
