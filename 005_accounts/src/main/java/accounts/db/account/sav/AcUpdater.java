package accounts.db.account.sav;

import accounts.db.query.Q_Account;

import app.db.query.DbUpdater;

/**
 * Changes the postings of one voucher in LEDGER_ACCOUNT, found by voucher type and number.
 */
public class AcUpdater implements Q_Account {

    String vchType;
    String vchNo;

    public AcUpdater(String vchType, String vchNo) {
        this.vchType = vchType;
        this.vchNo = vchNo;
    }

    /**
     * Renumbers the postings; returns the rows changed (0 when the voucher has none).
     */
    public int updateVchNo(String newVchNo) {
        return new DbUpdater().setQuery(UPDATE_VCH_NO)
                .bindParam(newVchNo)
                .bindParam(vchType)
                .bindParam(vchNo)
                .executeRow();
    }
}
