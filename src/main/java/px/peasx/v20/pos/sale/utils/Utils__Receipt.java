/*
 * Lists sales vouchers for a date range with their received and outstanding amounts, under a
 * paid/unpaid filter and a search box. setupTable, setupUI and setDate store the table, labels and
 * date pickers. loadDatewise then reads the pickers and loads the vouchers off the event thread.
 * When the load is done, it rebuilds the rows and totals on the event thread. The loaded list is
 * shared by populateTable and loadCounter, and each reload replaces it whole.
 */
package px.peasx.v20.pos.sale.utils;

import accounts.db.acRef.load.AcRef_Loader;
import accounts.models.AcRef;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Receipt {

    public Utils__Receipt(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The ID column stays in the model but is hidden, so each row's id remains available without
     * being displayed.
     */
    public void setupTable(JTable table) {
        this.table = table;

        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();

        ts.HideColumn(ID);

        ts.cellAlign(INV_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TOTAL_RCPT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DAYS, TableStyle.CELL_ALIGN_CENTER);

        ts.ClearRows();

        ts.autoResize();
    }

    /**
     * Only stores the search field and labels; loadCounter and populateTable write to them, so
     * this must run before the first load.
     */
    public void setupUI(
            JTextField tfSearch,
            JLabel L_Invoice,
            JLabel L_GrandTotal,
            JLabel L_Received,
            JLabel L_Balance) {

        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_GrandTotal = L_GrandTotal;
        this.L_Received = L_Received;
        this.L_Balance = L_Balance;

    }

    /**
     * Uses the given range only when both ends are non-zero; otherwise both pickers take the two
     * values from Duration.getToday(), so from=0 falls back even when to is set.
     */
    public void setDate(
            JXDatePicker dateFrom,
            JXDatePicker dateTo, long from, long to) {

        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        if(from!=0 && to != 0)
        {
        this.dateFrom.setDateInMillis(from);
        this.dateTo.setDateInMillis(to);
        return;
        }

        long[] month = new Duration().getToday();
        this.dateFrom.setDateInMillis(month[0]);
        this.dateTo.setDateInMillis(month[1]);
    }

    /**
     * isPaid picks the rows that populateTable shows: 1 keeps vouchers with a balance, 2 keeps
     * fully paid ones, and any other value shows all.
     */
    public void loadDatewise(int isPaid) {
        showPaid = isPaid;
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                DateSetter ds = new DateSetter();
                // The range runs from the first millisecond of the from day to the last
                // millisecond of the to day, so both end days are included whole.
                long from = ds.getFirstMillisOfDay(dateFrom);
                long to = ds.getLastMillisOfDay(dateTo);
                // The query runs on the background thread, and list is then read in done(), which
                // SwingWorker runs on the event thread after doInBackground finishes.
                list = new AcRef_Loader().getSales(from, to);

                return null;
            }

            @Override
            protected void done() {
                // Builds the table first and then the totals, both from the same freshly loaded
                // list.
                populateTable();
                loadCounter();

            }

        };

        task.execute();

    }

    /**
     * The sums cover every loaded voucher, not only the rows the paid filter shows; balance here
     * comes from getBalance, while the table's balance column is amount minus paid.
     */
    public void loadCounter() {
        BigDecimal grandTotal = BigDecimal.ZERO;
        BigDecimal receipt = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;

        for (AcRef vch : list) {

            grandTotal = grandTotal.add(new BigDecimal(vch.getVchAmount()));
            receipt = receipt.add(new BigDecimal(vch.getPaidAmount()));
            balance = balance.add(new BigDecimal(vch.getBalance()));
        }

        L_GrandTotal.setText(Decimals.get2(grandTotal.doubleValue()));
        L_Received.setText(Decimals.get2(receipt.doubleValue()));
        L_Balance.setText(Decimals.get2(balance.doubleValue()));

    }

    public void addShortcut() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        TableKeys tblkeys = new TableKeys(table);
        tblkeys.setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent ae) {
                    }
                });

        Action ctrlP = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };

        new TableKeys(table).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(ctrlP);

        // Typing in the search field filters the table rows through TableRowFilter.
        TableRowFilter rowFilter = new TableRowFilter(table);
        rowFilter.filterOnKeyPress(tfSearch);

    }

    public void populateTable() {
        // Rows are cleared even when the list turns out to be empty.
        ts.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (AcRef vch : list) {
            // Days are whole days since the due date, truncated toward zero: a due date 36 hours
            // ago gives 129,600,000 / 86,400,000 = 1, and a future due date gives zero or a
            // negative count.
            long time = System.currentTimeMillis() - vch.getVchDueDate();
            long days = time / (1000 * 60 * 60 * 24);

            if (showPaid == 1) {
                // The balance is worked out as amount minus paid and compared exactly with zero,
                // so showPaid 1 keeps any voucher whose paid amount is not exactly the voucher
                // amount.
                double balance = vch.getVchAmount()-vch.getPaidAmount();
                if (balance != 0) {
                     model.addRow(new Object[]{
               vch.getTableRowId(), //0
                dTime.getStrDate(vch.getVchDate()), //1
                vch.getVchNo(), //2
                vch.getLedgerName(), //3
                Decimals.get2(vch.getVchAmount()), //4
                Decimals.get2(vch.getPaidAmount()), //5
                Decimals.get2(vch.getVchAmount() - vch.getPaidAmount()), //6
                dTime.getStrDate(vch.getVchDueDate()), //7
                String.valueOf(days) //8
            });
                }
                // continue stops a filtered voucher from also reaching the unfiltered addRow at
                // the end.
                continue;
            }
            
            if (showPaid == 2) {
                double balance = vch.getVchAmount()-vch.getPaidAmount();
                if (balance == 0) {
                    model.addRow(new Object[]{
               vch.getTableRowId(), //0
                dTime.getStrDate(vch.getVchDate()), //1
                vch.getVchNo(), //2
                vch.getLedgerName(), //3
                Decimals.get2(vch.getVchAmount()), //4
                Decimals.get2(vch.getPaidAmount()), //5
                Decimals.get2(vch.getVchAmount() - vch.getPaidAmount()), //6
                dTime.getStrDate(vch.getVchDueDate()), //7
                String.valueOf(days) //8
            });
                }
                continue;
            }
            // Any showPaid value other than 1 or 2 adds every voucher.
            model.addRow(new Object[]{
               vch.getTableRowId(), //0
                dTime.getStrDate(vch.getVchDate()), //1
                vch.getVchNo(), //2
                vch.getLedgerName(), //3
                Decimals.get2(vch.getVchAmount()), //4
                Decimals.get2(vch.getPaidAmount()), //5
                Decimals.get2(vch.getVchAmount() - vch.getPaidAmount()), //6
                dTime.getStrDate(vch.getVchDueDate()), //7
                String.valueOf(days) //8
            });
        }

        model.fireTableDataChanged();
        // The count is the number of loaded vouchers, which can differ from the rows shown when a
        // paid filter is on.
        L_Invoice.setText("" + list.size());
    }

    /**
     * Exports columns 1 to 8 with the eight headers in the same order, leaving out the hidden ID
     * column.
     */
    public void exportXls() {

        String[] headers = {"DATE", "VCH_NO", "LEDGER A/C", "INVOICE TOTAL", "RECEIVED", "BALANCE", "DUE DATE", "DAYS"};

        int[] columns = {DATE, VCH_NO, DR_LEDGER, INV_AMOUNT, TOTAL_RCPT, BALANCE, DUE_DAT, DAYS};

        Table_XLSExport export = new Table_XLSExport(table, headers, columns);
        new WindowOpener(frame).OpenDown(export);

    }

    DateTimes dTime = new DateTimes();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Vouchers from the last load; null until loadDatewise finishes, and read by populateTable and
     * loadCounter.
     */
    ArrayList<AcRef> list;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;

    JLabel L_Invoice;
    JLabel L_GrandTotal;
    JLabel L_Received;
    JLabel L_Balance;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

    /**
     * The paid filter set by loadDatewise: 1 for unpaid only, 2 for paid only, anything else for
     * all.
     */
    int showPaid = 0;

    /**
     * Model column indexes, matching the order of the row arrays built in populateTable.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int INV_AMOUNT = 4;
    private static final int TOTAL_RCPT = 5;
    private static final int BALANCE = 6;
    private static final int DUE_DAT = 7;
    private static final int DAYS = 8;

}
