/*
 * Holds one voucher master with a credit limit and a ledger balance, both starting at zero.
 */
package px.peasx.v20.pos.entr.utils;

import px.peasx.models.pos.InvVoucherMaster;

public class POS_LedgerBalance {

    InvVoucherMaster master;
    double creditLimit = 0;
    double ledgerBalance = 0;

    public POS_LedgerBalance(InvVoucherMaster master) {
        this.master = master;
    }

    public void loadBalance() {
        if (master.getId() == 0) {

        }
    }

}
