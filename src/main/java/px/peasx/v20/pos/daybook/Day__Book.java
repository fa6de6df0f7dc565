/*
 * Builds a day book of vouchers over a date range. setupTable and setupUI store the widgets, and
 * setupUI sets the range to the first of the month through today. LoadDatewise fetches vouchers
 * from Vch_Master_Loader, and loadTable writes one row per voucher while counting vouchers and
 * summing grand totals per group into fields. LoadTotal and Print then read those fields, so they
 * must run after a load; before it the BigDecimal totals are null. addShortCuts binds Enter to
 * open the voucher's entry window by group, Ctrl+P to Print and Ctrl+E to exportToXL, and
 * setTableFilter filters rows as the search field is typed in.
 */
package px.peasx.v20.pos.daybook;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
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
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.ui.Challan;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Purchase_Return;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.ui.Sale_Return;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Day__Book {

    JInternalFrame frame;
    JTable table;
    JTextField TF_Search;
    DefaultTableModel model;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JLabel L_Invoice;
    TableStyle ts;

    public Day__Book(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the voucher id, which is hidden from view but is still a model column.
        ts.HideColumn(0);

        // Columns 5 and 6 are the debit and credit amounts written by loadTable.
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField TF_Search) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.TF_Search = TF_Search;

        // Until the user changes them, the pickers default to the first day of the current month
        // and today.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    public void LoadDatewise() {
        // The range covers the whole first and last days, from the first millisecond of dateFrom
        // to the last millisecond of dateTo.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new Vch_Master_Loader().loadForDayBook(from, to);
        loadTable();

    }

    /**
     * Counts are shown as plain integers, and amounts go through df with two decimals, so a sale
     * total of 1234.5 shows as "1234.50". The values are those left by the most recent loadTable.
     */
    public void LoadTotal(JLabel L_Invoice, JLabel L_Amount,
            JLabel L_Invoice_Sale, JLabel L_Amount_Sale,
            JLabel L_Invoice_Purchase, JLabel L_Amount_Purchase,
            JLabel L_Invoice_Challan, JLabel L_Amount_Challan,
            JLabel L_Invoice_Sale_Return, JLabel L_Amount_Sale_Return,
            JLabel L_Invoice_Purchase_Return, JLabel L_Amount_Purchase_Return) {

        L_Invoice.setText(totalInvoice + "");
        L_Invoice_Sale.setText(saleInvoice + "");
        L_Invoice_Sale_Return.setText(saleReturnInvoice + "");
        L_Invoice_Purchase.setText(purchaseInvoice + "");
        L_Invoice_Purchase_Return.setText(purchaseReturnInvoice + "");
        L_Invoice_Challan.setText(challanInvoice + "");

        L_Amount.setText(df.format(totalAmount));
        L_Amount_Sale.setText(df.format(saleAmount));
        L_Amount_Sale_Return.setText(df.format(saleReturnAmount));
        L_Amount_Purchase.setText(df.format(purchaseAmount));
        L_Amount_Purchase_Return.setText(df.format(purchaseReturnAmount));
        L_Amount_Challan.setText(df.format(challanAmount));

    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnSearch(TF_Search);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The selected view row is turned into its model row, which indexes list, so the
                // right voucher opens while setTableFilter hides rows. Group names must match
                // those tested in loadTable; any other group opens nothing.
                int row = table.convertRowIndexToModel(table.getSelectedRow());
                // The voucher's group decides which entry window opens, and its id tells that
                // window which voucher to load.
                long id = list.get(row).getId();
                String vchTYpe = list.get(row).getVchGroup();

                // The checks are separate ifs, but each compares the same string with a different
                // constant, so at most one window opens.
                if (vchTYpe.equals("SALE")) {
                    new WindowOpener(frame).OpenDown(new Sale(id));
                }
                if (vchTYpe.equals("SALE RETURN")) {
                    new WindowOpener(frame).OpenDown(new Sale_Return(id));
                }
                if (vchTYpe.equals("PURCHASE")) {
                    new WindowOpener(frame).OpenDown(new Purchase(id));
                }
                if (vchTYpe.equals("PURCHASE RETURN")) {
                    new WindowOpener(frame).OpenDown(new Purchase_Return(id));
                }
                if (vchTYpe.equals("CHALLAN")) {
                    new WindowOpener(frame).OpenDown(new Challan(id));
                }

            }
        });

        // Ctrl+P and Ctrl+E are registered through WinKeys on the frame, unlike Enter, which is
        // registered on the table.
        new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK,"CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK,"CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });

    }

    public void setTableFilter() {
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                // The down arrow moves focus to the first table row;
                // setRowSelectionInterval throws if the table has no visible rows.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {

                    // The table gets focus and its first row is selected, which throws if no rows
                    // are visible.
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);

                } else {

                    // On every key release other than the down arrow, the search text is
                    // upper-cased and handed to TableRowFilter for this table.
                    new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());

                }

            }
        });
    }

    public void exportToXL() {

        // The chooser opens at the user's home directory with no parent component, and nothing is
        // exported unless the user approves.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {
            // The six headers pair in order with model columns 1 to 6, so the hidden id in column
            // 0 is left out of the export.
            String header[] = {"DATE", "VOUCHER TYPE", "INVOICE NO", "LEDGER NAME", "DEBIT AMOUNT", "CREDIT AMOUNT"};
            int[] columns = {1, 2, 3, 4, 5, 6};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns).setFileName(dc.getSelectedFile() + "/DayBook")
                    .setTable(table);

            toEx.export();

        }

    }

    public void Print() {

        // The map carries the report parameters: company details, the chosen date range, and the
        // counts and two-decimal amounts from the last loadTable.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "DAY BOOK");

        hm.put("TOTAL_INVOICE", "" + totalInvoice);
        hm.put("TOTAL_AMOUNT", "" + df.format(totalAmount));

        hm.put("TOTAL_SALE_INVOICE", "" + saleInvoice);
        hm.put("TOTAL_SALE_AMOUNT", "" + df.format(saleAmount));

        hm.put("TOTAL_PURCHASE_INVOICE", "" + purchaseInvoice);
        hm.put("TOTAL_PURCHASE_AMOUNT", "" + df.format(purchaseAmount));

        hm.put("TOTAL_CHALLAN_INVOICE", "" + challanInvoice);
        hm.put("TOTAL_CHALLAN_AMOUNT", "" + df.format(challanAmount));

        hm.put("TOTAL_SALE_RETURN_INVOICE", "" + saleReturnInvoice);
        hm.put("TOTAL_SALE_RETURN_AMOUNT", "" + df.format(saleReturnAmount));

        hm.put("TOTAL_PURCHASE_RETURN_INVOICE", "" + purchaseReturnInvoice);
        hm.put("TOTAL_PURCHASE_RETURN_AMOUNT", "" + df.format(purchaseReturnAmount));

        // For each of the seven columns, the column's header text is the key and "COLUMN_n" is the
        // value. A header equal to one of the keys set above would overwrite that entry.
        for (int col = 0; col < 7; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        // The compiled report is found by a path relative to the working directory.
        String fileName = "info/print/001_Daybook_POS.jasper";

        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    public void loadTable() {

        ts.ClearRows();

        // All totals and counts are reset on each load, so reloading does not add to the figures
        // of an earlier load.
        totalAmount = new BigDecimal("0");
        saleAmount = new BigDecimal("0");
        saleReturnAmount = new BigDecimal("0");
        purchaseAmount = new BigDecimal("0");
        purchaseReturnAmount = new BigDecimal("0");
        challanAmount = new BigDecimal("0");

        totalInvoice = 0;
        saleInvoice = 0;
        saleReturnInvoice = 0;
        purchaseInvoice = 0;
        purchaseReturnInvoice = 0;
        challanInvoice = 0;

        // dr and cr hold the current row's debit and credit, and both go back to 0 after each row.
        double dr = 0;
        double cr = 0;
        // With no vouchers, the method returns with an empty table and every total at zero.
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucherMaster item : list) {

            // Every voucher adds to the overall count and amount, whatever its group, so a group
            // that matches none of the names below still counts here.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            totalInvoice++;

            // SALE, PURCHASE RETURN and CHALLAN amounts go in the debit column, and SALE RETURN
            // and PURCHASE in the credit column. For example, a SALE of 500 gives debit "500.00"
            // and credit "0.00", and an unmatched group shows 0.00 in both.
            if (item.getVchGroup().equals("SALE")) {
                saleAmount = saleAmount.add(new BigDecimal(item.getGrandTotal()));
                saleInvoice++;
                dr = item.getGrandTotal();
            }

            if (item.getVchGroup().equals("SALE RETURN")) {
                saleReturnAmount = saleReturnAmount.add(new BigDecimal(item.getGrandTotal()));
                saleReturnInvoice++;
                cr = item.getGrandTotal();
            }

            if (item.getVchGroup().equals("PURCHASE")) {
                purchaseAmount = purchaseAmount.add(new BigDecimal(item.getGrandTotal()));
                purchaseInvoice++;
                cr = item.getGrandTotal();
            }

            if (item.getVchGroup().equals("PURCHASE RETURN")) {
                purchaseReturnAmount = purchaseReturnAmount.add(new BigDecimal(item.getGrandTotal()));
                purchaseReturnInvoice++;
                dr = item.getGrandTotal();
            }

            if (item.getVchGroup().equals("CHALLAN")) {
                challanAmount = challanAmount.add(new BigDecimal(item.getGrandTotal()));
                challanInvoice++;
                dr = item.getGrandTotal();
            }

            // The row order is id, date text, voucher type, voucher number, ledger name, debit and
            // credit. The Enter handler maps the selected row back to list through the model
            // index, not through these cells.
            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchType(),
                item.getVoucherNo(),
                item.getLedgerName(),
                df.format(dr),
                df.format(cr)
            });
            // Resetting both here keeps one voucher's amount from showing on the next row.
            cr = 0;
            dr = 0;
        }

        model.fireTableDataChanged();

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    /**
     * list starts empty, so loadTable called before any load just resets the totals and returns.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    /**
     * These fields are written only by loadTable and read by LoadTotal and Print.
     */
    BigDecimal totalAmount;
    BigDecimal saleAmount;
    BigDecimal saleReturnAmount;
    BigDecimal challanAmount;
    BigDecimal purchaseAmount;
    BigDecimal purchaseReturnAmount;

    int totalInvoice;
    int saleInvoice;
    int saleReturnInvoice;
    int challanInvoice;
    int purchaseInvoice;
    int purchaseReturnInvoice;

}
