package px.peasx.v20.pos.quot.ui;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.quot.utils.Utils__QouDatewise;

/**
 * Quotations between two dates (this month at first) with their totals. Typing in the search field
 * finds quotations by party name; Enter opens a quotation.
 */
public class QUO_Datewise extends ReportFrame {

    /**
     * The two setupUI overloads set up the table and search field first, then the pickers. The
     * zeros select the default this-month range.
     */
    public QUO_Datewise() {
        super("QUOTATION | DATEWISE", true, "ID", "DATE", "QUOTATION NO", "LEDGER A/C", "BILL AMOUNT", "TAX AMOUNT",
                "GRAND TOTAL");
        L_Keys.setText("ENTER = OPEN   F3 = SEARCH");
        hack = new Utils__QouDatewise(this);
        hack.setupUI(Tbl_Table, TF_Search);
        hack.setupUI(dt_from, dt_to, new long[]{0, 0});
        hack.setupLabels(L_ItemTotal, L_Tax, L_GrandTotal, L_Invoice);
        hack.addShortCuts();
        // This runs last because LoadDatewise reads the pickers and labels that were set up just
        // above.
        load();
    }

    @Override
    protected void load() {
        hack.LoadDatewise();
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__QouDatewise hack;
    /**
     * Field initializers run after the super call and before the constructor body, so these labels
     * exist when setupLabels is called.
     */
    JLabel L_Invoice = total("QUOTATION"), L_ItemTotal = total("ITEM TOTAL"), L_Tax = total("TAX"),
            L_GrandTotal = total("GRAND TOTAL");
}
