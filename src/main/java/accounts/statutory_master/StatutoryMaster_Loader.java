package accounts.statutory_master;

import accounts.models.Statutory;

import app.db.query.DbObject;

/**
 * Loads taxes of the statutory master.
 */
public class StatutoryMaster_Loader {

    /**
     * An unknown id gives an empty Statutory (all rates 0).
     */
    public Statutory LoadById(long id) {
        // The id is bound as a parameter rather than put into the SQL text.
        DbObject<Statutory> db = new DbObject<>(Statutory.class);
        db.setQuery("SELECT * FROM STATUTORY_MASTER WHERE ID = ?");
        db.bindParam(id);
        return db.get();
    }
}
