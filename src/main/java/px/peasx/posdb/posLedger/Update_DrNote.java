package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a debit note: the party is debited, the account credited (Ledger_Posting).
 */
public class Update_DrNote extends Ledger_Posting {

    public Update_DrNote(InvVoucherMaster master) {
        // true: party debited, purchase account credited, like a purchase return.
        super(master, true, DefaultLedgers.PURCHASE_ACCOUNT);
    }
}
