package px.peasx.gst.ui.pos;

/**
 * The GST register of sale returns (credit notes) over a date range, one row per tax rate of each
 * return. Enter opens the return.
 */
public class GST_Sales_Return extends GST_Register {

    public GST_Sales_Return() {
        // INTER STATE fills column 5, which gives 13 columns, so unlike the purchase registers no
        // empty column is added or hidden.
        super("GST | SALE RETURN REGISTER", "ID", "DATE", "INV NO.", "LEDGER/PARTY", "GSTIN", "INTER STATE",
                "TAXABLE VALUE", "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST");
        ctrl = new Utils__GST_Sales_Return(this);
        ctrl.setupUI(Tbl_Table);
        ctrl.setupUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterState, L_IntraState);
        ctrl.setupUI(dt_from, dt_to);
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
        // Uses the print object that preparePrint set up. Before that call the field is null.
        ctrl.print.print("CREDIT NOTE GST REPORT");
    }

    @Override
    protected void exportToXL() {
        ctrl.exportXls();
    }

    Utils__GST_Sales_Return ctrl;
}
