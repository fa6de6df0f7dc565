/*
 * Shows one party's sale returns between two dates, titled with the ledger name loaded by its id.
 * Utils__SR_Partywise, given this frame and the ledger id, sets up the table, the dates and the
 * keys, and does the loading, printing and export. TableTotals keeps the invoice and grand total
 * labels in step with the table model.
 */
package px.peasx.v20.pos.salertrn.ui;

import accounts.ledger_master.Ledger_MasterLoader;

import javax.swing.JLabel;
import javax.swing.JTable;

import pos.ui.common.ReportFrame;
import pos.ui.common.TableTotals;

import px.peasx.v20.pos.salertrn.utils.Utils__SR_Partywise;

/**
 * The sale returns of one party between two dates (this year at first), with their count and
 * sum. Enter opens a sale return.
 */
public class SR_Partywise extends ReportFrame {

    public SR_Partywise(long ledgerId) {
        super("SALE RETURN | PARTYWISE", true, "ID", "DATE", "INVOICE NO", "LEDGER A/C", "SALE INV NO / DATE",
                "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL");
        this.ledgerId = ledgerId;
        L_Title.setText("SALE RETURN | " + new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId).getLedgerName());
        hideSearch();
        L_Keys.setText("ENTER = OPEN");
        hack = new Utils__SR_Partywise(this, ledgerId);
        hack.setupTable(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        hack.setUpUI(L_GrandTotal, L_Invoice);
        hack.setupUI(dt_from, dt_to, new long[]{0, 0});
        TableTotals.follow(model, L_Invoice, -1, "0");
        TableTotals.follow(model, L_GrandTotal, 7, "0.00");
        hack.addShortCuts();
        load();
    }

    @Override
    protected void load() {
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

    Utils__SR_Partywise hack;
    /**
     * These are field initializers, so they run after the ReportFrame constructor and before the
     * constructor body passes the labels to hack and TableTotals.
     */
    JLabel L_Invoice = total("INVOICE"), L_GrandTotal = total("GRAND TOTAL");
}
