package px.peasx.posdb.posLedger;

import app.db.query.DbLoader;

/**
 * Tells whether a voucher already has postings in LEDGER_ACCOUNT.
 */
public class VchChecker implements DbQueries {

    /**
     * Binds voucher type, then voucher number; a positive first column means postings exist.
     */
    public boolean TransactionExists(String vchType, String vchNo) {
        return new DbLoader().setQuery(QUERY_TRANSACTION_EXISTS)
                .bindParam(vchType)
                .bindParam(vchNo)
                .getLongValue(1) > 0;
    }
}
