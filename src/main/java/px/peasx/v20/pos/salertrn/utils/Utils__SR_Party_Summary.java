/*
 * Shows sale-return totals per party for a chosen date range in a Swing table, and opens the
 * per-party detail on Enter. The screen builds the helper with its frame, then calls setupTable
 * and setupUI before addShortCuts, because the shortcuts read the table, search field and date
 * pickers set there. loadAll reads the pickers and fetches the summary off the event thread into
 * the shared list. Its completion step then calls loadTable, which rebuilds the rows from that
 * list. Print and export read what the table currently holds.
 */
package px.peasx.v20.pos.salertrn.utils;

import Company.localdb.CompanyData;

import app.utils.xtra.Duration;

import conf.Application;

import exporter.Table_To_Excel;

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

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale_return.SRMasterLoader;
import px.peasx.v20.pos.salertrn.ui.SR_Partywise;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__SR_Party_Summary {

    DateSetter ds = new DateSetter();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Start and end of the range in epoch millis; setupUI replaces it with this year's bounds.
     */
    long[] duration = {0, 0};

    /**
     * Milliseconds loadAll waits before fetching; the first load waits 800 ms and every later load
     * runs at once, since done() sets this to 0.
     */
    int delay = 800;

    JInternalFrame frame;
    DefaultTableModel model;

    JTable table;
    TableStyle ts;

    JXDatePicker dateFrom, dateTo;
    JTextField tfSearch;

    /**
     * Summary rows from the last fetch, written by the background step of loadAll and read by
     * loadTable.
     */
    ArrayList<InvVoucherMaster> list;

    JLabel L_Invoice;

    BigDecimal totalAmount;

    public Utils__SR_Party_Summary(JInternalFrame frame) {
        this.frame = frame;

    }

    public void setupTable(JTable table, JTextField tfSearch) {
        this.table = table;
        this.tfSearch = tfSearch;

        // The table's model must be a DefaultTableModel or this cast throws; rows are added
        // straight to it.
        this.model = (DefaultTableModel) this.table.getModel();
        this.ts = new TableStyle(table);
        this.ts.changeHeader();
        // Column 0 holds the ledger id; it stays in the model so Enter can read it, but it is not
        // shown.
        ts.HideColumn(0);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);

        this.ts.clearRows();

    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        // Both pickers start at this year's first and last moments as given by Duration.
        this.duration = new Duration().getThisYear();
        this.dateFrom.setDateInMillis(duration[0]);
        this.dateTo.setDateInMillis(duration[1]);
    }

    public void loadAll() {

        final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // Expands the picked days to whole days, so a one-day range covers its first to
                // its last millisecond.
                long from = ds.getFirstMillisOfDay(dateFrom);
                long to = ds.getLastMillisOfDay(dateTo);

                // Runs on the scheduler thread, because the worker is run as a plain Runnable, so
                // the Swing table is not touched here.
                list = new SRMasterLoader().getPartySummary(from, to);

                return null;
            }

            @Override
            protected void done() {
                // done() runs on the event thread, so it is where the table is filled.
                loadTable();
                delay = 0;
            }
        };

        // Each call creates a new single-thread scheduler, shut down once the task is scheduled;
        // the scheduled task still runs.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }

    /**
     * Needs list to be set by a finished loadAll; it clears old rows first, so an empty result
     * leaves an empty table.
     */
    public void loadTable() {
        this.ts.clearRows();
        totalAmount = new BigDecimal("0");

        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {
            // Running total of grand totals, e.g. parties at 100.5 and 20 give 120.5.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // Row layout is ledger id, ledger name, invoice count as text, and grand total at two
            // decimals, e.g. 1234.5 becomes "1234.50".
            this.model.addRow(new Object[]{item.getLedgerId(), item.getLedgerName(), String.valueOf(item.getInvoiceCount()), df.format(item.getGrandTotal())});
        }

        model.fireTableDataChanged();
    }

    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(tfSearch);

        actions.setCtrlP(() -> this.Print());
        actions.setCtrlE(() -> this.exportToXL());

        TableKeysAction tKey = new TableKeysAction(table);

        tKey.setENTER(() -> {
            // Reads the hidden ledger id of the selected row and opens that party's sale-return
            // list.
            long __id = this.ts.getLong(this.table.getSelectedRow(), 0);
            new WindowOpener(frame).OpenDown(new SR_Partywise(__id));
        });

        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        // Cancel or error skips the export.
        if (retValue == JFileChooser.APPROVE_OPTION) {
            String header[] = {"LEDGER NAME", "INVOICE", "GRAND TOTAL"};
            // Exports model columns 1 to 3, which leaves out the hidden id column.
            int[] columns = {1, 2, 3};

            // The file goes into the chosen folder under a fixed base name.
            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns).setFileName(dc.getSelectedFile() + "/" + "Purchase Return_Party_Summary").setTable(table);
            toEx.export();
        }
    }

    public void Print() {
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "SALE RETURN | PARTY SUMMARY");
        // The invoice count sent to the report is the number of table rows, one per party.
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        hm.put("TOTAl_AMOUNT", "");
        hm.put("TOTAl_DISCOUNT", "");
        hm.put("TOTAl_ADJUSTMENT", "");
        hm.put("TOTAl_CHERGED", "");
        hm.put("TOTAl_TAX", "");
        hm.put("TOTAl_BILLED", "");

        // Maps each column name to the report's COLUMN_n field.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Party_Summary.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

}
