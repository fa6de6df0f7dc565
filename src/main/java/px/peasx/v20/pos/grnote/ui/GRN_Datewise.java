package px.peasx.v20.pos.grnote.ui;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.grnote.utils.Utils__GRN_Datewise;

import uiAction.win.WinKeysAction;

/**
 * Goods receipt notes between two dates with their totals. Typing in the search field filters the
 * rows, Enter in it finds the notes of a party by name; Enter on a row opens the note, Delete
 * deletes it, Ctrl+T shows its tax.
 */
public class GRN_Datewise extends ReportFrame {

    public GRN_Datewise() {
        super("GOODS RECEIPT NOTE | DATEWISE", true, "ID", "DATE", "VCH TYPE", "GRN NO", "LEDGER ID", "LEDGER A/C",
                "SUPPLIER INV NO", "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL");
        L_Keys.setText("ENTER = OPEN   DELETE = DELETE   CTRL+T = TAX   F3 = SEARCH   F5 = RELOAD");
        // setupTable must come before load, because loadTable uses the model and style it sets.
        // setupUI must also come first, because load reads the date pickers.
        hack = new Utils__GRN_Datewise(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to, TF_Search);
        load();
        // Shortcuts are added after setupUI, because they use the search field and the from
        // picker.
        hack.addShortCuts();
        hack.setTableFilter();
        // Enter replaces the loaded list with a party search, so the totals are recomputed from
        // that result.
        TF_Search.addActionListener(e -> {
            hack.LoadSearch();
            totals();
        });
        // F5 reloads by date and drops any party search result.
        new WinKeysAction(this).setF5(this::load);
    }

    @Override
    protected void load() {
        hack.LoadDatewise();
        totals();
    }

    private void totals() {
        hack.LoadTotal(L_Invoice, L_ItemTotal, L_Tax, L_GrandTotal, L_Discount, L_Adjustment);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__GRN_Datewise hack;
    JLabel L_Invoice = total("GRN"), L_ItemTotal = total("ITEM TOTAL"), L_Discount = total("DISCOUNT"),
            L_Adjustment = total("ADJUSTMENT"), L_Tax = total("TAX"), L_GrandTotal = total("GRAND TOTAL");
}
