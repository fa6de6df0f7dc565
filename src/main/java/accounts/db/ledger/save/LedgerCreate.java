/*
 * Inserts a new ledger as a chain of three rows (master, then detail, then address book), each
 * built by LedgerMaps from the one Ledgers object and written through its own DbUpdater. Each step
 * runs only if the step before it succeeded, and the later maps read the id that the first step
 * stored.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerCreate {
    Ledgers master;
    
    public LedgerCreate(Ledgers master){
        this.master = master;
    }
    public long  create (){
        LedgerMaps lMap = new LedgerMaps(master);
        DbUpdater upd = new DbUpdater();
        upd.setQuery(TBL_LEDGER_MASTER, lMap.getLedger(),true);
        long id = upd.executeAndGetId();
        // A result of zero or less stops the chain and leaves the object's id as it was, so
        // create() returns that earlier id rather than the failed result.
        if(id > 0){
            master.setId(id);
            createDetail();
        }
        return master.getId();
    }
    private void createDetail(){
        LedgerMaps lMap = new LedgerMaps(master);
        DbUpdater upd = new DbUpdater();
        upd.setQuery(TBL_LEDGER_DETAIL, lMap.getLedgerDetail());
        int rows = upd.executeRow();
        if(rows > 0){
            createAddress();
        }
    }
    private void createAddress(){
        LedgerMaps lMap = new LedgerMaps(master);
        DbUpdater upd = new DbUpdater();
        upd.setQuery(TBL_LEDGER_ADDRESS, lMap.getAddrMap());
        upd.executeRow();
    }
    String TBL_LEDGER_MASTER = "LEDGER_MASTER";
    String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
    String TBL_LEDGER_ADDRESS = "ADDRESS_BOOK";

    ArrayList<Ledgers> ledgerList;
    Connection conn = null;
    ResultSet rs = null;
     PreparedStatement stmt;
     PreparedStatement stmt2;
     PreparedStatement stmt3;
}
