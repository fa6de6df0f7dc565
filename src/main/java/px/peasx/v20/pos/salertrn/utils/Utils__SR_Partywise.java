/*
 * Lists one party's sale returns for a date range, with a row per voucher, and opens a voucher on
 * Enter. The helper is built with its frame and a ledger id. The screen then calls setupTable and
 * setupUI before addShortCuts, because the shortcuts use the table and the pickers. loadDatewise
 * fetches that party's vouchers off the event thread into the shared list, and setTableItem
 * rebuilds the rows from it. Print and export work from the rows shown.
 */
package px.peasx.v20.pos.salertrn.utils;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale_return.SRMasterLoader;
import px.peasx.v20.pos.entr.ui.Sale_Return;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__SR_Partywise {

    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    DateTimes dTime = new DateTimes();

    /**
     * Party whose vouchers are loaded; it is fixed at construction and passed to every fetch.
     */
    long ledgerId = 0;

    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Milliseconds before the fetch starts; 1000 on the first load, and 0 after each completed
     * one.
     */
    long delay = 1000;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pkrFrom, pkrTo;
    JLabel l_GrndTotal, l_invoiceCount;
    TableStyle ts;

    /**
     * Model column indexes; setTableItem fills rows in this order, and the export and Enter
     * actions rely on the same order.
     */
    private static final int ID = 0, DATE = 1, INVOICE_NO = 2,
            LEDGER_AC = 3, PURCHASE_INV_NO = 4,
            ITEM_TOTAL = 5, TAX_AMOUNT = 6, GRAND_TOTAL = 7;

    public Utils__SR_Partywise(JInternalFrame frame, long ledgerId) {
        this.frame = frame;
        this.ledgerId = ledgerId;
    }

    public void setupTable(JTable table) {
        this.table = table;
        // The cast requires a DefaultTableModel, since rows are added directly to it.
        this.model = (DefaultTableModel) this.table.getModel();
        this.ts = new TableStyle(table);
        this.ts.changeHeader();
        ts.HideColumn(ID);

        ts.cellAlign(ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        this.ts.clearRows();
        this.ts.autoResize();

    }

    public void setUpUI(JLabel l_GrndTotal, JLabel l_invoiceCount) {
        this.l_GrndTotal = l_GrndTotal;
        this.l_invoiceCount = l_invoiceCount;
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long[] duration) {

        pkrFrom = dateFrom;
        pkrTo = dateTo;

        long[] year = new Duration().getThisYear();
        // A zero entry falls back to this year's bound, e.g. {0, t} starts at the year's start and
        // ends at t.
        pkrFrom.setDateInMillis(duration[0] == 0 ? year[0] : duration[0]);
        pkrTo.setDateInMillis(duration[1] == 0 ? year[1] : duration[1]);

    }

    public void loadDatewise() {
        final SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // Whole-day bounds, from the first millisecond of the start day to the last
                // millisecond of the end day.
                long from = ds.getFirstMillisOfDay(pkrFrom);
                long to = ds.getLastMillisOfDay(pkrTo);
                // Runs on the scheduler thread, since the worker is run as a Runnable; the rows
                // are only built in done() on the event thread.
                list = new SRMasterLoader().getByParty(ledgerId, from, to);
                return null;
            }

            @Override
            protected void done() {
                setTableItem();
                delay = 0;

            }
        };

        // Every load makes its own scheduler thread, shut down once the task is scheduled; the
        // scheduled task still runs.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }

    public void addShortCuts() {
        WinKeysAction wKey = new WinKeysAction(frame);

        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);

        wKey.setCtrlE(() -> this.exportToXL());
        wKey.setCtrlP(() -> this.print());

        TableKeysAction tKey = new TableKeysAction(table);

        tKey.setENTER(() -> {
            // Takes the voucher id from the hidden ID column of the selected row and opens that
            // sale-return voucher.
            long _id = this.ts.getLong(this.table.getSelectedRow(), ID);
            new WindowOpener(frame).OpenDown(new Sale_Return(_id));
        });

    }

    public void exportToXL() {

        String header[] = {"DATE", "INVOICE NO", "LEDGER NAME", "PURCHASE INVOICE NO/DATE", "ITEM TOTAL", "TAX AMOUNT",
            "GRAND TOTAL"};
        // Every column except the hidden ID, in table order, paired one to one with the header
        // names above.
        int[] columns = {DATE, INVOICE_NO, LEDGER_AC, PURCHASE_INV_NO, ITEM_TOTAL, TAX_AMOUNT, GRAND_TOTAL};

        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);

    }

    public void print() {
        Map hm = new HashMap();
        hm.put("DATE_FROM", "");
        hm.put("DATE_TO", "");
        hm.put("PAGE_TITTLE", "SALE RETURN | PARTY WISE");
        hm.put("TOTAL_INVOICE", "");
        hm.put("TOTAl_BILLED", "");
        // Maps each of the first 8 column names to its COLUMN_n report field, so the table must
        // have at least 8 columns.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Party_Wise.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void setTableItem() {

        // Old rows are cleared before the empty check, so a range with no vouchers shows an empty
        // table.
        this.ts.clearRows();
        totalAmount = new BigDecimal("0");

        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {
            // Sums grand totals, e.g. vouchers of 50 and 75.25 give 125.25.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // The row order matches the column constants; the bill number and bill date share one
            // cell, joined by a space, and the amounts are formatted by Decimals.get2.
            this.model.addRow(new Object[]{
                String.valueOf(item.getId()),
                dTime.getStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getLedgerName(),
                item.getBillNo() + " " + item.getBillDate(),
                Decimals.get2(item.getItemTotal()),
                Decimals.get2(item.getTaxAmount()),
                Decimals.get2(item.getGrandTotal())
            });

        }
    }

}
