package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a credit note: the party is credited, the account debited (Ledger_Posting).
 */
public class Update_CrNote extends Ledger_Posting {

    public Update_CrNote(InvVoucherMaster master) {
        // false: party credited, sales account debited, the reverse of a sale.
        super(master, false, DefaultLedgers.SALE_ACCOUNT);
    }
}
