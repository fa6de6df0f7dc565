/*
 * Drives a purchase report for one supplier ledger, listing each purchase voucher with its amounts
 * and the totals. The caller sets the ledger id, the table, the totals labels and the date
 * pickers. Then LoadAll, or LoadDatewise for a day range, fetches InvVoucherMaster rows through
 * Purchase_ListLoader into the shared list. loadTable writes one 15-column row per voucher and
 * puts totals from VchMaster_ListSum into the labels. Enter opens the selected voucher in a
 * Purchase window, and Ctrl+P and Ctrl+E print and export whatever the table and labels currently
 * show. setLedger must come before any load or print, as ledgerId starts at 0.
 */
package px.peasx.v20.pos.purchase.utils;

import Company.localdb.CompanyData;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.DateTimes;

import conf.Application;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.VchMaster_ListSum;
import px.peasx.posdb.purchase.Purchase_ListLoader;
import px.peasx.v20.pos.entr.ui.Purchase;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Purchase_Party_Detail
{

    public Utils__Purchase_Party_Detail(JInternalFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Used by both loaders and by Print to look up the ledger name and address.
     */
    public void setLedger(long ledgerId)
    {
        this.ledgerId = ledgerId;
    }

    public void setupTable(JTable table)
    {
        this.table = table;
        // The table must be backed by a DefaultTableModel or this cast throws ClassCastException.
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();

        // +--------------------+
        // ALIGN
        // +--------------------+
        ts.cellAlign(COL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_MRP_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_ADJUSTMENT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_G_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DISCOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_EXT_CHARGE, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();

        ts.autoResize();

    }

    public void setUpUI(JLabel l_InvoiceCount, JLabel l_ItemTotal, JLabel l_MRP_Total, JLabel l_Billed, JLabel l_Discount, JLabel l_Tax, JLabel l_Extcharge, JLabel l_Adjustment, JLabel l_GrandTotal)
    {
        this.l_InvoiceCount = l_InvoiceCount;
        this.l_ItemTotal = l_ItemTotal;
        this.l_MRP_Total = l_MRP_Total;
        this.l_Billed = l_Billed;

        this.l_Discount = l_Discount;
        this.l_Tax = l_Tax;

        this.l_Extcharge = l_Extcharge;
        this.l_Adjustment = l_Adjustment;
        this.l_GrandTotal = l_GrandTotal;

    }

    /**
     * f and t are checked separately: a value of zero or less uses the DateSetter default for that
     * picker only. Example: f=0 and t=X sets the first day of the month and X.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long f, long t)
    {

        this.pickF = dateFrom;
        this.pickT = dateTo;

        if (f > 0)
        {
            pickF.setDateInMillis(f);
        }
        else
        {
            ds.setFirstDateOfMonth(dateFrom);
        }

        if (t > 0)
        {
            pickT.setDateInMillis(t);

        }
        else
        {
            ds.setDateToday(dateTo);
        }
    }

    /**
     * Loads every purchase for the ledger with no date bounds.
     */
    public void LoadAll()
    {
        list = new Purchase_ListLoader().byParty(ledgerId).get();

        loadTable();
    }

    /**
     * Reads the pickers passed in rather than pickF and pickT, widening them to the first and last
     * millisecond of their days.
     */
    public void LoadDatewise(JXDatePicker dateFrom, JXDatePicker dateTo)
    {

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new Purchase_ListLoader().byParty(ledgerId, from, to).get();

        loadTable();

    }

    /**
     * Uses pickF and table, so it must run after setupUI and setupTable.
     */
    public void addShortCuts()
    {

        WinKeysAction actions = new WinKeysAction(frame);

        actions.setFocusDuration(pickF);

        actions.setFocusOnTable(table);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        WindowOpen win = new WindowOpen();
                        // The id is read as text from the COL_ID cell of the selected view row and
                        // parsed as a long to open that voucher.
                        Purchase add = new Purchase(Long.parseLong(table.getValueAt(table.getSelectedRow(), COL_ID).toString()));
                        win.openDown(add, frame.getDesktopPane());
                    }
                });

        // These shortcuts are bound on the frame, so Ctrl+P and Ctrl+E fire from any focused
        // child.
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        Print();
                    }
                });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        exportToXL();
                    }
                });
    }

    public void exportToXL()
    {
        // header and columns pair by position and must keep the same length and order; the COL_ID
        // column is not exported.
        String[] header =
        {
            "DATE",
            "INVOICE NO",
            "SUPPL. INV NO",
            "SUPPL INV DATE",
            "ORDER NO",
            "ORDER DATE",
            "ITEM TOTAL",
            "MRP TOTAL",
            "BILLED AMOUNT",
            "DISCOUNT",
            "TAX AMOUNT",
            "ADJUSTMENT",
            "CHARGED",
            "GRAND TOTAL"
        };

        int[] columns =
        {
            COL_DATE,
            COL_INV_NO,
            COL_SUPPL_INV,
            COL_SUPPL_DATE,
            COL_ORDER_NO,
            COL_ORDER_DATE,
            COL_ITEM_TOTAL,
            COL_MRP_TOTAL,
            COL_BILLED,
            COL_DISCOUNT,
            COL_TAX,
            COL_ADJUSTMENT,
            COL_EXT_CHARGE,
            COL_G_TOTAL
        };

        new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));

    }

    /**
     * Builds the parameter map for the jasper template, so every key must match a name the
     * template expects. The totals are read from the labels, so the printout reflects the last
     * loadTable call. The ledger is looked up again by ledgerId each time.
     */
    public void Print()
    {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        Ledgers ledger = new LedgerLoader().getWithAddress(ledgerId);

        // Concatenating with an empty string turns a null field into the text null rather than
        // failing.
        hm.put("LEDGER_NAME", ledger.getLedgerName() + "");
        hm.put("LEDGER_ADDRESS", ledger.getAddress() + "");
        hm.put("DATE_FROM", ds.LongToStrDate(pickF.getDateInMillis()) + "");

        hm.put("DATE_TO", ds.LongToStrDate(pickT.getDateInMillis()) + "");
        hm.put("PAGE_TITTLE", "PURCHASE REPORT | PARTY WISE");
        hm.put("TOTAL_INVOICE", table.getRowCount() + "");

        hm.put("TOTAl_AMOUNT", l_GrandTotal.getText() + "");
        hm.put("TOTAl_DISCOUNT", l_Discount.getText() + "");
        hm.put("TOTAl_ADJUSTMENT", l_Adjustment.getText() + "");
        hm.put("TOTAl_CHERGED", l_Extcharge.getText() + "");
        hm.put("TOTAl_TAX", l_Tax.getText() + "");
        hm.put("TOTAl_BILLED", l_Billed.getText() + "");

        // Maps each column header name to a COLUMN_n placeholder; 15 matches the COL_ID to
        // COL_G_TOTAL indexes.
        for (int col = 0; col < 15; col++)
        {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_purchase_partywise_detail.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);
    }

    public void loadTable()
    {

        // Clearing first makes each load replace the rows rather than append.
        ts.ClearRows();

        // An empty result resets the totals labels and invoice count to zero before returning.
        if (list.isEmpty())
        {
            String zero = df.format(0);
            l_ItemTotal.setText(zero);
            l_MRP_Total.setText(zero);
            l_Billed.setText(zero);
            l_Discount.setText(zero);
            l_Tax.setText(zero);
            l_Extcharge.setText(zero);
            l_Adjustment.setText(zero);
            l_GrandTotal.setText(zero);
            l_InvoiceCount.setText("0");
            return;
        }

        for (InvVoucherMaster item : list)
        {
            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(item.getLongDate());

            // Values must follow the COL_ constant order, since alignment, export, printing and
            // the Enter key address cells by those indexes.
            model.addRow(new Object[]
            {
                item.getId(),
                datTimes.getStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getBillNo(),
                item.getBillDate(),
                item.getOrderNo(),
                item.getOrderDate(),
                df.format(item.getItemTotal()),
                df.format(item.getSumOfMrpTotal()),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getTreadNCashDisc()),
                df.format(item.getTaxAmount()),
                df.format(item.getAdjustment()),
                df.format(item.getChargedAmount()),
                df.format(item.getGrandTotal())
            });
        }

        // Totals come from VchMaster_ListSum over the same list, converted to double and formatted
        // with two decimals, so 1234.5 shows as 1234.50.
        VchMaster_ListSum ls = new VchMaster_ListSum();
        ls.sum(list);
        l_ItemTotal.setText(df.format(ls.getItemTotal().doubleValue()));
        l_MRP_Total.setText(df.format(ls.getMrpTotal().doubleValue()));
        l_Billed.setText(df.format(ls.getBilledAmount().doubleValue()));
        l_Discount.setText(df.format(ls.getTreadNCashDisc().doubleValue()));
        l_Tax.setText(df.format(ls.getTaxTotal().doubleValue()));
        l_Extcharge.setText(df.format(ls.getExtCharge().doubleValue()));
        l_Adjustment.setText(df.format(ls.getAdjustment().doubleValue()));
        l_GrandTotal.setText(df.format(ls.getGrandTotal().doubleValue()));
        // The count is the number of vouchers in list, which equals the rows just added.
        l_InvoiceCount.setText(list.size() + "");

    }

    /**
     * Parses the given column of every row as a double and writes the running total after each
     * row. Example: 10.5 then 4.25 shows 10.50, then 14.75. An empty table leaves TF unchanged,
     * and a non-numeric cell throws NumberFormatException.
     */
    public void SetCountToTextField(JTable jTable1, int positation, JTextField TF)
    {
        double total = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++)
        {
            double Amount = Double.parseDouble(jTable1.getValueAt(i, positation).toString());
            total = Amount + total;
            TF.setText(df.format(total));

        }

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateTimes datTimes = new DateTimes();
    DateSetter ds = new DateSetter();

    /**
     * Starts empty, so loadTable before any load shows zero totals rather than failing.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    // TABLE INTERFACE
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JXDatePicker pickF;
    JXDatePicker pickT;

    JLabel l_InvoiceCount;
    JLabel l_ItemTotal;
    JLabel l_MRP_Total;
    JLabel l_Billed;
    JLabel l_Discount;
    JLabel l_Tax;
    JLabel l_Extcharge;
    JLabel l_Adjustment;
    JLabel l_GrandTotal;

    // TABLE STYLE
    TableStyle ts;

    // OTHER VARIABLES
    long ledgerId = 0;

    // TABLE DATA
    final int COL_ID = 0;
    /**
     * Model column indexes shared by setupTable, loadTable, the export, Print and the Enter
     * action.
     */
    final int COL_DATE = 1;
    final int COL_INV_NO = 2;
    final int COL_SUPPL_INV = 3;
    final int COL_SUPPL_DATE = 4;
    final int COL_ORDER_NO = 5;
    final int COL_ORDER_DATE = 6;
    final int COL_ITEM_TOTAL = 7;
    final int COL_MRP_TOTAL = 8;
    final int COL_BILLED = 9;
    final int COL_DISCOUNT = 10;
    final int COL_TAX = 11;
    final int COL_ADJUSTMENT = 12;
    final int COL_EXT_CHARGE = 13;
    final int COL_G_TOTAL = 14;

}
