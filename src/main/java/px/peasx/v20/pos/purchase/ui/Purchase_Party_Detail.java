package px.peasx.v20.pos.purchase.ui;

import javax.swing.JTable;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.purchase.utils.Utils__Purchase_Party_Detail;

/**
 * The purchases of one supplier between two dates with their totals. F3 picks the supplier among
 * those with purchases; Enter opens a purchase. The party summary opens it on a supplier.
 */
public class Purchase_Party_Detail extends ReportFrame {

    public Purchase_Party_Detail() {
        // No ledger, and both dates at their defaults. With ledger 0 the constructor takes the
        // showGlass branch instead of loadLedger.
        this(0, 0, 0);
    }

    /**
     * from and to are epoch milliseconds; 0 stands for the first of this month and today.
     */
    public Purchase_Party_Detail(long ledgerId, long from, long to) {
        super("PURCHASE | PARTYWISE", true, "ID", "DATE", "INVOICE NO", "SUPPL INV NO", "SUPPL INV DATE", "ORDER NO",
                "ORDER DATE", "ITEM TOTAL", "MRP TOTAL", "BILLED AMOUNT", "DISCOUNT", "TAX AMOUNT", "ADJUSTMENT",
                "CHARGED", "GRAND TOTAL");
        ledgerSearch("PURCHASE");
        L_Keys.setText("ENTER = OPEN   F3 = SELECT LEDGER");
        hack = new Utils__Purchase_Party_Detail(this);
        hack.setupTable(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        style(model.getColumnCount(), 0);
        hack.setUpUI(total("INVOICE"), total("ITEM TOTAL"), total("MRP TOTAL"), total("BILLED"), total("DISCOUNT"),
                total("TAX"), total("CHARGED"), total("ADJUSTMENT"), total("GRAND TOTAL"));
        // from and to go to the helper unchanged, where 0 selects the default date.
        hack.setupUI(dt_from, dt_to, from, to);
        hack.addShortCuts();
        // A ledger id of 0 means none was given, so no supplier is loaded here.
        if (ledgerId == 0) {
            showGlass();
        } else {
            loadLedger(ledgerId);
        }
    }

    @Override
    protected void load() {
        // The inherited ledgerId is handed over on each load, so the query follows whatever
        // supplier the frame holds at that moment.
        hack.setLedger(ledgerId);
        hack.LoadDatewise(dt_from, dt_to);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__Purchase_Party_Detail hack;
}
