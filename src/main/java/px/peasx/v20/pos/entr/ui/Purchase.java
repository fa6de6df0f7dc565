package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * PURCHASE entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Purchase extends Vch__Entry {

    /**
     * Stock and tax both go IN; false sends each picked item to the entry panel to take quantity
     * before it is added.
     */
    public Purchase() {
        super("PURCHASE", "PURCHASE", "IN", "IN", false, POS_Print.PURCHASE_INVOICE);
        xtra.openPurchaseExtra();
    }

    public Purchase(long id) {
        // this() builds a blank voucher first; loadVoucher replaces it, or leaves it and shows a
        // message when id is not found.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.Purchase(true);
    }
}
