package px.peasx.v20.pos.daybook;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTable;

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
        totals();
        // The order matters: setupTable sets the model and style, and setupUI sets the date
        // pickers and default range. load() reads both, so it must run after them.
        hack = new Day__Book(this);
        hack.setupTable(Tbl_Table);
        // the columns share the width rather than keep the header widths fitted while empty
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        hack.setupUI(dt_from, dt_to, TF_Search);
        load();
        // Shortcuts and the filter come after setupUI because they use TF_Search and dateFrom,
        // which are assigned there.
        hack.addShortCuts();
        hack.setTableFilter();
        new WinKeysAction(this).setF5(this::load);
    }

    @Override
    protected void load() {
        hack.LoadDatewise();
        // F5 reruns both calls, so the total labels always follow the range just loaded.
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

    /**
     * The totals in two lines of three kinds, each kind with its count and amount.
     */
    private void totals() {
        String[] names = {"VOUCHERS", "SALE", "PURCHASE", "CHALLAN", "SALE RETURN", "PURCHASE RETURN"};
        JLabel[] values = {L_Invoice, L_Amount, L_Invoice_Sale, L_Amount_Sale, L_Invoice_Purchase, L_Amount_Purchase,
            L_Invoice_Challan, L_Amount_Challan, L_Invoice_SR, L_Amount_SR, L_Invoice_PR, L_Amount_PR};
        P_Totals.setLayout(new GridBagLayout());
        for (int i = 0; i < names.length; i++) {
            // values holds a count label and an amount label for each kind, so kind i uses
            // values[2 * i] and values[2 * i + 1]. Its order must match names.
            JLabel[] cells = {new JLabel(names[i]), values[2 * i], values[2 * i + 1]};
            for (int j = 0; j < 3; j++) {
                GridBagConstraints g = new GridBagConstraints();
                // Each line holds three kinds of three cells each. For example, kind 4 (SALE
                // RETURN) gets gridy 4 / 3 = 1 and gridx 1 * 3 + j = 3 to 5.
                g.gridx = i % 3 * 3 + j;
                g.gridy = i / 3;
                g.anchor = j == 0 ? GridBagConstraints.WEST : GridBagConstraints.EAST;
                g.insets = new Insets(1, j == 0 ? 24 : 6, 1, 6);
                if (j > 0) {
                    cells[j].setFont(new Font("Tahoma", Font.BOLD, 16));
                }
                P_Totals.add(cells[j], g);
            }
        }
    }

    Day__Book hack;
    JLabel L_Invoice = new JLabel(), L_Amount = new JLabel(), L_Invoice_Sale = new JLabel(), L_Amount_Sale = new JLabel(),
            L_Invoice_Purchase = new JLabel(), L_Amount_Purchase = new JLabel(), L_Invoice_Challan = new JLabel(),
            L_Amount_Challan = new JLabel(), L_Invoice_SR = new JLabel(), L_Amount_SR = new JLabel(),
            L_Invoice_PR = new JLabel(), L_Amount_PR = new JLabel();
}
