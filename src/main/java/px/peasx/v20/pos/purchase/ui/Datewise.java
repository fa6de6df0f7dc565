package px.peasx.v20.pos.purchase.ui;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.purchase.utils.Popup__Purchase_Datewise;
import px.peasx.v20.pos.purchase.utils.Utils__Datewise;

import uiAction.win.WinKeysAction;

/**
 * Purchases between two dates with their totals. Typing in the search field filters the rows,
 * Enter in it finds the purchases of a party by name; Enter on a row opens the purchase, Delete
 * deletes it, Ctrl+T shows its tax; the right-click menu has edit, tax, merge and delete.
 */
public class Datewise extends ReportFrame {

    public Datewise() {
        super("PURCHASE | DATEWISE", true, "ID", "DATE", "VCH TYPE", "INVOICE NO", "LEDGER ID", "LEDGER A/C",
                "SUPPLIER INV NO", "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL");
        L_Keys.setText("ENTER = OPEN   DELETE = DELETE   CTRL+T = TAX   F3 = SEARCH   F5 = RELOAD   RIGHT CLICK = MORE");
        hack = new Utils__Datewise(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to, TF_Search);
        load();
        hack.addShortCuts();
        hack.setTableFilter();
        Tbl_Table.setComponentPopupMenu(new Popup__Purchase_Datewise(this, Tbl_Table));
        TF_Search.addActionListener(e -> {
            hack.LoadSearch();
            totals();
        });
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

    Utils__Datewise hack;
    JLabel L_Invoice = total("INVOICE"), L_ItemTotal = total("ITEM TOTAL"), L_Discount = total("DISCOUNT"),
            L_Adjustment = total("ADJUSTMENT"), L_Tax = total("TAX"), L_GrandTotal = total("GRAND TOTAL");
}
