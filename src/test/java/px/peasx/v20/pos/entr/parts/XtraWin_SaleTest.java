/*
 * Runs the extra-details window of a saved sale against the test database and checks what its save
 * leaves behind. The first test builds POS_Components by hand from the stored master. The second
 * reopens the sale in its entry frame and opens the window through the frame's CTRL_M action. Both
 * press btnSave, then poll with await until the reloaded master and the party balance show the new
 * figures.
 */
package px.peasx.v20.pos.entr.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.db.ledger.loader.LedgerBalance;
import accounts.models.Ledgers;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * A freight charge and transport details given on the extra-details window of a saved sale
 * are saved with it and charged to the party; a bill discount given there lowers the tax.
 */
class XtraWin_SaleTest {

    @Test
    void chargeAndTransportAreSavedAndCharged() {
        EntryKit.ready();
        EntryKit.item("XTR-A", 100, 18, 10);
        EntryKit.item("XTR-B", 50, 5, 10);
        Ledgers party = EntryKit.party("XTR PARTY", true, "");
        long id = EntryKit.enter(new Sale(), party, "XTR-A", 2, "XTR-B", 3);
        // 2 × 100 + 18 % is 236 and 3 × 50 + 5 % is 157.50, so 393.50, which goes to the even
        // rupee, 394.
        await(() -> new LedgerBalance().getBalance(party.getId()) == 394);

        // The window reads everything from these components: the stored master, its tax-inclusive
        // flag kept as the text YES, the sale ledger type, and, once the master is set, its lines.
        POS_Components comp = new POS_Components(new JInternalFrame(), new POSObserver__Adapter());
        comp.setMaster(new Vch_Master_Loader().loadById(id));
        comp.setInclusiveOfTax("YES".equals(comp.getMaster().getInclusiveOfTaxes()));
        comp.setLedgerVchType(POS_Ledger.VCH_TYPE__SALE);
        comp.loadItems();
        XtraWin_Sale w = new XtraWin_Sale(comp);
        // Fields 6 and 7 of tf1 take the charge name and amount, and fields 9 and 11 of tf2 the
        // transporter and vehicle number, as the reload below checks.
        w.tf1[6].setText("Freight");
        w.tf1[7].setText("50");
        w.tf2[9].setText("FAST CARRIERS");
        w.tf2[11].setText("KL-01-1234");
        w.btnSave.doClick();
        // 350 + 43.50 tax + 50 freight = 443.50, rounded to 444
        await(() -> {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            return m.getGrandTotal() == 444 && m.getChargedAmount() == 50
                    && m.getTransporterName().equals("FAST CARRIERS") && m.getVehicleNo().equals("KL-01-1234");
        });
        // The balance rising from 394 to 444 shows that the freight is charged to the party, not
        // only stored on the master.
        await(() -> new LedgerBalance().getBalance(party.getId()) == 444);
    }

    @Test
    void billDiscountLowersTheTax() {
        EntryKit.ready();
        EntryKit.item("XTR-PEN", 10, 12, 10);
        EntryKit.item("XTR-BOOK", 50, 18, 10);
        long id = EntryKit.enter(new Sale(), EntryKit.party("XTR DISC", true, ""), "XTR-PEN", 6, "XTR-BOOK", 2);
        // 6 × 10 at 12 % gives 7.20 tax and 2 × 50 at 18 % gives 18, so 25.20 before any discount.
        await(() -> new Vch_Master_Loader().loadById(id).getTaxAmount() == 25.2);

        // Ctrl+M on the sale opened again, 10 % off: taxable 144, tax 6.48 + 16.20 on the master and
        // on the lines (the printed invoice lists them)
        Sale sale = new Sale(id);
        // Adding the frame to a desktop pane gives getDesktopPane a value, and the window that
        // CTRL_M opens is then taken from that pane's frames.
        new JDesktopPane().add(sale);
        EntryKit.flush();
        EntryKit.onEdt(() -> sale.getActionMap().get("CTRL_M").actionPerformed(null));
        XtraWin_Sale w = (XtraWin_Sale) sale.getDesktopPane().getAllFrames()[0];
        w.tf1[4].setText("10");
        EntryKit.onEdt(() -> w.btnSave.doClick());
        assertEquals(144, w.pos.getMaster().getTaxableValue(), 1e-9);
        assertEquals(22.68, w.pos.getMaster().getTaxAmount(), 1e-9);
        await(() -> {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            // 144 + 22.68 = 166.68 goes to 167; line taxes are summed with a tolerance because
            // adding 6.48 and 16.20 as doubles need not give 22.68 exactly.
            return m.getTaxableValue() == 144 && m.getTaxAmount() == 22.68 && m.getGrandTotal() == 167
                    && Math.abs(new InvVoucher_Loader().byMasterId(id).stream().mapToDouble(InvVoucher::getTaxAmount).sum() - 22.68) < 1e-9;
        });
    }
}
