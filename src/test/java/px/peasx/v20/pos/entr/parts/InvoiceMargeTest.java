/*
 * Enters two purchases from the same party through EntryKit, waits for the stock and the second
 * master to settle, and merges the second purchase into the first with InvoiceMarge. The source is
 * added by the second purchase's voucher number, and the merge is run with the button. Every check
 * after the merge polls with await rather than asserting once.
 */
package px.peasx.v20.pos.entr.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.models.Ledgers;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Purchase;

/**
 * Merging a second purchase of the same supplier into the first: the first holds all four lines
 * and their total, the second is gone, and the stock is as before.
 */
class InvoiceMargeTest {

    @Test
    void secondPurchaseIsMergedIntoTheFirst() {
        EntryKit.ready();
        long a = EntryKit.item("MRG-A", 100, 18, 0), b = EntryKit.item("MRG-B", 50, 5, 0);
        Ledgers party = EntryKit.party("MRG PARTY", false, "");
        long first = EntryKit.enter(new Purchase(), party, "MRG-A", 2, "MRG-B", 3);
        long second = EntryKit.enter(new Purchase(), party, "MRG-A", 1, "MRG-B", 1);
        // Stock after both purchases: 2 + 1 = 3 of A and 3 + 1 = 4 of B.
        await(() -> EntryKit.stock(a) == 3 && EntryKit.stock(b) == 4);
        await(() -> new Vch_Master_Loader().loadById(second).getLedgerId() == party.getId());

        InvoiceMarge m = new InvoiceMarge(first);
        assertEquals(2, m.items.getRowCount());
        m.addSource(new Vch_Master_Loader().loadById(second).getVoucherNo());
        assertEquals(1, m.table.getRowCount());
        m.btnMerge.doClick();
        await(() -> new InvVoucher_Loader().byMasterId(first).size() == 4);
        // A loaded id of 0 is taken to mean that the second master no longer exists.
        await(() -> new Vch_Master_Loader().loadById(second).getId() == 0);
        // 200 + 150 + 100 + 50 with 36 + 7.50 + 18 + 2.50 tax
        await(() -> new Vch_Master_Loader().loadById(first).getGrandTotal() == 564);
        // The merge moves the lines without changing quantities, so the stock must stay at the
        // same 3 and 4.
        await(() -> EntryKit.stock(a) == 3 && EntryKit.stock(b) == 4);
    }
}
