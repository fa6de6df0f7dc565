package pos.ui.extra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Sale;

/**
 * A sale whose stored totals no longer match its items is listed as differing and rewritten from
 * its items.
 */
class ReconcileTest {

    @Test
    void saleIsRewrittenFromItsItems() {
        EntryKit.ready();
        EntryKit.item("REC-A", 100, 18, 10);
        EntryKit.item("REC-B", 50, 5, 10);
        Ledgers party = EntryKit.party("REC PARTY", true, "");
        long id = EntryKit.enter(new Sale(), party, "REC-A", 2, "REC-B", 3);
        // Waits until the entered sale is saved with grand total 394 before its stored totals are
        // overwritten.
        await(() -> new Vch_Master_Loader().loadById(id).getGrandTotal() == 394);
        // All three stored totals are set to 1, so they no longer agree with the items and the
        // sale is listed as DIFFERS.
        Map cols = new HashMap(), prms = new HashMap();
        cols.put("TOTAL_AMOUNT_BILLED", 1.0);
        cols.put("ITEM_TOTAL", 1.0);
        cols.put("GRAND_TOTAL", 1.0);
        prms.put("ID", id);
        new DbUpdater().setQuery("INV_VOUCHER_MASTER", cols, prms).executeRow();

        Reconcile r = new Reconcile();
        int row = -1;
        for (int i = 0; i < r.model.getRowCount(); i++) {
            // id is boxed to a Long here, so column 0 must hold a Long for the row to be found;
            // otherwise row stays -1.
            if (r.model.getValueAt(i, 0).equals(id)) {
                row = i;
            }
        }
        assertEquals("DIFFERS", r.model.getValueAt(row, 7));
        // Items are inclusive of taxes by default (preference 11): each line is billed at its price
        // with tax, 2 x 118 + 3 x 52.50.
        assertEquals("393.50", r.model.getValueAt(row, 6));
        // Reconciling rewrites both totals from the items: billed back to 393.50 and grand total
        // back to 394.
        r.btnReconcile.doClick();
        await(() -> new Vch_Master_Loader().loadById(id).getGrandTotal() == 394
                && new Vch_Master_Loader().loadById(id).getTotalAmountBilled() == 393.5);
    }
}
