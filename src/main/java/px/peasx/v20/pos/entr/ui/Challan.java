package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * DELIVERY CHALLAN entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class Challan extends Vch__Entry {

    public Challan() {
        super("CHALLAN", "DELIVERY CHALLAN", "OUT", "N/A", true, POS_Print.CHALLAN);
        xtra.openSaleExtra();
    }

    public Challan(long id) {
        // this() builds the blank entry first, and then loadVoucher fills it with the saved
        // voucher.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.Challan(true);
    }
}
