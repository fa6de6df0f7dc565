package px.peasx.gst.ui.pos;

import uistyle.table.style.TableStyle;

/**
 * The GST register of purchase returns (debit notes) over a date range, one row per tax rate of
 * each return. Enter opens the return. The last column stays empty and hidden: the controller
 * styles 13 columns and the shared GST print reads 13.
 */
public class GST_Purchase_Return extends GST_Register {

    public GST_Purchase_Return() {
        super("GST | PURCHASE RETURN REGISTER", "ID", "DATE", "INV NO.", "LEDGER/PARTY", "GSTIN", "TAXABLE VALUE",
                "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST", "");
        ctrl = new Utils__GST_Purchase_Return(this);
        ctrl.setupUI(Tbl_Table);
        // Runs after setupUI, which right-aligns and sizes column 12. Rows carry values only up to
        // column 11, so this column never holds data.
        new TableStyle(Tbl_Table).HideColumn(12);
        ctrl.setupUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterState, L_IntraState);
        ctrl.setupUI(dt_from, dt_to);
        // Must follow the label and picker setupUI calls, since it passes those fields on to the
        // print object.
        ctrl.preparePrint();
        ctrl.setShortcuts();
        ctrl.loadAll();
        finish();
    }

    @Override
    public void loadAll() {
        ctrl.loadAll();
    }

    @Override
    protected void Print() {
        ctrl.print();
    }

    @Override
    protected void exportToXL() {
        ctrl.exportXls();
    }

    Utils__GST_Purchase_Return ctrl;
}
