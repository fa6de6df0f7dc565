/*
 * Fetches one Ledgers row from VIEW_LEDGER_MASTER by ID through a typed DbObject that binds the ID
 * and maps the row. getWithAddress only delegates to getLedger, so both methods run the same query
 * and return the same result.
 */
package accounts.db.ledger;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerLoader implements Q_Ledgers {
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Ledgers ledger;
    ArrayList<Ledgers> ledgerList;

    public Ledgers getLedger(long id) {
        DbObject<Ledgers> dbObject = new DbObject<>(Ledgers.class);
        dbObject.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
        dbObject.bindParam(id);

        return dbObject.get();
    }

    public Ledgers getWithAddress(long id){
        return getLedger(id);
    }
}
