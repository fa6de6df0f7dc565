package px.peasx.v20.pos.quot.ui;

import pos.ui.common.ReportFrame;
import pos.ui.common.TableTotals;

import px.peasx.v20.pos.quot.utils.Utils__QUO_Party_Summary;

/**
 * One row per party with its number of quotations and their sum over a date range (this year at
 * first). Enter opens the party's quotations of the range, L its ledger statement.
 */
public class QUO_Party_Summary extends ReportFrame {

    public QUO_Party_Summary() {
        super("QUOTATION | PARTY SUMMARY", true, "ID", "LEDGER A/C", "QUOTATION", "GRAND TOTAL");
        L_Keys.setText("ENTER = VIEW PARTY   L = LEDGER STATEMENT   F3 = SEARCH");
        hack = new Utils__QUO_Party_Summary(this);
        hack.setupTable(Tbl_Table, TF_Search);
        hack.setupUI(dt_from, dt_to);
        // Columns 2 and 3 are QUOTATION and GRAND TOTAL in the header list, counting ID as 0.
        TableTotals.follow(model, total("QUOTATION"), 2, "0");
        TableTotals.follow(model, total("GRAND TOTAL"), 3, "0.00");
        hack.addShortCuts();
        load();
    }

    @Override
    protected void load() {
        // loadAll returns at once. The table fills later, the first time after an 800 ms delay.
        hack.loadAll();
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__QUO_Party_Summary hack;
}
