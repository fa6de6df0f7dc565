package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * PURCHASE RETURN entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Purchase_Return extends Vch__Entry {

    /**
     * Stock and tax both go OUT; false sends each picked item to the entry panel to take quantity
     * before it is added.
     */
    public Purchase_Return() {
        super("PURCHASE RETURN", "PURCHASE RETURN", "OUT", "OUT", false, POS_Print.PURCHASE_RETURN);
        xtra.openPurchaseRExtra();
    }

    public Purchase_Return(long id) {
        // this() builds a blank voucher first; loadVoucher replaces it, or leaves it and shows a
        // message when id is not found.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.PurchaseReturn(true);
    }
}
