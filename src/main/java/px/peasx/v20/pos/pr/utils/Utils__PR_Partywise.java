/*
 * Loads purchase-return vouchers for one ledger over a date range into a Swing table, and wires
 * export, print and keyboard shortcuts for the frame that shows them. The caller must pass the
 * table to setupTable and the pickers to setupUI before calling loadDatewise. The background load
 * reads the pickers, and its done step writes rows through the model and TableStyle that
 * setupTable stores. The loaded list, the running total and the load delay are instance state
 * shared between the worker and the table filler. Column positions come from the ID..GRAND_TOTAL
 * constants, which both the row layout and the export follow.
 */
package px.peasx.v20.pos.pr.utils;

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
import px.peasx.posdb.purchase_return.PRMaster_Loader;
import px.peasx.v20.pos.entr.ui.Purchase_Return;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__PR_Partywise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JLabel l_GrndTotal;
    JLabel l_invoiceCount;

    TableStyle ts;

    public Utils__PR_Partywise(JInternalFrame frame, long ledgerId){
        this.frame = frame;
        this.ledgerId = ledgerId;
    }
    public void setupTable(JTable table){
        this.table=table;
        // The cast assumes the table was built with a DefaultTableModel, and setTableItem adds
        // rows through this reference.
        this.model = (DefaultTableModel) table.getModel();

        this.ts = new TableStyle(table);
        ts.changeHeader();;
        // Column 0 keeps the voucher id as text; it is hidden from view but still read by the
        // ENTER action to open the voucher.
        ts.HideColumn(ID);
        ts.cellAlign(ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();
        ts.autoResize();
    }
    public void setUpUI(JLabel l_GrndTotal, JLabel l_invoiceCount){
        this.l_GrndTotal = l_GrndTotal;
        this.l_invoiceCount = l_invoiceCount;
    }
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long[] duration){
        pkrFrom = dateFrom;
        pkrTo = dateTo;
        long[] year = new Duration().getThisYear();
        // A zero bound falls back to the matching value from Duration.getThisYear: duration {0, 0}
        // fills both pickers from that pair, while {t, 0} keeps t as the start and takes only the
        // end from it.
        pkrFrom.setDateInMillis(duration[0]==0?year[0]:duration[0]);
        pkrTo.setDateInMillis(duration[1]==0?year[1]:duration[1]);
    }

    public void loadDatewise(){
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long from = ds.getFirstMillisOfDay(pkrFrom);
                long to = ds.getLastMillisOfDay(pkrTo);
                // Runs off the event thread, and the result replaces the shared list that done
                // then hands to setTableItem.
                list = new PRMaster_Loader().getByParty(ledgerId, from, to);
                return null;
            }

            @Override
            protected void done() {
                // SwingWorker calls done on the event dispatch thread, so the table model is only
                // touched there.
                setTableItem();
                // only the first load is delayed
                delay = 0;
            }
        };

        // A new single-thread scheduler is created on every call and shut down once the task is
        // scheduled; the already scheduled task still runs.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // SwingWorker is a Runnable, so the scheduler thread runs it. The first call waits delay =
        // 1000 ms, and later calls run at once because done has reset delay to 0.
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }
    public void addShortCuts(){
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setCtrlE(()->{exportToXL();});
        wKey.setCtrlP(()->{print();});

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.setENTER(()->{});

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(
                        new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                WindowOpen win = new WindowOpen();
                                // The id is parsed back from the column 0 string written by
                                // setTableItem, and the return voucher window opens on the frame's
                                // desktop pane.
                                win.openDown(new Purchase_Return(Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString())), frame.getDesktopPane());
                            }
                        }
                );
    }

    public void exportToXL(){

        String[] header = {"DATE", "INVOICE NO", "LEDGER NAME", "PURCHASE INVOICE NO/DATE","ITEM TOTAL","TAX AMOUNT","GRAND TOTAL"};
        // Each header entry labels the column at the same index in this array, and the hidden ID
        // column is left out.
        int[] columns = {DATE, INVOICE_NO, LEDGER_AC,PURCHASE_INV_NO,ITEM_TOTAL,TAX_AMOUNT,GRAND_TOTAL};

        Table_XLSExport export = new Table_XLSExport(table,header, columns);
        new WindowOpener(frame).OpenDown(export);
    }
    public void print(){
        Map hm = new HashMap();
        hm.put("DATE_FROM", "");
        hm.put("DATE_TO", "");
        hm.put("PAGE_TITTLE", "PURCHASE RETURN | PARTY WISE");
        hm.put("TOTAL_INVOICE", "");
        hm.put("TOTAl_BILLED", "");
        // Maps each of the eight column names to COLUMN_0..COLUMN_7, the positions the report
        // reads values from.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/001_Party_Wise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void setTableItem(){

        ts.clearRows();
        // The total is reset before the empty check, so an empty result leaves an empty table and
        // a zero total.
        totalAmount = new BigDecimal("0");
        if(list.isEmpty()) return;

        for(InvVoucherMaster item : list){
            // BigDecimal addition is exact, so the running sum adds no rounding of its own.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // Values go in the order of the ID..GRAND_TOTAL constants, and the three amounts are
            // formatted to two decimals by Decimals.get2.
            model.addRow(new Object[]{
                    String.valueOf(item.getId()),
                    dTime.getStrDate(item.getLongDate()),
                    item.getVoucherNo(),
                    item.getLedgerName(),
                    item.getBillNo() +" "+item.getBillDate(),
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
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    BigDecimal totalAmount = new BigDecimal("0");
    /**
     * Milliseconds to wait before the first load; done sets it to 0.
     */
    long delay = 1_000;

    /**
     * These are model column indexes. The row array in setTableItem, the export column list and
     * the hidden and aligned columns all depend on this order.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int INVOICE_NO = 2;
    private static final int LEDGER_AC = 3;
    private static final int PURCHASE_INV_NO = 4;
    private static final int ITEM_TOTAL = 5;
    private static final int TAX_AMOUNT = 6;
    private static final int GRAND_TOTAL = 7;

}
