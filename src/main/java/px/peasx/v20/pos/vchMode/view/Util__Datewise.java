/*
 * Backs a window that lists the vouchers of one group within a date range. setupTable and setupUI
 * (or setDate) bind the table, the date pickers and the search field. LoadDatewise fetches the
 * vouchers, and loadTable refills the rows while recomputing four BigDecimal totals. LoadTotal
 * copies those totals and the voucher count into fields, so it must follow a load. addShortCuts
 * binds keys on the table and the frame; the export and print methods work from the table's
 * current rows.
 */
package px.peasx.v20.pos.vchMode.view;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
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

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.VchMaster_List;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;
import px.peasx.v20.pos.vchMode.entr.VchMode_Sales;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Util__Datewise {

    public Util__Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 (voucher id) and column 4 (ledger id) are hidden but keep their data, which the
     * Ctrl+T action reads back. Amount columns 6 to 9 are right-aligned.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.HideColumn(4);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();

    }

    /**
     * Presets the range to the first day of the current month through today. This method, or
     * setDate, must run before LoadDatewise, which reads both pickers.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Unlike setupUI, this keeps the pickers' current dates and leaves tfSearch unset.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * The group is stored so the Enter action can decide what to open. The range runs from the
     * first millisecond DateSetter gives for dateFrom's day to the last it gives for dateTo's day,
     * so both end days are included whole.
     */
    public void LoadDatewise(String vchGroup) {
        this.vchGroup = vchGroup;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new VchMaster_List()
                .byVchGroup(vchGroup, from, to).get();

        loadTable();

    }

    public void LoadSearch() {

    }

    /**
     * The count is the number of vouchers loaded. The totals come from the last loadTable; before
     * any load they are still null, and this call would fail on them.
     */
    public void LoadTotal(JTextField tf_itemTotal, JTextField tf_taxTotal,
            JTextField tf_amount, JLabel tf_invoice, JTextField TF_Discount) {

        tf_invoice.setText("" + list.size());
        tf_itemTotal.setText(df.format(itemTotal.doubleValue()));
        tf_taxTotal.setText(df.format(taxTotal.doubleValue()));
        tf_amount.setText(df.format(totalAmount.doubleValue()));
        TF_Discount.setText(df.format(discount.doubleValue()));
    }

    /**
     * Same as the other overload but without discount, and it writes the count into a text field
     * instead of a label.
     */
    public void LoadTotal(JTextField tf_itemTotal, JTextField tf_taxTotal,
            JTextField tf_amount, JTextField tf_invoice) {
        tf_invoice.setText("" + list.size());
        tf_itemTotal.setText(df.format(itemTotal.doubleValue()));
        tf_taxTotal.setText(df.format(taxTotal.doubleValue()));
        tf_amount.setText(df.format(totalAmount.doubleValue()));
    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        // Enter reads vchGroup, so it relies on LoadDatewise having run. Only the "SALE VCH" group
        // opens anything, and it opens a new blank sale entry rather than the selected voucher.
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        WindowOpener win = new WindowOpener(frame);

                        if (vchGroup.equals("SALE VCH")) {
                            win.OpenDown(new VchMode_Sales());
                        }

                        if (vchGroup.equals("")) {

                        }

                        if (vchGroup.equals("")) {

                        }

                    }
                });

        Action __ctrl_p = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

            }
        };

        new TableKeys(table)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(__ctrl_p);

        // Ctrl+P on the frame prints the report built from the table as it currently stands.
        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        printReport();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        new WindowOpener(frame).Open(new Reconcile());
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // nothing to open without a selected invoice
                        if (table.getSelectedRow() < 0) {
                            return;
                        }
                        // The hidden column 0 holds the voucher id that loadTable stored as a
                        // Long, so its text parses back to the id the tax window loads.
                        new WindowOpener(frame).Open(new Tax_In_A_Invoice(
                                Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });
    }

    /**
     * The dialog starts in the user's home directory. The file is always named Sale_Report inside
     * the chosen directory, whatever the voucher group.
     */
    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());

        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {
            String[] header = {"DATE", "INVOICE NO", "LEDGER A/C", "BILL AMOUNT", "DISCOUNT", "TAX AMOUNT", "GRAND TOTAL"};
            // Picks table columns date, number, ledger name, billed amount, discount, tax and
            // grand total, in the same order as the header.
            int[] columns = {1, 3, 5, 6, 7, 8, 9};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Sale_Report")
                    .setTable(table);

            toEx.export();
        }

    }

    /**
     * Rows and totals are cleared before the empty check, so an empty result shows a blank table
     * with zero totals. Row layout is 0 id, 1 date, 2 type, 3 number, 4 ledger id, 5 ledger name,
     * 6 billed amount, 7 discount, 8 tax and 9 grand total. The item total sums getItemTotal,
     * while column 6 shows the billed amount.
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

            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
            taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            discount = discount.add(new BigDecimal(item.getDiscountAmount()));

            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchType(),
                item.getVoucherNo(),
                String.valueOf(item.getLedgerId()),
                item.getLedgerName(),
                df.format(item.getTotalAmountBilled()),                
                df.format(item.getDiscountAmount()),
                df.format(item.getTaxAmount()),
                df.format(item.getGrandTotal()),
            });
        }
        model.fireTableDataChanged();
    }

    /**
     * The map keys must match the field names in the report file, including the spelling
     * TOTAl_AMOUNT. The total is the raw BigDecimal text, not the two-decimal form, and the dates
     * are taken from the pickers' current values.
     */
    public void printReport() {
        Map<String, String> hm = new HashMap<>();
        DateSetter ds = new DateSetter();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        hm.put("PAGE_TITTLE", "SALE REPORT");
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size());
        hm.put("TOTAl_AMOUNT", "" + totalAmount);

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int i = 0; i < 9; i++) {
            hm.put(table.getColumnName(i), "COLUMN_" + i);
        }

        // A relative path, resolved against the application's working directory.
        String fileName = "info/print/001_datewise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).Open(PT);
    }

    /**
     * Set by LoadDatewise and read by the Enter action.
     */
    String vchGroup;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;
    JLabel L_Invoice;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    TableStyle ts;

    /**
     * Starts empty, so LoadTotal reports a count of 0 before any load.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * Null until loadTable first runs, and recomputed on each run.
     */
    BigDecimal itemTotal;
    BigDecimal discount;
    BigDecimal taxTotal;
    BigDecimal totalAmount;

}
