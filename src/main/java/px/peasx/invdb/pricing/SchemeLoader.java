/*
 * Loads scheme rows from the V_INVENTORY_SCHEMES view by extending the shared SELECT from
 * Q_Schemes with a WHERE clause, binding parameters in placeholder order, and mapping results into
 * InvSchemes through DbObject; get() is used where one row is expected and getAll() for lists.
 */
package px.peasx.invdb.pricing;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_Schemes;
import px.peasx.models.inv.InvSchemes;

public class SchemeLoader implements Q_Schemes {

    /**
     * Default schemes are the rows with no SCHEME_ID, the same filter as ALL_BY_DEFAULT.
     */
    public ArrayList<InvSchemes> getDefaultList() {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        db.setQuery(SELECT + " WHERE SCHEME_ID IS NULL ");
        return db.getAll();
    }

    public ArrayList<InvSchemes> getBySchemeId(long schemeId) {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        db.setQuery(SELECT + " WHERE SCHEME_ID = ? ");
        db.bindParam(schemeId);
        return db.getAll();
    }

    public InvSchemes getById(long id) {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        db.setQuery(SELECT + " WHERE ID = ? ");
        db.bindParam(id);
        return db.get();
    }

    /**
     * Parameters bind in order, so pricingId fills the first placeholder and schemeId the second.
     */
    public InvSchemes getByPricingId(long pricingId, long schemeId) {
        DbObject<InvSchemes> db = new DbObject<>(InvSchemes.class);
        db.setQuery(SELECT + " WHERE PRICING_ID = ? AND SCHEME_ID = ? ");
        db.bindParam(pricingId);
        db.bindParam(schemeId);
        return db.get();
    }
}
