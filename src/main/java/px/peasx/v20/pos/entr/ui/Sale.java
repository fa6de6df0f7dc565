package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * SALE entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Sale extends Vch__Entry {

    public Sale() {
        super("SALE", "SALE", "OUT", "OUT", true, POS_Print.TAX_INVOICE);
        xtra.openSaleExtra();
        xtra.openReceipt();
    }

    public Sale(long id) {
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.Sale(true);
    }
}
