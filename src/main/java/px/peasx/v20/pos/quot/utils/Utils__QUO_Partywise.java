/*
 * Backs the window that lists one party's quotations. For a fixed ledger id and the picked date
 * range, it loads the vouchers in the background and fills an eight-column table with the totals
 * for each voucher. The ledger id is set at construction. setupTable and the date-picker setupUI
 * must run before loadDatewise, which reads the pickers and refills the table through
 * setTableItem. The column index constants at the end name the table's columns and are shared by
 * the styling, the export and the Enter shortcut, which opens the selected quotation.
 */
package px.peasx.v20.pos.quot.utils;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.quotation.QuotationList;
import px.peasx.v20.pos.entr.ui.Quotation;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__QUO_Partywise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pkrFrom, pkrTo;
    JLabel l_GrndTotal, l_invoiceCount;
    TableStyle ts;

    public Utils__QUO_Partywise(JInternalFrame frame, long ledgerId) {
        this.frame = frame;
        // Each load passes this ledger id to getByParty.
        this.ledgerId = ledgerId;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        // The ID column is hidden from view, but the Enter shortcut still reads the voucher id
        // from it.
        ts.HideColumn(ID);
        ts.cellAlign(ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();

        // Column widths are adjusted after styling and clearing the table.
        ts.autoResize();
    }

    public void setUpUI(JLabel l_GrndTotal, JLabel l_invoiceCount) {
        this.l_GrndTotal = l_GrndTotal;
        this.l_invoiceCount = l_invoiceCount;
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long[] duration) {
        pkrFrom = dateFrom;
        pkrTo = dateTo;
        long year[] = new Duration().getThisYear();
        // A zero in duration means no value was given, so that side falls back to the current
        // year; for example, {0, t} gives the start of the year through t.
        pkrFrom.setDateInMillis(duration[0] == 0 ? year[0] : duration[0]);
        pkrTo.setDateInMillis(duration[1] == 0 ? year[1] : duration[1]);
    }

    public void loadDatewise() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The range runs from the start of the first day to the end of the last day, so
                // both days are included.
                long from = ds.getFirstMillisOfDay(pkrFrom);
                long to = ds.getLastMillisOfDay(pkrTo);
                // The shared list is replaced with this party's vouchers in the range.
                list = new QuotationList().getByParty(ledgerId, from, to);
                return null;
            }

            @Override
            protected void done() {
                // done runs on the Swing event thread, so setTableItem refills the table there.
                setTableItem();
                // Only the first load waits 1000 ms; later loads start at once.
                delay = 0;
            }

        };
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    public void addShortCuts() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);

        // Ctrl+E exports and Ctrl+P prints this table.
        wKey.setCtrlE(() -> exportToXL());
        wKey.setCtrlP(() -> print());

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.setENTER(() -> {
        });

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        WindowOpen win = new WindowOpen();
                        // This needs a selected row; it opens the Quotation window for the id in
                        // the hidden ID column.
                        win.openDown(new Quotation(Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString())),
                                frame.getDesktopPane());

                    }
                });

    }

    public void exportToXL() {
        // The header and column arrays are parallel and leave out the hidden ID column.
        String[] header = {"DATE", "INVOICE NO", "LEDGER NAME", "PURCHASE INVOICE NO/DATE", "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL"};
        int[] columns = {DATE, INVOICE_NO, LEDGER_AC, PURCHASE_INV_NO, ITEM_TOTAL, TAX_AMOUNT, GRAND_TOTAL};
        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    public void print() {
        Map hm = new HashMap();
        // The date and total parameters are sent as blanks; only the title and the column mapping
        // carry values.
        hm.put("DATE_FROM", "");
        hm.put("DATE_TO", "");
        hm.put("PAGE_TITTLE", "QUOTATION | PARTY WISE");
        hm.put("TOTAL_INVOICE", "");
        hm.put("TOTAl_BILLED", "");
        // Column indices 0 to 7 are mapped to COLUMN_n, matching the eight-column row layout from
        // ID to GRAND_TOTAL.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/001_Party_Wise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void setTableItem() {

        ts.clearRows();
        // The total restarts at zero on each refill; an empty list leaves the table cleared and
        // the total at zero.
        totalAmount = new BigDecimal("0");

        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {

            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // Row layout: id as text, formatted date, voucher number, ledger name, bill number and
            // bill date joined by a space, then three amounts formatted by Decimals.get2.
            model.addRow(new Object[]{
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

    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    DateTimes dTime = new DateTimes();
    long ledgerId = 0;
    /**
     * The list starts empty, so a refill before any load finds no rows.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    BigDecimal totalAmount = new BigDecimal("0");
    /**
     * This is the wait in milliseconds before the first load; it becomes zero after the first load
     * completes.
     */
    long delay = 1000;
    /**
     * These are the table column indices used for styling, export and reading the selected id.
     */
    private static final int ID = 0, DATE = 1, INVOICE_NO = 2, LEDGER_AC = 3, PURCHASE_INV_NO = 4, ITEM_TOTAL = 5, TAX_AMOUNT = 6, GRAND_TOTAL = 7;

}
