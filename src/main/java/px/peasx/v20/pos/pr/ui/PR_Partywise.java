package px.peasx.v20.pos.pr.ui;

import javax.swing.JLabel;
import javax.swing.JTable;

import pos.ui.common.ReportFrame;
import pos.ui.common.TableTotals;

import px.peasx.v20.pos.pr.utils.Utils__PR_Partywise;

/**
 * The purchase returns of one supplier between two dates (this year at first), with their count
 * and sum. F3 picks the supplier among those with purchase returns; Enter opens a return.
 */
public class PR_Partywise extends ReportFrame {

    /**
     * Ledger id 0 means no ledger is chosen yet, so nothing is loaded until one is picked.
     */
    public PR_Partywise() {
        this(0);
    }

    public PR_Partywise(long ledgerId) {
        super("PURCHASE RETURN | PARTYWISE", true, "ID", "DATE", "INVOICE NO", "LEDGER A/C",
                "PURCHASE INV NO / DATE", "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL");
        ledgerSearch("PURCHASE RETURN");
        L_Keys.setText("ENTER = OPEN   F3 = SELECT LEDGER");
        TableTotals.follow(model, L_Invoice, -1, "0");
        TableTotals.follow(model, L_GrandTotal, 7, "0.00");
        // {0, 0} makes the pickers start at this year's start and end.
        wire(new long[]{0, 0});
        if (ledgerId == 0) {
            showGlass();
        } else {
            loadLedger(ledgerId);
        }
    }

    /**
     * The controller is made for one ledger: a newly picked ledger gets a new one, on the dates
     * shown.
     */
    private void wire(long[] range) {
        hack = new Utils__PR_Partywise(this, ledgerId);
        hack.setupTable(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        hack.setUpUI(L_GrandTotal, L_Invoice);
        hack.setupUI(dt_from, dt_to, range);
        hack.addShortCuts();
        wired = ledgerId;
    }

    @Override
    protected void load() {
        // A changed ledger gets a new controller that keeps the dates now in the pickers; the same
        // ledger reuses the existing one.
        if (wired != ledgerId) {
            wire(new long[]{dt_from.getDateInMillis(), dt_to.getDateInMillis()});
        }
        hack.loadDatewise();
    }

    @Override
    protected void Print() {
        hack.print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__PR_Partywise hack;
    /**
     * Ledger id that the current controller was built for.
     */
    long wired;
    JLabel L_Invoice = total("INVOICE"), L_GrandTotal = total("GRAND TOTAL");
}
