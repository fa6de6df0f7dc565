/*
 * Drives a purchase payment-status screen that lists purchase vouchers with their paid and
 * outstanding amounts. The caller hands over a frame, then wires the JTable, the search field, the
 * total labels and the date pickers. LoadDatewise then fetches AcRef vouchers for the picked days
 * into the shared list. populateTable writes that list into rows, optionally only unpaid ones, and
 * loadCounter sums the full list into the labels. setupTable, setupUI and setDate must all run
 * before LoadDatewise, addShortcut or exportXls, because those read the fields these setters fill.
 */
package px.peasx.v20.pos.purchase.utils;

import accounts.db.acRef.load.AcRef_Loader;
import accounts.models.AcRef;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Payment
{

    /**
     * The frame is kept as the owner for the key bindings in addShortcut and for the export window
     * opened by exportXls.
     */
    public Utils__Payment(JInternalFrame frame)
    {
        this.frame = frame;

    }

    public void setupTable(JTable table)
    {
        this.table = table;
        // The cast requires the table to be backed by a DefaultTableModel; any other model throws
        // ClassCastException here.
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // +--------------------+
        // HIDE COLUMN
        // +--------------------+
        ts.HideColumn(ID);
        // +-------------------+
        // |ALIGN |
        // +-------------------+
        ts.cellAlign(INV_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TOTAL_RCPT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DAYS, TableStyle.CELL_ALIGN_CENTER);
        // Starts the table empty so rows appear only through populateTable.
        ts.ClearRows();
        // +-------------------+
        // |OTHER |
        // +-------------------+
        ts.autoResize();

    }

    public void setupUI(JTextField tfSearch, JLabel L_Invoice, JLabel L_GrandTotal, JLabel L_Received, JLabel L_Balance)
    {
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_GrandTotal = L_GrandTotal;
        this.L_Received = L_Received;
        this.L_Balance = L_Balance;
    }

    /**
     * Falls back unless both values are nonzero, so from=0 with any to still resets both pickers
     * to the two values from Duration.getToday() at index 0 and 1.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to)
    {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        if (from != 0 && to != 0)
        {
            this.dateFrom.setDateInMillis(from);
            this.dateTo.setDateInMillis(to);
        }
        else
        {
            Duration dur = new Duration();
            long[] month = dur.getToday();
            this.dateFrom.setDateInMillis(month[0]);
            this.dateTo.setDateInMillis(month[1]);

        }

    }

    /**
     * Widens the pickers to whole days, from the first millisecond of the from-day to the last of
     * the to-day, so vouchers dated late on the last day are still included.
     */
    public void LoadDatewise(JCheckBox chk_UnPaidOnly)
    {

        DateSetter ds = new DateSetter();

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcRef_Loader().getPurchase(from, to);

        populateTable(chk_UnPaidOnly.isSelected());

        loadCounter();

    }

    /**
     * Each double is turned into a BigDecimal and summed, and rounding to two places happens only
     * when the label text is set. It sums every voucher in list whatever the unpaid filter, and an
     * empty list shows zero in all three labels. list must already be loaded.
     */
    public void loadCounter()
    {
        BigDecimal grandTotal = BigDecimal.ZERO;
        BigDecimal receipt = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;

        for (AcRef vch : list)
        {
            grandTotal = grandTotal.add(new BigDecimal(vch.getVchAmount()));
            receipt = receipt.add(new BigDecimal(vch.getPaidAmount()));
            balance = balance.add(new BigDecimal(vch.getBalance()));
        }

        L_GrandTotal.setText(Decimals.get2(grandTotal.doubleValue()));
        L_Received.setText(Decimals.get2(receipt.doubleValue()));
        L_Balance.setText(Decimals.get2(balance.doubleValue()));

    }

    /**
     * Binds keys on the frame and table, so it must run after setupTable, setupUI and setDate.
     */
    public void addShortcut()
    {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                    }
                });

        Action __ctrlP = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        };
        new TableKeys(table)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(__ctrlP);

        // Typing in the search field filters the visible rows; exportXls reads through the table,
        // not the list.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    public void populateTable(boolean unpaidOnly)
    {
        // Old rows are cleared first so each call replaces the table, and an empty list leaves it
        // empty and returns before the count label is touched.
        ts.ClearRows();

        if (list.isEmpty())
        {
            return;
        }

        for (AcRef vch : list)
        {
            // Whole days since the due date, positive when overdue and negative when not yet due.
            // Example: due 3.5 days ago gives 302,400,000 ms / 86,400,000 = 3, and integer
            // division drops the fraction, so half a day to go gives 0.
            long time = System.currentTimeMillis() - vch.getVchDueDate();
            long days = time / (24 * 60 * 60 * 1000);

            if (unpaidOnly)
            {
                // Any nonzero amount minus paid counts as unpaid, so an overpaid voucher with a
                // negative balance is kept too; the test is an exact double comparison.
                if (vch.getVchAmount() - vch.getPaidAmount() != 0)
                {
                    model.addRow(new Object[]
                    {
                        vch.getTableRowId(),
                        dTime.getStrDate(vch.getVchDate()),
                        vch.getVchNo(),
                        vch.getLedgerName(),
                        Decimals.get2(vch.getVchAmount()),
                        Decimals.get2(vch.getPaidAmount()),
                        Decimals.get2(vch.getVchAmount() - vch.getPaidAmount()),
                        dTime.getStrDate(vch.getVchDueDate()), String.valueOf(days)
                    });
                }
            }
            else
            {
                model.addRow(new Object[]
                {
                    vch.getTableRowId(),
                    dTime.getStrDate(vch.getVchDate()),
                    vch.getVchNo(),
                    vch.getLedgerName(),
                    Decimals.get2(vch.getVchAmount()),
                    Decimals.get2(vch.getPaidAmount()),
                    Decimals.get2(vch.getVchAmount() - vch.getPaidAmount()),
                    dTime.getStrDate(vch.getVchDueDate()), String.valueOf(days)
                });
            }

        }

        model.fireTableDataChanged();
        // The count is the size of the loaded list, including vouchers skipped by the unpaid
        // filter.
        L_Invoice.setText(list.size() + "");

    }

    public void exportXls()
    {
        // headers and columns are paired by position and must stay the same length and order; the
        // ID column is left out of the export.
        String[] headers =
        {
            "DATE",
            "VCH_NO",
            "LEDGER A/C",
            "INVOICE TOTAL",
            "PAID",
            "BALANCE",
            "DUE DATE",
            "DAYS"
        };

        int[] columns =
        {
            DATE,
            VCH_NO,
            DR_LEDGER,
            INV_AMOUNT,
            TOTAL_RCPT,
            BALANCE, DUE_DAT, DAYS
        };

        Table_XLSExport export = new Table_XLSExport(table, headers, columns);
        new WindowOpener(frame).OpenDown(export);

    }

    /**
     * Model column indexes; their order must match the Object arrays built in populateTable.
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

    DateTimes dTime = new DateTimes();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;

    /**
     * Stays null until LoadDatewise runs.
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
    private String vchType = "";

}
