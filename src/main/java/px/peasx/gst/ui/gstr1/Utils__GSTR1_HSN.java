/*
 * Shows a date-ranged summary in a Swing table and totals its amount columns into labels. Both
 * setupUI methods must run first: one binds and styles the table, the other stores the date
 * pickers and total labels. loadAll fetches rows from R1_HSN for the picked range on a background
 * thread. Then, on the event thread, PopulateTable rebuilds the table from the shared list and
 * loadTotal sums the rebuilt rows into the labels.
 */
package px.peasx.gst.ui.gstr1;

import app.utils.xtra.Decimals;

import conf.Application;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.gst.gen.gstr1.R1_HSN;

import uistyle.table.style.TableStyle;

public class Utils__GSTR1_HSN {

    int interstate, intrastate;

    BigDecimal invoiceValue, taxable, igst, cgst, sgst, cess, total;

    // main-gui-components
    DefaultTableModel model;
    TableStyle tStyles;
    JTable table;
    JInternalFrame frame;

    public Utils__GSTR1_HSN(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Binds the table and its DefaultTableModel, which later row edits and totals go through.
     * Column 0 is hidden, and columns 4 to 11 are right aligned because they hold amounts.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyles = new TableStyle(table);

        tStyles.changeHeader();

        tStyles.HideColumn(0);

        tStyles.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.autoResize();
    }

    /**
     * Keeps references only. loadAll reads the pickers and loadTotal writes the labels, so this
     * must be called before either one.
     */
    public void setupUI(
            JXDatePicker dateFrom, JXDatePicker dateTo, JLabel L_TotalValue,
            JLabel L_Taxable, JLabel L_Cgst, JLabel L_Sgst, JLabel L_Igst,
            JLabel L_Cess, JLabel L_Invoice) {

        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;
        this.L_TotalValue = L_TotalValue;
        this.L_Taxable = L_Taxable;
        this.L_Cgst = L_Cgst;
        this.L_Sgst = L_Sgst;
        this.L_Igst = L_Igst;
        this.L_Cess = L_Cess;
        this.L_Invoice = L_Invoice;
    }

    public void loadAll() {

        // loads the HSN summary in the background, then fills the table and totals
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // The range runs from the start of the first day to the last millisecond of the
                // last day, so both end dates are fully included.
                long from = new DateSetter().getFirstMillisOfDay(pikerFrom);
                long to = new DateSetter().getLastMillisOfDay(pikerTo);
                // The list is replaced only if getList returns. If it throws, the old rows stay in
                // list, and done still runs because SwingWorker calls it however doInBackground
                // ends.
                list = new R1_HSN(from, to).getList();
                return null;
            }

            @Override
            protected void done() {
                // PopulateTable must come first, because loadTotal reads the rows now in the
                // table, not the list.
                PopulateTable();
                loadTotal();
            }
        };

        worker.execute();

    }

    public void PopulateTable() {
        // Rows are cleared before the empty check, so an empty result leaves a blank table, and
        // loadTotal then shows 0.00 in every label and "0".
        tStyles.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (Object[] item : list) {
            model.addRow(item);
        }

        model.fireTableDataChanged();
    }

    /**
     * Starts every sum at zero and adds columns 5 to 11 of each table row. For example, taxable
     * values of 100.00 and 50.50 in column 6 show "150.50" in L_Taxable. L_TotalValue shows the
     * sum of column 5, and L_Invoice shows the row count.
     */
    public void loadTotal() {

        invoiceValue = BigDecimal.ZERO;
        taxable = BigDecimal.ZERO;
        igst = BigDecimal.ZERO;
        cgst = BigDecimal.ZERO;
        sgst = BigDecimal.ZERO;
        cess = BigDecimal.ZERO;
        total = BigDecimal.ZERO;

        BigDecimal _invoiceValue;
        BigDecimal _taxable;
        BigDecimal _igst;
        BigDecimal _cgst;
        BigDecimal _sgst;
        BigDecimal _cess;
        BigDecimal _total;

        for (int i = 0; i < table.getRowCount(); i++) {
            _invoiceValue = tStyles.getBigDecimal(i, 5);
            _taxable = tStyles.getBigDecimal(i, 6);
            _igst = tStyles.getBigDecimal(i, 7);
            _cgst = tStyles.getBigDecimal(i, 8);
            _sgst = tStyles.getBigDecimal(i, 9);
            _cess = tStyles.getBigDecimal(i, 10);
            _total = tStyles.getBigDecimal(i, 11);

            invoiceValue = invoiceValue.add(_invoiceValue);
            taxable = taxable.add(_taxable);
            igst = igst.add(_igst);
            cgst = cgst.add(_cgst);
            sgst = sgst.add(_sgst);
            cess = cess.add(_cess);
            total = total.add(_total);
        }

        L_TotalValue.setText(Decimals.get2(invoiceValue));
        L_Taxable.setText(Decimals.get2(taxable));
        L_Igst.setText(Decimals.get2(igst));
        L_Cgst.setText(Decimals.get2(cgst));
        L_Sgst.setText(Decimals.get2(sgst));
        L_Cess.setText(Decimals.get2(cess));
        L_Invoice.setText(String.valueOf(table.getRowCount()));
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Starts empty so PopulateTable works before any load; each load swaps in a new list rather
     * than adding to it.
     */
    ArrayList<Object[]> list = new ArrayList<Object[]>();

    JLabel L_TotalValue, L_Taxable, L_Cgst, L_Sgst, L_Igst, L_Cess, L_Invoice; // bottom total.
    JXDatePicker pikerFrom, pikerTo;

}
