/*
 * Returns every row of VIEW_LEDGER_MASTER as Ledgers through a typed DbObject, with no filter or
 * ordering applied.
 */
package accounts.db.ledger.loader;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.util.ArrayList;

public class LedgerList__Voucher implements Q_Ledgers{
    public ArrayList<Ledgers> getAll(){
        DbObject<Ledgers> db = new DbObject<>(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER");
        return db.getAll();
    }
}
