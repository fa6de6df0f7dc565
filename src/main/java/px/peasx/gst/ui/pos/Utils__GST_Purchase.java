/*
 * Drives a purchase GST report window: it styles a table, loads GST rows for a date range off the
 * event thread, fills the table while summing totals, and shows those totals in labels. Callers
 * set up the three setupUI overloads first. preparePrint then hands the same table, labels and
 * pickers to a GST_Sale_Print, and setShortcuts binds F5 to loadAll, Enter to opening the selected
 * purchase and Ctrl+E to exportXls. Totals live in fields shared by setTableItem and setSummary,
 * so the two must run in that order.
 */
package px.peasx.gst.ui.pos;

import app.utils.xtra.Duration;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import gst.db.sale.Gst_Sale_Loader;
import gst.model.PosGST;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.v20.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GST_Purchase {

    public Utils__GST_Purchase(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the master id, hidden from view but still read by the Enter shortcut; columns
     * 5 to 11 hold formatted amounts and are right aligned.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(0);
        tStyle.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.autoResize();
    }

    public void setupUI(JLabel L_Taxable,
            JLabel L_IGST, JLabel L_CGST, JLabel L_SGST, JLabel L_TotalTax,
            JLabel L_Invoice, JLabel L_InterStte, JLabel L_IntraState) {
        this.L_Taxable = L_Taxable;
        this.L_IGST = L_IGST;
        this.L_CGST = L_CGST;
        this.L_SGST = L_SGST;
        this.L_TotalTax = L_TotalTax;
        this.L_Invoice = L_Invoice;
        this.L_InterStte = L_InterStte;
        this.L_IntraState = L_IntraState;
    }

    /**
     * Starts the range at the current month: element 0 of the returned pair goes to the start
     * picker and element 1 to the end picker.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;
        long[] duration = new Duration().getThisMonth();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);

    }

    /**
     * Needs the labels and pickers set first, because it passes their current references; print()
     * fails on a null print field unless this has run.
     */
    public void preparePrint() {
        print = new GST_Sale_Print(frame, table);
        print.setUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax,
                L_Invoice, L_InterStte, L_IntraState);
        print.setUI(pikerFrom, pikerTo);
    }

    public void setShortcuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(pikerFrom);
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadAll();
                    }
                });
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Reads the hidden id from column 0 of the selected row, so it expects a
                        // row to be selected and that cell to hold a numeric string.
                        long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                        new WindowOpener(frame).OpenDown(new Purchase(id));
                    }
                });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportXls();
                    }
                });
    }

    /**
     * The query runs on a worker thread and assigns list; done() then runs on the event thread
     * after that step finishes, rebuilding the table and labels. If the query throws, done() still
     * runs and shows the previous list.
     */
    public void loadAll() {
        SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                DateSetter ds = new DateSetter();
                // Widens the picked dates to the first millisecond of the start day and the last
                // of the end day, so both end days are included.
                long from = ds.getFirstMillisOfDay(pikerFrom);
                long to = ds.getLastMillisOfDay(pikerTo);
                list = new Gst_Sale_Loader().loadGST_Purchase(from, to);
                return null;
            }

            @Override
            protected void done() {
                setTableItem();
                setSummary();
            }
        };
        loader.execute();
    }

    /**
     * Totals are reset before the empty check, so an empty result leaves zeros and a cleared
     * table.
     */
    public void setTableItem() {
        tStyle.clearRows();
        DateSetter ds = new DateSetter();

        taxable = new BigDecimal("0");
        igst = new BigDecimal("0");
        cgst = new BigDecimal("0");
        sgst = new BigDecimal("0");
        cess = new BigDecimal("0");
        total = new BigDecimal("0");
        interstate = 0;

        if (list.isEmpty()) {
            return;
        }
        for (PosGST item : list) {
            // The inter-state flag picks the tax columns: a row containing "Y" counts toward
            // interstate and adds its integrated tax to igst, while one containing "N" adds
            // central and state tax to cgst and sgst. Example: a Y row with IGST 18 and an N row
            // with CGST 9 and SGST 9 give igst 18, cgst 9, sgst 9 and interstate 1.
            interstate = item.getIsInterState().contains("Y") ? interstate + 1 : interstate + 0;
            // Going through String.valueOf builds the BigDecimal from the value's printed decimal
            // form rather than its binary expansion.
            taxable = taxable.add(new BigDecimal(String.valueOf(item.getTaxableValue())));
            igst = igst.add(item.getIsInterState().contains("Y")
                    ? new BigDecimal(String.valueOf(item.getItaxAmount())) : new BigDecimal("0"));
            cgst = cgst.add(item.getIsInterState().contains("N")
                    ? new BigDecimal(String.valueOf(item.getCtaxAmount())) : new BigDecimal("0"));
            sgst = sgst.add(item.getIsInterState().contains("N")
                    ? new BigDecimal(String.valueOf(item.getStaxAmount())) : new BigDecimal("0"));
            cess = cess.add(new BigDecimal(item.getCessAmount()));
            // total adds each row's integrated tax amount whatever its flag, the same value shown
            // in the last column.
            total = total.add(new BigDecimal(String.valueOf(item.getItaxAmount())));

            model.addRow(new Object[]{
                item.getMasterId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getLedgerName(),
                item.getGstNo(),
                df.format(item.getTaxableValue()),
                df.format(item.getItaxRate()),
                item.getIsInterState().contains("Y") ? df.format(item.getItaxAmount()) : "",
                item.getIsInterState().contains("N") ? df.format(item.getCtaxAmount()) : "",
                item.getIsInterState().contains("N") ? df.format(item.getStaxAmount()) : "",
                df.format(item.getCessAmount()),
                df.format(item.getItaxAmount())
            });
        }
        model.fireTableDataChanged();
    }
    /**
     * Shows the totals left by setTableItem with two decimals, so 1234.5 becomes 1234.50. The
     * intra-state count is the invoice count minus interstate, so any row whose flag lacks "Y"
     * counts as intra-state.
     */
    private void setSummary() {
        L_Taxable.setText(df.format(taxable.doubleValue()));
        L_IGST.setText(df.format(igst.doubleValue()));
        L_CGST.setText(df.format(cgst.doubleValue()));
        L_SGST.setText(df.format(sgst.doubleValue()));
        L_TotalTax.setText(df.format(total.doubleValue()));
        L_Invoice.setText("" + list.size());
        L_InterStte.setText("" + interstate);
        L_IntraState.setText(String.valueOf(list.size() - interstate));
    }

    public void print() {
        print.print("GST PURCHASE REPORT");
    }

    /**
     * Nothing is written if the directory dialog is cancelled. Columns 1 to 11 are exported under
     * the given headers, leaving out the hidden id column, to a file named GST_Purchase inside the
     * chosen directory.
     */
    public void exportXls() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {
            int col[] = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            String[] colName = new String[]{
                "DATE", "INV NO.", "LEDGER/PARTY", "GSTIN",
                "TAXABLE VALUE", "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST"};
            Table_To_Excel tte = new Table_To_Excel()
                    .setTable(table)
                    .setColumns(col)
                    .setColumnNames(colName)
                    .setFileName(dc.getSelectedFile() + "/GST_Purchase");
            tte.export();
        }
    }

    GST_Sale_Print print;
    BigDecimal taxable;
    BigDecimal igst;
    BigDecimal cgst;
    BigDecimal sgst;
    BigDecimal cess;
    BigDecimal total;
    /**
     * Count of rows whose inter-state flag contains "Y", set by setTableItem and read by
     * setSummary.
     */
    int interstate;
    int intrastate;

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Starts empty so setTableItem and setSummary work before the first load; each load replaces
     * it whole.
     */
    ArrayList<PosGST> list = new ArrayList<>();
    DefaultTableModel model;
    JTable table;
    TableStyle tStyle;
    JLabel L_Taxable;
    JLabel L_IGST;
    JLabel L_CGST;
    JLabel L_SGST;
    JLabel L_TotalTax;
    JLabel L_Invoice;
    JLabel L_InterStte;
    JLabel L_IntraState;

    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;
    JInternalFrame frame;
}
