/*
 * Shows the CONSUMPTION stock-journal vouchers dated within the picker range in a table. While
 * filling the rows it sums the item, tax, discount and grand totals, which the LoadTotal overloads
 * then copy into the caller's fields. LoadDatewise and LoadSearch each replace the shared list and
 * call loadTable, so the rows, the totals and the invoice count always describe the same list. The
 * shortcuts open a voucher's transfer or tax view, print a Jasper report or open reconciliation,
 * and exportToXL writes the visible columns to Excel.
 */
package pos.hack.stockJournal;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.ui.extra.Reconcile;
import pos.ui.stockJournal.Stock_Transfar;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.sale.SaleMaster__Loader;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Datewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;

    TableStyle ts;

    /**
     * Stores only the frame. setupTable and setupUI must run before loading, because loadTable and
     * LoadDatewise dereference ts, model and the pickers.
     */
    public Datewise(JInternalFrame frame) {
        this.frame = frame;

    }

    /**
     * Column 0 (voucher id) and column 4 (ledger id) are hidden but stay in the model, so the
     * Enter and Ctrl+T actions can still read the id.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.HideColumn(4);

        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
    }

    /**
     * Defaults the range to the first day of the current month through today. These pickers are
     * the ones LoadDatewise and printReport read.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;

        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);

    }

    /**
     * Swaps in other pickers without resetting their dates.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * The from bound is the first millisecond of the start day and the to bound is the last
     * millisecond of the end day, so both end dates are included whole.
     */
    public void LoadDatewise() {

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new Vch_Master_Loader().loadVoucherList_By_VoucherType("CONSUMPTION", from, to);
        loadTable();
    }

    /**
     * The search text is upper-cased before the lookup, and the result replaces the date-range
     * list.
     */
    public void LoadSearch() {
        list = new SaleMaster__Loader().loadSearchResult(tfSearch.getText().toUpperCase());
        loadTable();

    }

    /**
     * Reads totals left by the last loadTable. Before any load they are null and doubleValue
     * throws, so call this after loading.
     */
    public void LoadTotal(JTextField tf_itemTotal, JTextField tf_taxTotal, JTextField tf_amount, JLabel tf_invoice, JTextField TF_Discount) {
        tf_invoice.setText("" + list.size() + "");
        tf_itemTotal.setText(df.format((itemTotal).doubleValue()));
        tf_taxTotal.setText(df.format(taxTotal.doubleValue()));
        tf_amount.setText(df.format(totalAmount.doubleValue()));
        TF_Discount.setText(df.format(discount.doubleValue()));

    }

    /**
     * This overload writes the count to L_Invoice and three totals; the discount total is not
     * shown here.
     */
    public void LoadTotal(JTextField tf_itemTotal, JTextField tf_taxTotal, JTextField tf_amount, JTextField tf_invoice, JLabel L_Invoice) {
        L_Invoice.setText("" + list.size() + "");
        tf_itemTotal.setText(df.format((itemTotal).doubleValue()));
        tf_taxTotal.setText(df.format(taxTotal.doubleValue()));
        tf_amount.setText(df.format(totalAmount.doubleValue()));

    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Opens the transfer voucher whose id is in hidden column 0 of the
                        // selected row. A selection is required, as with -1 getValueAt throws.
                        new WindowOpener(frame).OpenDown(new Stock_Transfar(
                                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });

        Action __ctrl_p = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };

        new TableKeys(table)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(__ctrl_p);

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        printReport();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK, "CTRL_R")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ctrl+R opens the reconciliation window; it takes nothing from the table.
                        new WindowOpener(frame).Open(new Reconcile());
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK, "CTRL_T")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ctrl+T opens the tax breakdown for the selected voucher id and needs a
                        // selected row just like Enter.
                        new WindowOpener(frame).Open(new Tax_In_A_Invoice( Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });
    }

    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            // The headers match table columns 1, 2, 3, 5, 6, 8 and 9. Hidden column 4 and the
            // discount column 7 are not exported.
            String[] header = {"DATE", "VOUCHER TYPE", "INVOICE NO", "LEDGER A/C", "BILL AMOUNT", "TAX AMOUNT", "GRAND TOTAL"};
            int columns[] = {1, 2, 3, 5, 6, 8, 9};
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Sale_Report")
                    .setTable(table);

            toEx.export();
        }
    }

    /**
     * Clears the rows and resets the four totals to zero before the empty check. An empty list
     * therefore leaves zero totals and no rows.
     */
    public void loadTable() {
        ts.ClearRows();

        itemTotal = new BigDecimal("0");
        taxTotal = new BigDecimal("0");
        discount = new BigDecimal("0");
        totalAmount = new BigDecimal("0");

        if (list.isEmpty()) {

            return;
        }

        for (InvVoucherMaster item : list) {

            // Each total is summed as BigDecimal from that voucher's values. For example, grand
            // totals of 100.10 and 50.25 give 150.35.
            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));

            taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));

            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

            discount = discount.add(new BigDecimal(item.getDiscountAmount()));

            // Ten cells per row: the id, date, type, voucher no, ledger id as text, ledger name,
            // then billed, discount, tax and grand total formatted to two decimals.
            model.addRow(new Object[]{item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchType(),
                item.getVoucherNo(),
                String.valueOf(item.getLedgerId()),
                item.getLedgerName(),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getDiscountAmount()),
                df.format(item.getTaxAmount()),
                df.format(item.getGrandTotal()),});
        }

        // Notifies the table views once after the whole batch of rows has been added.
        model.fireTableDataChanged();
    }

    /**
     * Builds the report parameters from the company, the picker dates and the current totals, and
     * opens a print preview of the table.
     */
    public void printReport() {

        Map<String, String> hm = new HashMap<>();
        // This local DateSetter shadows the field of the same name; it is used only to format the
        // two dates.
        DateSetter ds = new DateSetter();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "SALE REPORT");
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size() + "");
        // The total is put in with BigDecimal's own toString, not df, so it is not rounded to two
        // places. Before any load it is the text "null".
        hm.put("TOTAl_AMOUNT", "" + totalAmount + "");

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int i = 0; i < 9; i++) {
            hm.put(table.getColumnName(i), "COLUMN_" + i);
        }

        String fileName = "info/print/001_datewise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).Open(PT);
    }

    /**
     * sdf is not used by the shown methods. df gives every amount two decimals, and ds supplies
     * the day bounds and date strings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * The totals are null until the first loadTable.
     */
    BigDecimal itemTotal;
    BigDecimal discount;
    BigDecimal taxTotal;
    BigDecimal totalAmount;

}
