/*
 * Reads the INVENTORY_SCHEME_MASTER table directly rather than the scheme view, mapping its rows
 * into InvSchemes through DbObject.
 */
package px.peasx.invdb.pricing;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_Schemes;
import px.peasx.models.inv.InvSchemes;

public class SchemeMasterLoader implements Q_Schemes {

    public InvSchemes getMasterById(long id) {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        db.setQuery("SELECT * FROM INVENTORY_SCHEME_MASTER WHERE ID = ? ");
        db.bindParam(id);
        return db.get();
    }

    public ArrayList<InvSchemes> getMasters() {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        // Only masters whose IS_ACTIVE is exactly 'YES' are listed, while getMasterById applies no
        // active filter.
        db.setQuery("SELECT * FROM INVENTORY_SCHEME_MASTER WHERE IS_ACTIVE = 'YES' ");
        return db.getAll();
    }
}
