package accounts.ledger_accounts;

import accounts.db.query.Q_Account;

import app.db.query.DbUpdater;

import conf.Application;

/**
 * Takes postings out of a ledger's account.
 */
public class Ledgers_Updater implements Q_Account {

    /**
     * Voids the postings of the voucher (amounts 0, IS_ACTIVE "NO"; the rows stay) and recounts the
     * totals of the ledger in LEDGER_DETAIL.
     */
    public void delete(long ledgerId, String vchType, String vchNo) {
        // ledgerId is not bound here; the voucher type and number alone pick the postings that are
        // voided.
        new DbUpdater().setQuery(DELETE)
                .bindParam(0.0d)
                .bindParam(0.0d)
                .bindParam(System.currentTimeMillis())
                .bindParam(Application.USERNAME)
                .bindParam("NO")
                .bindParam(vchType)
                .bindParam(vchNo)
                .executeRow();
        // Runs after the voiding so the recount sees the zeroed amounts. The same ledger id fills
        // all three placeholders.
        new DbUpdater().setQuery(UPDATE_BALANCE)
                .bindParam(ledgerId)
                .bindParam(ledgerId)
                .bindParam(ledgerId)
                .executeRow();
    }
}
