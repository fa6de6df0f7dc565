/*
 * Uses Datewise's table, totals, Enter handling and load for one party's sales. It changes only
 * where the rows come from and the printed title. ledgerId comes from the base frame's ledger
 * search.
 */
package px.peasx.v20.pos.sale.ui;

import java.util.ArrayList;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale.Sale_ListLoader;

/**
 * The sales of one party between two dates. F3 picks the party from those that have sales.
 */
public class Sale_Party_Monthly extends Datewise {

    public Sale_Party_Monthly() {
        super("SALE | PARTYWISE");
        init();
        // With no party given, the frame shows the glass and waits for a ledger to be picked.
        showGlass();
    }

    public Sale_Party_Monthly(long ledgerId, long from, long to) {
        super("SALE | PARTYWISE");
        init();
        // The range is set before loadLedger, so it is in place when the ledger is loaded.
        dt_from.setDateInMillis(from);
        dt_to.setDateInMillis(to);
        loadLedger(ledgerId);
    }

    private void init() {
        L_Keys.setText("ENTER = VIEW INVOICE    F3 = SELECT LEDGER");
        ledgerSearch("SALE");
        defaultKeys();
    }

    @Override
    protected ArrayList<InvVoucherMaster> loadList() {
        // While ledgerId is 0, the list is empty, so load shows no rows, an invoice count of 0 and
        // totals of 0.00.
        return ledgerId == 0 ? new ArrayList<>() : new Sale_ListLoader().byParty(ledgerId, from(), to()).get();
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        // The printed title names the selected party from the ledger label.
        hm.put("PAGE_TITTLE", "SALE | " + L_Ledger.getText());
        return hm;
    }
}
