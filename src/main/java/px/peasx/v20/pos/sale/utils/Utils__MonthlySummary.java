/*
 * Builds a monthly sales summary in a Swing table, with one row per financial-year month and a
 * closing totals row. Each month's row is filled from a sales query for that month's date range,
 * and the running sums are kept in instance fields. Callers pass the table to setupUI, then
 * LoadAll builds and fills the rows, after which LoadTotal can copy the sums to labels. The
 * shortcuts bound by setShortcuts let Enter drill into a month, and Ctrl+P and Ctrl+E print or
 * export the same table.
 */
package px.peasx.v20.pos.sale.utils;

import Company.localdb.CompanyData;

import app.utils.xtra.FYMonths;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import inventory.hack.kb.WinActions;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.sale.Sale_Sum;
import px.peasx.v20.pos.sale.ui.Datewise;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__MonthlySummary {

    /**
     * Holds the frame that later key bindings and opened windows attach to; nothing is loaded
     * until setupUI and LoadAll run.
     */
    public Utils__MonthlySummary(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table) {
        this.table = table;

        // The model is cached, but populateTable reads it again from the table, so the table must
        // keep a DefaultTableModel.
        tableModel = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();

        // Column 0 (serial number) and column 1 (month label) keep the default alignment; only the
        // count and money columns are set.
        ts.cellAlign(COUNT, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DISCOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CHARGED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AJUSTMENT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        // populateTable only appends rows, so the table is emptied here before LoadAll builds
        // them.
        ts.ClearRows();

    }

    /**
     * populateTable must run first because it fills mList and creates the rows that setData then
     * writes into by index.
     */
    public void LoadAll() {
        populateTable();
        setData();

    }

    private void populateTable() {
        // mList is kept in a field because setData and the Enter shortcut both look up months by
        // row index.
        mList = new FYMonths().getMonths();

        DefaultTableModel mdl = (DefaultTableModel) table.getModel();

        int count = 1;
        for (FYMonths.FYDates dates : mList) {

            // Row i holds month i, so with twelve months, rows 0 to 11 get serials 1 to 12 and
            // their month labels.
            mdl.addRow(new Object[]{count + "", dates.getStrMonth()});

            count++;
        }
        // The totals row goes after the last month, and setData writes the sums into row 12.
        mdl.addRow(new Object[]{"", "TOTAL"});
    }

    /**
     * Shows the sums from the last setData run, so it should be called after LoadAll; before that,
     * every label reads 0 or 0.00.
     */
    public void LoadTotal(JLabel L_Invoice,
            JLabel L_Billed,
            JLabel L_ItemTotal,
            JLabel L_Tax,
            JLabel L_GrandTotal,
            JLabel L_Discount,
            JLabel L_Charged,
            JLabel L_Adjustment) {

        L_Invoice.setText(invoice + "");
        // df gives two decimals, so for example 1234.5 becomes 1234.50.
        L_Billed.setText(df.format(billed.doubleValue()));
        L_ItemTotal.setText(df.format(itemTotal.doubleValue()));
        L_Tax.setText(df.format(taxAmount.doubleValue()));
        L_GrandTotal.setText(df.format(grandTotal.doubleValue()));
        L_Discount.setText(df.format(discount.doubleValue()));
        L_Charged.setText(df.format(charged.doubleValue()));
        L_Adjustment.setText(df.format(adjustment.doubleValue()));

    }

    private void setData() {

        Sale_Sum sum = new Sale_Sum();

        // The totals are reset on every run so that a reload starts from zero instead of adding
        // onto earlier sums.
        invoice = 0;
        billed = new BigDecimal("0");
        itemTotal = new BigDecimal("0");
        taxAmount = new BigDecimal("0");
        grandTotal = new BigDecimal("0");
        discount = new BigDecimal("0");
        charged = new BigDecimal("0");
        adjustment = new BigDecimal("0");

        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();

            // Runs one query per month, for the range from that month's getDatFrom to its
            // getDatTo.
            InvVoucherMaster master = sum.getbyDate(first, last);

            invoice += master.getInvoiceCount();

            // Each month's amount is added into a BigDecimal built from its text form, so the
            // total keeps the printed decimal digits of each value.
            billed = billed.add(new BigDecimal(String.valueOf(master.getTotalAmountBilled())));

            itemTotal = itemTotal.add(new BigDecimal(String.valueOf(master.getItemTotal())));

            taxAmount = taxAmount.add(new BigDecimal(String.valueOf(master.getTaxAmount())));

            grandTotal = grandTotal.add(new BigDecimal(String.valueOf(master.getGrandTotal())));
            discount = discount.add(new BigDecimal(String.valueOf(master.getDiscountAmount())));
            charged = charged.add(new BigDecimal(String.valueOf(master.getChargedAmount())));
            adjustment = adjustment.add(new BigDecimal(String.valueOf(master.getAdjustment())));

            // Month row i gets that month's own figures, and the TAXABLE column shows the item
            // total.
            table.setValueAt(String.valueOf(master.getInvoiceCount()), i, COUNT);
            table.setValueAt(df.format(master.getTotalAmountBilled()), i, BILLED);
            table.setValueAt(df.format(master.getDiscountAmount()), i, DISCOUNT);
            table.setValueAt(df.format(master.getChargedAmount()), i, CHARGED);
            table.setValueAt(df.format(master.getAdjustment()), i, AJUSTMENT);
            table.setValueAt(df.format(master.getItemTotal()), i, TAXABLE);
            table.setValueAt(df.format(master.getTaxAmount()), i, TAX);
            table.setValueAt(df.format(master.getGrandTotal()), i, GRAND_TOTAL);

        }

        // row 12 follows the twelve month rows and holds the totals
        table.setValueAt("", 12, 0);
        table.setValueAt("TOTAL", 12, 1);
        // The totals row shows the sums collected over all months, formatted the same way as the
        // month rows.
        table.setValueAt(String.valueOf(invoice), 12, COUNT);
        table.setValueAt(df.format(billed), 12, BILLED);
        table.setValueAt(df.format(discount), 12, DISCOUNT);
        table.setValueAt(df.format(charged), 12, CHARGED);
        table.setValueAt(df.format(adjustment), 12, AJUSTMENT);
        table.setValueAt(df.format(itemTotal), 12, TAXABLE);
        table.setValueAt(df.format(taxAmount), 12, TAX);
        table.setValueAt(df.format(grandTotal), 12, GRAND_TOTAL);

    }

    /**
     * Enter on the table opens a date-wise view of the selected month, while Ctrl+P and Ctrl+E are
     * bound on the frame.
     */
    public void setShortcuts() {
        WinActions action = new WinActions(frame);
        action.setFocusOnTable(table);

        TableKeys keys_table = new TableKeys(table);
        keys_table.setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();

                // Row 12 is the totals row and has no date range in mList, so Enter does nothing
                // there.
                if (row == 12) {
                    return;
                }

                // The selected row index doubles as the index into mList, which works because
                // populateTable added the rows in mList order.
                long first = mList.get(row).getDatFrom();
                long last = mList.get(row).getDatTo();

                new WindowOpener(frame).Open(new Datewise(first, last));

            }
        });

        WinKeys keys = new WinKeys(frame);
        keys.setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();

            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });
    }

    /**
     * Nothing is written unless the user approves the directory dialog, which starts in the home
     * directory.
     */
    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {
            String[] header = {"MONTH -YEAR", "INVOICE", "BILLED AMOUNT", "DISCOUNT AMOUNT", "CHARGED", "ADJUSTMENT", "TAXABLE", "TAX AMOUNT", "GRAND TOTAL"};

            // Columns 1 to 9 skip the serial column 0, and the nine header names line up with them
            // in order, so column 1 is exported as MONTH -YEAR.
            int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Sale_Monthly")
                    .setTable(table);

            toEx.export();

        }
    }

    /**
     * Fills a parameter map for the report with the company name and address from CompanyData, a
     * fixed page title, and one entry per table column.
     */
    public void Print() {
        Map<String, String> hm = new HashMap<>();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "SALE MONTHLY SUMMARY");

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int col = 0; col <= GRAND_TOTAL; col++) {
            // Each header text is the key and COLUMN_n the value, for columns 0 through
            // GRAND_TOTAL (9), so renaming a header in the table also changes its key.
            String colName = table.getColumnName(col);
            hm.put(colName, "COLUMN_" + col);
        }

        String fileName = "info/print/001_Monthly.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tableModel;
    TableStyle ts;
    /**
     * The two-decimal format used for every money cell and label.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    /**
     * Month ranges from FYMonths, in row order, set by populateTable.
     */
    List<FYMonths.FYDates> mList;
    static final String MONTH_YEAR = "MMM yyyy";

    /**
     * Running sums over all months, written by setData and read by LoadTotal.
     */
    int invoice = 0;
    BigDecimal billed = new BigDecimal("0");
    BigDecimal itemTotal = new BigDecimal("0");
    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal grandTotal = new BigDecimal("0");
    BigDecimal discount = new BigDecimal("0");
    BigDecimal charged = new BigDecimal("0");
    BigDecimal adjustment = new BigDecimal("0");

    /**
     * Model column indexes; column 0 is the serial number and column 1 the month label.
     */
    private static final int COUNT = 2;
    private static final int BILLED = 3;
    private static final int DISCOUNT = 4;
    private static final int CHARGED = 5;
    private static final int AJUSTMENT = 6;
    private static final int TAXABLE = 7;
    private static final int TAX = 8;
    private static final int GRAND_TOTAL = 9;

}
