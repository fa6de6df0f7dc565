package accounts.db.account.sav;

import accounts.db.query.Q_Account;

import app.db.query.DbUpdater;

/**
 * Changes the postings of one voucher in LEDGER_ACCOUNT, found by voucher type and number.
 */
public class AcUpdater implements Q_Account {

    /**
     * These hold the old voucher type and number. updateVchNo never changes them, so a second call
     * still matches the old number.
     */
    String vchType;
    String vchNo;

    public AcUpdater(String vchType, String vchNo) {
        this.vchType = vchType;
        this.vchNo = vchNo;
    }

    /**
     * Renumbers the postings and the voucher's bill reference (which is found by type and number
     * when the voucher is posted again); returns the postings changed (0 when the voucher has none).
     */
    public int updateVchNo(String newVchNo) {
        // The reference is renamed first, and its row count is dropped.
        new DbUpdater().setQuery("UPDATE AC_VOUCHER_REF SET VCH_NO = ? WHERE VCH_TYPE = ? AND VCH_NO = ?")
                .bindParam(newVchNo)
                .bindParam(vchType)
                .bindParam(vchNo)
                .executeRow();
        return new DbUpdater().setQuery(UPDATE_VCH_NO)
                .bindParam(newVchNo)
                .bindParam(vchType)
                .bindParam(vchNo)
                .executeRow();
    }
}
