package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a purchase return: the party is debited, the purchase account credited (Ledger_Posting).
 */
public class Update_PurchaseR extends Ledger_Posting {

    public Update_PurchaseR(InvVoucherMaster master) {
        // true: party debited, purchase account credited, the reverse of a purchase.
        super(master, true, DefaultLedgers.PURCHASE_ACCOUNT);
    }
}
