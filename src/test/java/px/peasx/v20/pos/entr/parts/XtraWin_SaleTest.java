package px.peasx.v20.pos.entr.parts;

import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.db.ledger.loader.LedgerBalance;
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
 * A freight charge and transport details given on the extra-details window of a saved sale
 * are saved with it and charged to the party.
 */
class XtraWin_SaleTest {

    @Test
    void chargeAndTransportAreSavedAndCharged() {
        EntryKit.ready();
        EntryKit.item("XTR-A", 100, 18, 10);
        EntryKit.item("XTR-B", 50, 5, 10);
        Ledgers party = EntryKit.party("XTR PARTY", true, "");
        long id = EntryKit.enter(new Sale(), party, "XTR-A", 2, "XTR-B", 3);
        await(() -> new LedgerBalance().getBalance(party.getId()) == 394);

        POS_Components comp = new POS_Components(new JInternalFrame(), new POSObserver__Adapter());
        comp.setMaster(new Vch_Master_Loader().loadById(id));
        comp.setLedgerVchType(POS_Ledger.VCH_TYPE__SALE);
        comp.loadItems();
        XtraWin_Sale w = new XtraWin_Sale(comp);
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
        await(() -> new LedgerBalance().getBalance(party.getId()) == 444);
    }
}
