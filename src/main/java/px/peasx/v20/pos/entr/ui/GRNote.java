package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.utils.POS_Print;

/**
 * GOODS RECEIPT NOTE entry: a new voucher, or a saved one opened for edit by its master id.
 */
public class GRNote extends Vch__Entry {

    /**
     * Stock goes IN but tax is N/A; false sends each picked item to the entry panel instead of
     * adding it at once.
     */
    public GRNote() {
        super("GRN", "GOODS RECEIPT NOTE", "IN", "N/A", false, POS_Print.GR_NOTE);
        xtra.xtraGRN();
    }

    public GRNote(long id) {
        // this() builds a blank voucher first; loadVoucher replaces it, or leaves it and shows a
        // message when id is not found.
        this();
        loadVoucher(id);
    }

    @Override
    protected void preview(POS_Print print) {
        print.GRNote(true);
    }
}
