package accounts.ledger_master;

import accounts.db.ledger.LedgerLoader;
import accounts.models.ViewModel_LedgerMaster;

/**
 * Loads what the party reports show about a ledger.
 */
public class Ledger_MasterLoader {

    /**
     * An unknown id gives empty texts.
     */
    public ViewModel_LedgerMaster LoadLedgerBy_Id(long ledgerId) {
        // A fresh LedgerLoader and view model are made on every call, so nothing is kept between
        // calls.
        return new ViewModel_LedgerMaster(new LedgerLoader().getWithAddress(ledgerId));
    }
}
