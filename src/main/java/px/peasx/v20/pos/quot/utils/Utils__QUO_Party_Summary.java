/*
 * Drives a party-wise quotation summary window. It fills a table with one row per ledger for the
 * picked date range and binds keys for drill-down, printing and Excel export. setupTable and
 * setupUI store the table, model, style helper and date pickers in fields, so they must run before
 * loadAll, addShortCuts or Print. loadAll queries in the background, and loadTable then rebuilds
 * the rows from the shared list on the Swing thread. Column 0 holds the ledger id, which is hidden
 * but read by the Enter and L shortcuts to open the detail window or the ledger statement for the
 * selected row.
 */
package px.peasx.v20.pos.quot.utils;

import Company.localdb.CompanyData;

import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.utils.xtra.Duration;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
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
import px.peasx.posdb.quotation.QuotationList;
import px.peasx.v20.pos.quot.ui.QUO_Partywise;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__QUO_Party_Summary {

    public Utils__QUO_Party_Summary() {
    }

    /**
     * The frame supplies the desktop pane and window key bindings used by addShortCuts and Print;
     * the no-argument constructor leaves it unset.
     */
    public Utils__QUO_Party_Summary(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table, JTextField tfSearch) {
        this.table = table;
        TF_Search = tfSearch;
        // The table must be backed by a DefaultTableModel, because loadTable adds its rows through
        // this model.
        model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        // The ledger id stays in hidden column 0, where getValueAt can still read it for the
        // shortcuts.
        ts.HideColumn(0);
        // Column 2 holds the quotation count and is centred; column 3 holds the grand total and is
        // right-aligned.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        // The default range is the current year, with duration[0] as its start and duration[1] as
        // its end, in milliseconds.
        duration = new Duration().getThisYear();
        dateFrom.setDateInMillis(duration[0]);
        dateTo.setDateInMillis(duration[1]);
    }

    public void loadAll() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // Taking the first millisecond of the start day and the last millisecond of the
                // end day makes both whole days part of the range.
                long _dateFrom = ds.getFirstMillisOfDay(dateFrom);
                long _dateTo = ds.getLastMillisOfDay(dateTo);

                // The result replaces the shared list field, which loadTable reads once the work
                // finishes.
                list = new QuotationList()
                        .getPartySummary(_dateFrom, _dateTo);

                return null;
            }

            @Override
            protected void done() {
                // done runs on the Swing event thread after doInBackground returns, so the table
                // is rebuilt there.
                loadTable();
                // Only the first load waits the initial 800 ms; setting delay to zero makes later
                // reloads start at once.
                delay = 0;
            }

        };

        // Each call makes a new scheduled executor, shut down once the task is scheduled (the
        // scheduled task still runs); the executor only starts the worker, and the query itself
        // runs on SwingWorker's own threads.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    public void loadTable() {

        ts.clearRows();
        // The total restarts at zero on each load, so repeated loads do not add to the old sum.
        totalAmount = new BigDecimal("0");

        // For an empty result the table stays cleared and the total stays zero.
        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {
            // The grand total is summed while each row is added; for example, rows of 100.00 and
            // 250.50 give 350.50.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // The row order is id, name, count as text, and total formatted as 0.00, so 1234.5
            // shows as "1234.50".
            model.addRow(new Object[]{
                item.getLedgerId(),
                item.getLedgerName(),
                String.valueOf(item.getInvoiceCount()),
                df.format(item.getGrandTotal())
            });
        }

        model.fireTableDataChanged();
    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);

        actions.setFocusDuration(dateFrom);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(TF_Search);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {

                        // The detail window gets the range currently shown in the pickers, which
                        // can differ from the range of the last load.
                        long from = ds.getFirstMillisOfDay(dateFrom);
                        long too = ds.getLastMillisOfDay(dateTo);

                        // This needs a selected row; the hidden id in column 0 is parsed as a long
                        // and passed with the range to QUO_Partywise.
                        QUO_Partywise add = new QUO_Partywise(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()),
                                from, too);

                        new WindowOpener(frame.getDesktopPane()).OpenDown(add);

                    }
                });

        new TableKeys(table)
                .setKey(KeyEvent.VK_L, "L")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {

                        // L opens the ledger statement for the same hidden ledger id.
                        Ledger_Statement ls = new Ledger_Statement(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
                        new WindowOpener(frame.getDesktopPane()).OpenDown(ls);

                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });

        // Typing in the search field filters the table's visible rows.
        new TableRowFilter(table).filterOnKeyPress(TF_Search);
    }

    public void exportToXL() {
        // The folder dialog starts at the user's home directory.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        // Cancelling exports nothing.
        if (retValue == JFileChooser.APPROVE_OPTION) {
            exportToXL(dc.getSelectedFile());
        }

    }

    public void exportToXL(File folder) {
        // The three headers match columns 1 to 3, so the hidden id column is not exported.
        String[] header = {
            "LEDGER NAME", "QUOTATION", "GRAND TOTAL"
        };
        int[] columns = {1, 2, 3};
        Table_To_Excel toEx = new Table_To_Excel()
                .setColumnNames(header)
                .setColumns(columns)
                .setFileName(folder + "/Quotation_Party_Summary")
                .setTable(table);
        toEx.export();
    }

    public void Print() {
        // These keys supply the report template with the company, the picked date range, the title
        // and the row count; the other total keys are sent as blanks.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "QUOTATION | PARTY SUMMARY");
        // table.getRowCount counts the rows in the table's view.
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        hm.put("TOTAl_AMOUNT", "");
        hm.put("TOTAl_DISCOUNT", "");
        hm.put("TOTAl_ADJUSTMENT", "");
        hm.put("TOTAl_CHERGED", "");
        hm.put("TOTAl_TAX", "");
        hm.put("TOTAl_BILLED", "");
        // Maps each column header to a COLUMN_n placeholder for the report.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        // Print_JTable fills this report template with the table and the parameter map.
        String fileName = "info/print/001_Party_Summary.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    DateSetter ds = new DateSetter();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    long[] duration = new long[]{0, 0};
    /**
     * This is the wait in milliseconds before the first load runs; loadAll's done step resets it
     * to zero.
     */
    int delay = 800;
    JInternalFrame frame;
    DefaultTableModel model;
    JTable table;
    TableStyle ts;
    JXDatePicker dateFrom, dateTo;
    /**
     * This list is set by loadAll's worker and read by loadTable.
     */
    ArrayList<InvVoucherMaster> list;
    JLabel L_Invoice;
    JTextField TF_Search;
    /**
     * Holds the sum of grand totals from the most recent loadTable.
     */
    BigDecimal totalAmount;

}
