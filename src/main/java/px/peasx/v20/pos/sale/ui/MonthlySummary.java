/*
 * Shows one row of sales per month, loaded by Utils__MonthlySummary, with totals and a graph.
 * LoadDefault builds the controller, hides the VALUE column, loads the rows, copies column 9 into
 * hidden column 10, and then fills the labels and keys. showGraph wraps the same model in a new
 * JTable that filters out the TOTAL row, and opens Sale_PartywiseYearly on it.
 */
package px.peasx.v20.pos.sale.ui;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.graph.Sale_PartywiseYearly;
import px.peasx.v20.pos.sale.utils.Utils__MonthlySummary;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * Sales of each month of the fiscal year and their total. Enter opens the month's sales; Ctrl+G
 * shows the months as a graph.
 */
public class MonthlySummary extends ReportFrame {

    public MonthlySummary() {
        super("SALE | MONTHLY SUMMARY", false, "#", "MONTH - YEAR", "INVOICE", "BILLED AMOUNT", "DISCOUNT AMOUNT",
                "CHARGED", "ADJUSTMENT", "TAXABLE", "TAX AMOUNT", "GRAND TOTAL", "VALUE");
        hideSearch();
        BtnView.setVisible(false);
        L_Keys.setText("ENTER = VIEW MONTH");
        JButton graph = new JButton("GRAPH [CTRL+G]");
        graph.addActionListener(e -> showGraph());
        addFilter(graph);
        LoadDefault();
    }

    private void LoadDefault() {
        utils = new Utils__MonthlySummary(this);
        utils.setupUI(Tbl_Table);
        // Hiding the column only affects the view, so VALUE stays in the model for the copy below
        // and for the graph.
        new TableStyle(Tbl_Table).HideColumn(VALUE);
        utils.LoadAll();
        // the graph plots column 10: the grand total of each month
        for (int row = 0; row < model.getRowCount(); row++) {
            // Column 9 is GRAND TOTAL. Any TOTAL row is copied as well, and the graph's filter
            // drops it.
            model.setValueAt(model.getValueAt(row, 9), row, VALUE);
        }
        utils.LoadTotal(total("INVOICE"), total("BILLED"), total("TAXABLE"), total("TAX"), total("GRAND TOTAL"),
                total("DISCOUNT"), total("CHARGED"), total("ADJUSTMENT"));
        utils.setShortcuts();
        // Ctrl+G runs the same showGraph as the button, so the two stay the same.
        new WinKeysAction(this).runOnKey(KeyEvent.VK_G, KeyEvent.CTRL_DOWN_MASK, "CTRL_G", this::showGraph);
    }

    /**
     * The graph reads the month rows of the table, without the TOTAL row.
     */
    private void showGraph() {
        // The new table uses the frame's model directly and makes no copy, so the graph sees the
        // current rows.
        JTable months = new JTable(model);
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(model);
        // The anchored pattern on column 1 matches only a cell that is exactly TOTAL, so every
        // month row passes the filter.
        sorter.setRowFilter(RowFilter.notFilter(RowFilter.regexFilter("^TOTAL$", 1)));
        months.setRowSorter(sorter);
        new WindowOpener(this).Open(new Sale_PartywiseYearly(months));
    }

    @Override
    protected void Print() {
        utils.Print();
    }

    @Override
    protected void exportToXL() {
        utils.exportToXL();
    }

    /**
     * This is the eleventh and last column, index 10, and it holds the copied grand total.
     */
    static final int VALUE = 10;
    Utils__MonthlySummary utils;
}
