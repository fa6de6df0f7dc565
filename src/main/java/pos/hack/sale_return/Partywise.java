/*
 * Runs a party-wise sale return report: it binds a table, total fields and date pickers supplied
 * by the enclosing window, fills the table from a list of SaleReturnMaster records and sums their
 * amounts into BigDecimal totals. The shortcuts open the selected return, print through a Jasper
 * report or export to Excel. Call setupTable, setUpUI and setupUI before loadTable, Print or
 * addShortCuts, because those methods dereference the stored components. LoadAll or LoadDatewise
 * records the ledger id that Print uses to look up the party's name and address.
 */
package pos.hack.sale_return;

import Company.localdb.CompanyData;

import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.ViewModel_LedgerMaster;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import px.peasx.models.pos.SaleReturnMaster;
import px.peasx.v20.pos.entr.ui.Sale_Return;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Partywise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    VchTypeLedger_Search glass;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;
    JTextField TF_GrandTotal;
    JTextField TF_Tax;
    JTextField TF_Charged;
    JTextField TF_Adjustment;
    JTextField TF_Discount;
    JTextField TF_Amount;
    JLabel L_Invoice;

    TableStyle ts;

    /**
     * Only stores the frame. The table, text fields and pickers stay null until the three setup
     * methods run.
     */
    public Partywise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the record id that the Enter action parses, so it is hidden rather than
     * dropped. Columns 5 to 11 hold the formatted amounts and are right-aligned. ts and model are
     * created here, so this must run before loadTable.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
    }

    /**
     * These are the fields loadTable writes its totals into and Print reads back, so they must be
     * set before either runs.
     */
    public void setUpUI(JTextField TF_GrandTotal, JTextField TF_Tax, JTextField TF_Charged, JTextField TF_Adjustment, JTextField TF_Discount, JTextField TF_Amount, JLabel L_Invoice) {
        this.TF_GrandTotal = TF_GrandTotal;
        this.TF_Tax = TF_Tax;
        this.TF_Charged = TF_Charged;
        this.TF_Adjustment = TF_Adjustment;
        this.TF_Discount = TF_Discount;
        this.TF_Amount = TF_Amount;
        this.L_Invoice = L_Invoice;

    }

    /**
     * The stored search field comes from the glass panel, not from the tfSearch argument, so
     * showLayer and hideLayer both focus that panel's field. The ds field initializer has already
     * run before the constructor body, so the pickers can be defaulted here to the first of the
     * month and today.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, VchTypeLedger_Search panel) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.glass = panel;
        this.tfSearch = panel.getTF_Search();

        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Sets the ledger that Print resolves to a name and address. Until this or LoadDatewise is
     * called, ledgerId stays at its initial 0.
     */
    public void LoadAll(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void LoadDatewise(long ledgerId, JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.ledgerId = ledgerId;

        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnTable(table);
        // F3 overlays the search panel as the frame's glass pane.
        actions.runOnKey(KeyEvent.VK_F3, "F3", () -> {
            showLayer();
        });

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        WindowOpen win = new WindowOpen();
                        // Opens the return whose id sits in hidden column 0 of the selected row.
                        // With no selection, getSelectedRow returns -1 and getValueAt throws, so a
                        // row must be selected.
                        win.openDown(new Sale_Return(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())), frame.getDesktopPane());
                    }
                }
                );

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });
    }

    /**
     * Asks for a directory and writes the visible columns there. If the dialog is cancelled,
     * nothing is written.
     */
    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {"DATE", "INVOICE NO", "SALE INVOICE NO", "SALE INVOICE DATE", "BILLED AMOUNT", "DISCOUNT %", "DISCOUNT AMOUNT", "ADJUSTMENT", "CHARGED", "TAX AMOUNT", "GRAND TOTAL"};
            // Indexes 1 to 11 skip the hidden id, and each header lines up with the model column
            // at the same position; for example, 8 is adjustment and 9 is charged.
            int columns[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Sale_Return_Party_Wise")
                    .setTable(table);

            toEx.export();
        }
    }

    /**
     * Rebuilds every row from the given list and recomputes the six totals, then writes them into
     * the bound fields. The list must not be null, because isEmpty is called on it.
     */
    public void loadTable(ArrayList<SaleReturnMaster> list) {
        // All totals are reset before the empty check. An empty list then leaves the totals at
        // zero, and the text fields and invoice label are refreshed to show those zero figures.
        ts.ClearRows();

        billed = new BigDecimal("0");
        charged = new BigDecimal("0");
        adjustment = new BigDecimal("0");
        discount = new BigDecimal("0");
        taxTotal = new BigDecimal("0");
        totalAmount = new BigDecimal("0");

        if (list.isEmpty()) {
            TF_Amount.setText(df.format(billed.doubleValue()));
            TF_Charged.setText(df.format(charged.doubleValue()));
            TF_Adjustment.setText(df.format(adjustment.doubleValue()));
            TF_Discount.setText(df.format(discount.doubleValue()));
            TF_Tax.setText(df.format(taxTotal.doubleValue()));
            TF_GrandTotal.setText(df.format(totalAmount.doubleValue()));
            L_Invoice.setText("" + list.size() + "");
            return;
        }

        if (list.size() > 0) {
            for (SaleReturnMaster item : list) {

                // Totals are kept as BigDecimal and shown through df with two decimals. For
                // example, billed amounts of 10.25 and 4.5 sum to 14.75 and display as "14.75".
                billed = billed.add(new BigDecimal(item.getTotalAmountBilled()));
                charged = charged.add(new BigDecimal(item.getChargedAmount()));
                adjustment = adjustment.add(new BigDecimal(item.getAdjustment()));
                discount = discount.add(new BigDecimal(item.getDiscountAmount()));
                taxTotal = taxTotal.add(new BigDecimal(item.getTaxAmount()));
                totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

                // The stored millisecond date goes through a Calendar and is then formatted with
                // sdf, so the DATE column follows Application.DATE_FORMAT.
                Calendar cl = Calendar.getInstance();
                cl.setTimeInMillis(item.getLongDate());
                // Twelve cells per row: the id, date, voucher no, bill no and bill date, then
                // seven amounts formatted to two decimals. The export and print column maps rely
                // on this order.
                model.addRow(new Object[]{
                    item.getId(),
                    sdf.format(cl.getTimeInMillis()),
                    item.getVoucherNo(),
                    item.getBillNo(),
                    item.getBillDate(),
                    df.format(item.getTotalAmountBilled()),
                    df.format(item.getDiscountPercentage()),
                    df.format(item.getDiscountAmount()),
                    df.format(item.getAdjustment()),
                    df.format(item.getChargedAmount()),
                    df.format(item.getTaxAmount()),
                    df.format(item.getGrandTotal()),});
            }

        }

        TF_Amount.setText(df.format(billed.doubleValue()));
        TF_Charged.setText(df.format(charged.doubleValue()));
        TF_Adjustment.setText(df.format(adjustment.doubleValue()));
        TF_Discount.setText(df.format(discount.doubleValue()));
        TF_Tax.setText(df.format(taxTotal.doubleValue()));
        TF_GrandTotal.setText(df.format(totalAmount.doubleValue()));
        // The invoice count is the number of records loaded, not a sum.
        L_Invoice.setText("" + list.size() + "");

    }

    /**
     * Collects company, party, date range and total values as report parameters and opens a print
     * preview of the table.
     */
    public void Print() {
        // The map holds parameter values for the jasper report.
        Map<String, String> hm = new HashMap<>();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        // The party name and address come from the ledger with the current ledgerId. The "" +
        // prefix turns a null name or address into the text "null" instead of failing.
        ViewModel_LedgerMaster ledger_master = new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId);
        hm.put("LEDGER_NAME", "" + ledger_master.getLedgerName());
        hm.put("LEDGER_ADDRESS", "" + ledger_master.getAddress());

        // The dates printed are whatever the pickers show now, which may differ from the range
        // that produced the rows.
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "SALE RETURN | PARTY WISE");
        hm.put("TOTAL_INVOICE", "" + table.getRowCount() + "");
        // Totals are read back from the text fields, so they carry the two-decimal text written by
        // the last loadTable.
        hm.put("TOTAl_AMOUNT", "" + TF_GrandTotal.getText());
        hm.put("TOTAl_DISCOUNT", "" + TF_Discount.getText());
        hm.put("TOTAl_ADJUSTMENT", "" + TF_Adjustment.getText());
        hm.put("TOTAl_CHERGED", "" + TF_Charged.getText());
        hm.put("TOTAl_TAX", "" + TF_Tax.getText());
        hm.put("TOTAl_BILLED", "" + TF_Amount.getText());

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int col = 0; col < 11; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/001_Party_Wise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * Sums the numbers in one column of any table and shows the running sum in TF. Each cell must
     * parse as a double, or parseDouble throws. For example, cells "10.5" and "4.5" give "15.00".
     */
    public void SetCountToTextField(JTable jTable1, int positation, JTextField TF) {
        double total = 0d;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            double Amount = Double.parseDouble(jTable1.getValueAt(i, positation).toString());
            total = Amount + total;
            // The text is set inside the loop, so a table with no rows leaves TF unchanged.
            TF.setText(df.format(total));
        }
    }

    /**
     * Shows the search overlay and moves focus into its field so typing goes straight to the
     * search.
     */
    public void showLayer() {
        frame.setGlassPane(glass);
        frame.getGlassPane().setVisible(true);
        glass.getTF_Search().grabFocus();
    }

    /**
     * Hides whatever glass pane the frame has and refocuses the stored search field.
     */
    public void hideLayer() {
        frame.getGlassPane().setVisible(false);
        tfSearch.grabFocus();
    }

    /**
     * sdf formats the row dates, and df renders every amount and total with exactly two decimals.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<SaleReturnMaster> list = new ArrayList<>();

    long ledgerId = 0;
    /**
     * The totals stay null until the first loadTable, which resets them to zero before summing.
     */
    BigDecimal billed;
    BigDecimal discount;
    BigDecimal charged;
    BigDecimal adjustment;
    BigDecimal taxTotal;
    BigDecimal totalAmount;

}
