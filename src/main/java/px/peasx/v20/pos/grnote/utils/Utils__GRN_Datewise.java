/*
 * Backs a goods-receipt list window. setupTable styles the table and setupUI presets the date
 * pickers. LoadDatewise and LoadSearch then fetch InvVoucherMaster records from
 * GRNote_Master_Loader, and loadTable writes them into the table model while summing totals into
 * the BigDecimal fields. LoadTotal, Print and printReport read those fields and the list, so they
 * belong after a load. The keyboard actions, export and print all read the table, with each
 * record's id kept in hidden column 0.
 */
package px.peasx.v20.pos.grnote.utils;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.grnote.GRNote_Master_Loader;
import px.peasx.v20.pos.entr.ui.Delete;
import px.peasx.v20.pos.entr.ui.GRNote;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GRN_Datewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;

    JLabel L_Invoice;

    TableStyle ts;

    public Utils__GRN_Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        // The table must already use a DefaultTableModel, otherwise this cast throws
        // ClassCastException; loadTable adds rows through this model.
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();

        // The id in column 0 and the ledger id in column 4 stay in the model even though hidden,
        // so the key actions can still read the id.
        ts.HideColumn(0);
        ts.HideColumn(4);

        // Columns 7 to 10 hold the formatted amounts, right-aligned.
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();

    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;

        // Presets both pickers through DateSetter, so LoadDatewise has a range before the user
        // edits it.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Only swaps the picker references, leaving their dates as they are.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public void LoadDatewise() {

        // Bounds run from the from-picker's first millisecond of its day to the to-picker's last
        // millisecond, so both end days are included whole.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new GRNote_Master_Loader().byDate(from, to).get();

        loadTable();
    }

    public void LoadSearch() {

        // The search text is uppercased before it is passed on, and the date pickers play no part
        // in this query.
        list = new GRNote_Master_Loader().searchParty(tfSearch.getText().toUpperCase()).get();

        loadTable();
    }

    public void LoadTotal(
            JLabel l_invoiceCount,
            JLabel l_itemTotal,
            JLabel l_tax,
            JLabel l_grandTotal,
            JLabel l_discount,
            JLabel l_adjustment) {

        // The invoice count is the size of the loaded list, not the possibly filtered row count;
        // the BigDecimal fields are null until loadTable has run once.
        l_invoiceCount.setText("" + list.size());
        l_itemTotal.setText(df.format(itemTotal.doubleValue()));
        l_tax.setText(df.format(taxTotal.doubleValue()));
        l_grandTotal.setText(df.format(grandTotal.doubleValue()));
        l_discount.setText(df.format(discount.doubleValue()));
        l_adjustment.setText(df.format(adjustment.doubleValue()));

    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                // Needs a selected row: getSelectedRow returns -1 when nothing is selected, and
                // getValueAt then fails.
                GRNote add = new GRNote(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
                win.openDown(add, frame.getDesktopPane());
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenUp(new Delete(getSelectedId()));
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).Open(new Tax_In_A_Invoice(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });

    }

    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        // A null parent centres the dialog on the screen instead of on this frame.
        int retValue = dc.showSaveDialog(null);

        // Cancel or error writes nothing.
        if (retValue == JFileChooser.APPROVE_OPTION) {

            String header[] = {"DATE", "INVOICE NO", "LEDGER A/C", "SUPPLYER INV. NO.", "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL"};
            // Each model column index here is paired by position with the header above; columns 0,
            // 2 and 4 are left out of the export.
            int col[] = {1, 3, 5, 6, 7, 8, 9, 10};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(col)
                    .setFileName(dc.getSelectedFile() + "/Goods_Receipt")
                    .setTable(table);

            toEx.export();
        }

    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "PURCHASE REPORT");
        // Unlike LoadTotal, this uses the table's row count, which shrinks when the search filter
        // hides rows.
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(itemTotal.doubleValue()));
        hm.put("TOTAl_DISCOUNT", "" + df.format(discount.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(taxTotal.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(grandTotal.doubleValue()));

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int col = 0; col < 10; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        // The Jasper template path is relative, so it resolves against the working directory.
        String fileName = "info/print/001_Purchase_Datewise.jasper";

        Print_JTable PT = new Print_JTable("GOODS RECEIPT", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);
    }

    public void loadTable() {

        // Rows and totals are reset before every load so nothing accumulates across loads.
        ts.ClearRows();

        itemTotal = new BigDecimal("0");
        taxTotal = new BigDecimal("0");
        discount = new BigDecimal("0");

        grandTotal = new BigDecimal("0");
        adjustment = new BigDecimal("0");

        // With no records, the table stays empty and every total stays zero.
        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {

            // Item total and adjustment are summed here but do not appear in any table column;
            // column 7 shows the billed amount instead.
            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
            taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));
            grandTotal = grandTotal.add(new BigDecimal(item.getGrandTotal()));
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));

            model.addRow(new Object[]{
                item.getId(), // 0
                ds.LongToStrDate(item.getLongDate()), // 1
                item.getVchType(), //2
                item.getVoucherNo(), //3
                String.valueOf(item.getLedgerId()), //4
                item.getLedgerName(), //5
                item.getBillNo(), //6
                df.format(item.getTotalAmountBilled()), //7
                df.format(item.getDiscountAmount()), //8
                df.format(item.getTaxAmount()), //9
                df.format(item.getGrandTotal()) //10
            });
        }

        // Notifies the table's listeners that the whole model changed after the batch of addRow
        // calls.
        model.fireTableDataChanged();

    }

    public void printReport() {

        Map<String, String> hm = new HashMap<>();
        // This local DateSetter shadows the field of the same name.
        DateSetter ds = new DateSetter();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        hm.put("PAGE_TITTLE", "PURCHASE REPORT");
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size());
        // The grand total goes in unformatted via BigDecimal.toString, unlike Print, which formats
        // it through df.
        hm.put("TOTAl_AMOUNT", "" + grandTotal);

        // Maps columns 0 to 8 only, one fewer than Print.
        for (int i = 0; i < 9; i++) {
            hm.put(table.getColumnName(i), "COLUMN_" + i);
        }

        String fileName = "info/print/001_datewise.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);

        new WindowOpener(frame).Open(PT);

    }

    public long getSelectedId() {
        // Same id lookup the Enter and Ctrl+T actions use: the selected row's column 0 value
        // parsed as a long.
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }

    public void setTableFilter() {

        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // The Down arrow moves focus into the table and selects the first row, which needs
                // at least one row to exist; any other key reapplies the uppercased text filter.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else {
                    new TableRowFilter(table).filter(tfSearch.getText().toUpperCase());
                }
            }
        });

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Amounts are shown with exactly two decimals, e.g. 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();

    /**
     * Starts empty so that LoadTotal's count is 0 before any load; each load replaces it.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    /**
     * These running totals are reset and rebuilt by every loadTable call.
     */
    BigDecimal itemTotal;
    BigDecimal discount;
    BigDecimal taxTotal;
    BigDecimal grandTotal;
    BigDecimal adjustment;

}
