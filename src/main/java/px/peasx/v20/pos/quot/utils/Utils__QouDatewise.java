/*
 * Backs a date-wise quotation report. It loads all quotations in the picked range, fills a table
 * with one row per voucher, and sums the item, tax, discount and grand totals that feed the
 * summary labels and the print parameters. Both setupUI overloads and setupLabels must run before
 * LoadDatewise, whose done step calls loadTable and then loadTotal. Typing in the search field
 * replaces the list with a text search and refills the table without updating the labels. Enter
 * opens the selected quotation by the id in hidden column 0.
 */
package px.peasx.v20.pos.quot.utils;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.quotation.QuotationList;
import px.peasx.v20.pos.entr.ui.Quotation;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__QouDatewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pkrFrom, pkrTo;
    JTextField tfSearch;
    JLabel L_Invoice;
    TableStyle ts;

    public Utils__QouDatewise(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tfSearch) {
        this.table = table;
        this.tfSearch = tfSearch;
        // The table must be backed by a DefaultTableModel, because rows are added through this
        // model.
        model = (DefaultTableModel) this.table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // Columns 4 to 6 hold amounts and are right-aligned.
        ts.cellAlign(4, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, ts.CELL_ALIGN_RIGHT);
        ts.clearRows();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long duration[]) {
        pkrFrom = dateFrom;
        pkrTo = dateTo;
        long[] cur_time = new Duration().getThisMonth();
        // A zero in duration falls back to the current month on that side; for example, {0, 0}
        // shows the whole current month.
        pkrFrom.setDateInMillis(duration[0] == 0 ? cur_time[0] : duration[0]);
        pkrTo.setDateInMillis(duration[1] == 0 ? cur_time[1] : duration[1]);
    }

    public void setupLabels(JLabel l_ItemTotal, JLabel l_TaxTotal, JLabel l_GrandTotal, JLabel l_InvoiceCount) {
        this.l_ItemTotal = l_ItemTotal;
        this.l_TaxTotal = l_TaxTotal;
        this.l_GrandTotal = l_GrandTotal;
        this.l_InvoiceCount = l_InvoiceCount;
    }

    /**
     * Every call waits the full delay of 1000 ms before the worker starts, since this class never
     * changes delay.
     */
    public void LoadDatewise() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The range covers whole days, from the first millisecond of the start date to the
                // last millisecond of the end date.
                long dateFrom = ds.getFirstMillisOfDay(pkrFrom);
                long dateTo = ds.getLastMillisOfDay(pkrTo);
                list = new QuotationList().getByDate(dateFrom, dateTo);
                return null;
            }

            @Override
            protected void done() {
                loadTable();
                // loadTotal must follow loadTable, because it reads the totals that loadTable has
                // just rebuilt.
                loadTotal();
            }
        };
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(worker, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    /**
     * Search runs immediately without the scheduled delay and ignores the picked date range.
     */
    private void search() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The search text is upper-cased before querying, and the result replaces the
                // shared list.
                list = new QuotationList().getSearch(tfSearch.getText().toUpperCase());
                return null;
            }

            @Override
            protected void done() {
                loadTable();
            }
        };
        worker.execute();
    }

    public void loadTotal() {
        // The totals fields are unset until loadTable has run at least once.
        l_InvoiceCount.setText("" + list.size());
        l_ItemTotal.setText(df.format(itemTotal.doubleValue()));
        l_TaxTotal.setText(df.format(taxTotal.doubleValue()));
        l_GrandTotal.setText(df.format(totalAmount.doubleValue()));
    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(pkrFrom);
        actions.setCtrlP(() -> Print());
        actions.setCtrlE(() -> exportToXL());

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.setENTER(() -> {
            // The id is read from hidden column 0 of the selected row.
            long __id = ts.getLong(table.getSelectedRow(), 0);

            new WindowOpener(frame.getDesktopPane()).OpenDown(new Quotation(__id));

        });

        // Each key release in the search field starts a new background search.
        new TFieldKeys(tfSearch)
                .onKeyRelease(() -> search());

    }

    public void exportToXL() {
        // Six headers for columns 1 to 6; the hidden id is not exported.
        String[] header = {"DATE", "INVOICE NO", "LEDGER A/C", "BILL AMOUNT", "TAX AMOUNT", "GRAND TOTAL"};
        int[] columns = {1, 2, 3, 4, 5, 6};
        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    public void loadTable() {

        ts.ClearRows();
        // All four totals restart at zero, so an empty list leaves the table cleared and each
        // total at zero.
        itemTotal = new BigDecimal("0");
        taxTotal = new BigDecimal("0");
        discount = new BigDecimal("0");
        totalAmount = new BigDecimal("0");
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucherMaster item : list) {
            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
            taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));
            // The discount is summed but not shown in the table; Print sends it as TOTAl_DISCOUNT.
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // Row layout: id, formatted date, voucher number, ledger name, then the billed amount,
            // tax and grand total formatted as 0.00.
            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getLedgerName(),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getTaxAmount()),
                df.format(item.getGrandTotal())
            });
        }
        model.fireTableDataChanged();
    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        // The dates come from the pickers at print time, not from the last load.
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pkrFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pkrTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "QUOTATION REPORT");
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        // The totals come from the last loadTable, in two-decimal form; for example, 1520 prints
        // as "1520.00".
        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(itemTotal.doubleValue()));
        hm.put("TOTAl_DISCOUNT", "" + df.format(discount.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(taxTotal.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(totalAmount.doubleValue()));
        // Maps each column name to the report's COLUMN_n field.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        // Print_JTable fills this report template with the table and the parameter map.
        String fileName = "info/print/001_Datewise.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long[] duration = new long[]{0, 0};
    long delay = 1000;
    /**
     * These are running sums filled by loadTable and read by loadTotal and Print.
     */
    BigDecimal itemTotal, discount, taxTotal, totalAmount;
    JLabel l_ItemTotal, l_TaxTotal, l_GrandTotal, l_InvoiceCount;

}
