package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a purchase: the party is credited, the purchase account debited (Ledger_Posting).
 */
public class Update_Purchase extends Ledger_Posting {

    public Update_Purchase(InvVoucherMaster master) {
        // false: party credited, purchase account debited, the reverse of a purchase return.
        super(master, false, DefaultLedgers.PURCHASE_ACCOUNT);
    }
}
