package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * SALE RETURN entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Sale_Return extends Vch__Entry {

    /**
     * Stock and tax come back IN; true adds a picked item straight to the lines with quantity 1.
     */
    public Sale_Return() {
        super("SALE RETURN", "SALE RETURN", "IN", "IN", true, POS_Print.SALE_RETURN);
        xtra.openSaleRExtra();
    }

    public Sale_Return(long id) {
        // this() builds a blank voucher first; loadVoucher replaces it, or leaves it and shows a
        // message when id is not found.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.SaleReturn(true);
    }
}
