/*
 * Saves a sale through EntryKit, then builds POS_Components by hand from the saved master (the
 * master, its tax-inclusion flag, the sale ledger type and the items), so that Sale_Receipt can be
 * opened outside the sale window. The test sets the receipt's amount and discount, clicks save,
 * and reloads the master until its receipt fields match.
 */
package px.peasx.v20.pos.entr.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.models.Ledgers;

import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Cash received against a saved sale is kept on it: the cash ledger, the amount and the paid
 * amount; the discount given there lowers the tax.
 */
class Sale_ReceiptTest {

    @Test
    void cashReceivedIsSavedOnTheSale() {
        EntryKit.ready();
        EntryKit.item("RCP-A", 100, 18, 10);
        EntryKit.item("RCP-B", 50, 5, 10);
        Ledgers party = EntryKit.party("RCP PARTY", true, "");
        long id = EntryKit.enter(new Sale(), party, "RCP-A", 2, "RCP-B", 3);
        // Waits for the sale's grand total to be saved before the components load the master.
        await(() -> new Vch_Master_Loader().loadById(id).getGrandTotal() == 394);

        POS_Components comp = new POS_Components(new JInternalFrame(), new POSObserver__Adapter());
        comp.setMaster(new Vch_Master_Loader().loadById(id));
        // The inclusive flag comes from the saved master, not from a default, so the receipt
        // treats tax the same way the sale did.
        comp.setInclusiveOfTax("YES".equals(comp.getMaster().getInclusiveOfTaxes()));
        comp.setLedgerVchType(POS_Ledger.VCH_TYPE__SALE);
        comp.loadItems();
        Sale_Receipt r = new Sale_Receipt(comp);
        assertEquals("394.0", r.TF_Receivable.getText());
        assertEquals("CASH", r.Box_Ledger.getSelectedItem().toString());
        r.TF_Receivable.setText("300");
        r.TF_DiscP.setText("10");
        r.btnSave.doClick();
        // A 10% discount on 200 + 150 leaves 180 + 135 = 315 taxable. The tax is then 18% of 180 =
        // 32.40 plus 5% of 135 = 6.75, which gives 39.15.
        await(() -> {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            return m.getRcptTotal() == 300 && m.getRcptCash() == 300 && m.getRcptCashLedgerId() == 1
                    && m.getPaidAmount() == 300 && m.getTaxableValue() == 315 && Math.abs(m.getTaxAmount() - 39.15) < 1e-9;
        });
    }
}
