package px.peasx.v20.pos.quot.ui;

import accounts.ledger_master.Ledger_MasterLoader;

import javax.swing.JLabel;
import javax.swing.JTable;

import pos.ui.common.ReportFrame;
import pos.ui.common.TableTotals;

import px.peasx.v20.pos.quot.utils.Utils__QUO_Partywise;

/**
 * The quotations of one party between two dates, with their count and sum. Enter opens a
 * quotation.
 */
public class QUO_Partywise extends ReportFrame {

    /**
     * from and to are epoch milliseconds; 0 stands for the start or end of this year.
     */
    public QUO_Partywise(long ledgerId, long from, long to) {
        super("QUOTATION | PARTYWISE", true, "ID", "DATE", "QUOTATION NO", "LEDGER A/C", "BILL NO / DATE",
                "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL");
        this.ledgerId = ledgerId;
        // The ledger is looked up once, here, just to name the party in the title.
        L_Title.setText("QUOTATION | " + new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId).getLedgerName());
        hideSearch();
        L_Keys.setText("ENTER = OPEN");
        hack = new Utils__QUO_Partywise(this, ledgerId);
        hack.setupTable(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        hack.setUpUI(L_GrandTotal, L_Invoice);
        // A from or to of 0 selects this year's start or end, as the constructor documentation
        // describes.
        hack.setupUI(dt_from, dt_to, new long[]{from, to});
        TableTotals.follow(model, L_Invoice, -1, "0");
        // Index 7 is GRAND TOTAL in the header list, counting ID as 0.
        TableTotals.follow(model, L_GrandTotal, 7, "0.00");
        hack.addShortCuts();
        // This load runs after the table, labels, pickers and shortcuts are all set up, because
        // the loader reads them.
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

    Utils__QUO_Partywise hack;
    JLabel L_Invoice = total("QUOTATION"), L_GrandTotal = total("GRAND TOTAL");
}
