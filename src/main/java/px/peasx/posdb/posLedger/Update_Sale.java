package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a sale: the party is debited, the sales account credited (Ledger_Posting).
 */
public class Update_Sale extends Ledger_Posting {

    public Update_Sale(InvVoucherMaster master) {
        // true: party debited, sales account credited, the reverse of a sale return.
        super(master, true, DefaultLedgers.SALE_ACCOUNT);
    }
}
