package px.peasx.posdb.posLedger;

import accounts.models.DefaultLedgers;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Ledger postings of a sale return: the party is credited, the sales account debited (Ledger_Posting).
 */
public class Update_SaleR extends Ledger_Posting {

    public Update_SaleR(InvVoucherMaster master) {
        // false: party credited, sales account debited, the reverse of a sale.
        super(master, false, DefaultLedgers.SALE_ACCOUNT);
    }
}
