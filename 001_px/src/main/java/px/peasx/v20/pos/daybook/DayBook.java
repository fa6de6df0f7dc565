package px.peasx.v20.pos.daybook;

import java.awt.GridLayout;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

/**
 * The vouchers of every kind between two dates, sales and purchase returns on the debit side,
 * purchases and sale returns on the credit side, with the count and amount of each kind. Enter
 * opens a voucher; typing in the search field filters the rows.
 */
public class DayBook extends ReportFrame {

    public DayBook() {
        super("DAY BOOK", true, "ID", "DATE", "VCH TYPE", "VOUCHER NO", "LEDGER A/C", "DEBIT", "CREDIT");
        L_Keys.setText("ENTER = OPEN   F3 = SEARCH   F5 = RELOAD");
        P_Totals.setLayout(new GridLayout(2, 12, 4, 2));
        hack = new Day__Book(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to, TF_Search);
        load();
        hack.addShortCuts();
        hack.setTableFilter();
        new WinKeysAction(this).setF5(this::load);
    }

    @Override
    protected void load() {
        hack.LoadDatewise();
        hack.LoadTotal(L_Invoice, L_Amount, L_Invoice_Sale, L_Amount_Sale, L_Invoice_Purchase, L_Amount_Purchase,
                L_Invoice_Challan, L_Amount_Challan, L_Invoice_SR, L_Amount_SR, L_Invoice_PR, L_Amount_PR);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Day__Book hack;
    // counts on the first line of the totals, amounts on the second
    JLabel L_Invoice = total("VOUCHERS"), L_Invoice_Sale = total("SALE"), L_Invoice_Purchase = total("PURCHASE"),
            L_Invoice_Challan = total("CHALLAN"), L_Invoice_SR = total("SALE RETURN"), L_Invoice_PR = total("PURCHASE RETURN"),
            L_Amount = total("AMOUNT"), L_Amount_Sale = total("SALE AMOUNT"), L_Amount_Purchase = total("PURCHASE AMOUNT"),
            L_Amount_Challan = total("CHALLAN AMOUNT"), L_Amount_SR = total("SALE RETURN AMOUNT"),
            L_Amount_PR = total("PURCHASE RETURN AMOUNT");
}
