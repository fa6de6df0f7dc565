package px.peasx.v20.pos.salertrn.ui;

import pos.ui.common.ReportFrame;
import pos.ui.common.TableTotals;

import px.peasx.v20.pos.salertrn.utils.Utils__SR_Party_Summary;

/**
 * One row per party with its number of sale returns and their sum over a date range (this year
 * at first). Enter opens the party's sale returns.
 */
public class SR_Party_Summary extends ReportFrame {

    public SR_Party_Summary() {
        super("SALE RETURN | PARTY SUMMARY", true, "ID", "LEDGER A/C", "INVOICE", "GRAND TOTAL");
        L_Keys.setText("ENTER = VIEW PARTY   F3 = SEARCH");
        hack = new Utils__SR_Party_Summary(this);
        hack.setupTable(Tbl_Table, TF_Search);
        hack.setupUI(dt_from, dt_to);
        // Indices 2 and 3 are the INVOICE and GRAND TOTAL headers passed to super. The count has
        // no decimals, and the amount uses two.
        TableTotals.follow(model, total("INVOICE"), 2, "0");
        TableTotals.follow(model, total("GRAND TOTAL"), 3, "0.00");
        hack.addShortCuts();
        // The load comes after setup, so the worker reads pickers that already hold this year's
        // range.
        load();
    }

    @Override
    protected void load() {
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

    Utils__SR_Party_Summary hack;
}
