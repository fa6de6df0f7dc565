/*
 * Reads one ledger or its balance from VIEW_LEDGER_LIST through a shared loader field: byLedger
 * prepares the query, get runs it, and getBalance builds and runs its own sum query.
 */
package accounts.db.ledger.loader;

import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class LedgerBalance {
    Ledgers ledger = new Ledgers();
    DbLoader loader;

    public LedgerBalance byLedger(long ledzerId){
        String query = "SELECT * FROM VIEW_LEDGER_LIST WHERE ID = ? ";
        loader = new DbLoader().setQuery(query).bindParam(1,ledzerId);
        return this;
    }

    /**
     * Requires byLedger first, because loader starts null. If the callback never assigns a model,
     * the preset empty Ledgers is returned.
     */
    public Ledgers get(){
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> results = new Result<>(Ledgers.class).setResult(rs).build();
                ledger = results.getModel();
            }
        });
        return ledger;
    }

    /**
     * Sums DEBIT minus CREDIT over the ledger's rows, so debits of 500 and credits of 200 give
     * 300. This replaces loader, so a later get() runs this sum query instead.
     */
    public double getBalance(long ledgerId){
        String QUERY = "SELECT SUM(DEBIT - CREDIT) AS TOTAL FROM VIEW_LEDGER_LIST WHERE ID = ? ";
        loader =  new DbLoader()
                .setQuery(QUERY).bindParam(ledgerId);
         return loader.getSum();
    }
}
