package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * QUOTATION entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Quotation extends Vch__Entry {

    /**
     * No stock or tax direction (N/A); true adds a picked item straight to the lines with quantity
     * 1.
     */
    public Quotation() {
        super("QUOTATION", "QUOTATION", "N/A", "N/A", true, POS_Print.QUOTATION);
        xtra.openSaleExtra();
    }

    public Quotation(long id) {
        // this() builds a blank voucher first; loadVoucher replaces it, or leaves it and shows a
        // message when id is not found.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.Quotation(true);
    }
}
