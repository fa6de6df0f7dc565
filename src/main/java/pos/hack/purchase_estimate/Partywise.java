/*
 * Drives a purchase-estimate report for one ledger on an internal frame whose widgets are passed
 * in. A load binds a query and maps each result row into a PurchaseEstimateMaster. loadTable then
 * writes those rows and sums the amount columns into the total fields. Print later reads the last
 * loaded ledger id and those filled fields rather than querying again. Enter opens the tax breakup
 * of the selected row's estimate.
 */
package pos.hack.purchase_estimate;

import Company.localdb.CompanyData;

import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.ViewModel_LedgerMaster;

import app.db.query.DbLoader;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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

import px.peasx.models.pos.PurchaseEstimateMaster;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

/**
 * Report helper for the purchase estimates of one ledger: loads them, fills the table (hidden id
 * in column 0), keeps the totals and handles print, export and keys. Call setupTable and both
 * setUp methods first.
 */
public class Partywise {

    /**
     * Supplied by the constructor; it is the parent of opened windows, the owner of the key
     * bindings and the host of the glass pane.
     */
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    VchTypeLedger_Search glass;
    JXDatePicker dateFrom, dateTo;
    JTextField tfSearch;
    JTextField TF_GrandTotal, TF_Tax, TF_Charged, TF_Adjustment, TF_Discount, TF_Amount;
    JLabel L_Invoice;
    TableStyle ts;

    public Partywise(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        // The table must use a DefaultTableModel, or this cast throws a ClassCastException.
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the estimate id: it is hidden here, but the Enter key reads it back and
        // the export leaves it out.
        ts.HideColumn(0);
        // Columns 5 to 11 are the seven amount columns, billed through grand total, so they are
        // right-aligned.
        for (int col = 5; col < 12; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ts.ClearRows();
    }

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
     * As in the sale-return twin, the search field used is the panel's own; the range starts on
     * the first day of this month and ends today.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, VchTypeLedger_Search panel) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.glass = panel;
        this.tfSearch = panel.getTF_Search();
        // The pickers are preset, so a date-wise load run straight away covers the current month.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Every estimate of the ledger, whatever the dates.
     */
    public void LoadAll(long ledgerId) {
        // Stored so that Print can later load the same ledger's name and address.
        this.ledgerId = ledgerId;
        loadTable(load(new DbLoader().setQuery(PurchaseEstimateMaster.QUERY_SELECT_ALL_BY_LEDGER_ID).bindParam(ledgerId)));
    }

    /**
     * The estimates of the ledger from the first millisecond of dateFrom's day to the last of
     * dateTo's.
     */
    public void LoadDatewise(long ledgerId, JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.ledgerId = ledgerId;
        // Parameters are bound in the order ledger id, start millis, end millis, so the query's
        // placeholders are expected in that order.
        loadTable(load(new DbLoader().setQuery(PurchaseEstimateMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID)
                .bindParam(ledgerId).bindParam(ds.getFirstMillisOfDay(dateFrom)).bindParam(ds.getLastMillisOfDay(dateTo))));
    }

    private ArrayList<PurchaseEstimateMaster> load(DbLoader loader) {
        ArrayList<PurchaseEstimateMaster> list = new ArrayList<>();
        // The callback walks the whole result set. Columns are read by name, so their position in
        // the query does not matter, and an empty result yields an empty list.
        loader.load(rs -> {
            while (rs.next()) {
                PurchaseEstimateMaster m = new PurchaseEstimateMaster();
                m.setId(rs.getLong("ID"));
                m.setLongDate(rs.getLong("LONGDATE"));
                m.setVoucherNo(rs.getString("VOUCHER_NO"));
                m.setLedgerId(rs.getLong("LEDGER_ID"));
                m.setLedgerName(rs.getString("LEDGER_NAME"));
                m.setBillNo(rs.getString("BILL_NO"));
                m.setBillDate(rs.getString("BILL_DATE"));
                m.setTotalAmountBilled(rs.getDouble("TOTAL_AMOUNT_BILLED"));
                m.setItemTotal(rs.getDouble("ITEM_TOTAL"));
                m.setDiscountPercentage(rs.getDouble("DISCOUNT_PERCENTAGE"));
                m.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
                m.setAdjustment(rs.getDouble("ADJUSTMENT"));
                m.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
                m.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                m.setGrandTotal(rs.getDouble("GRAND_TOTAL"));
                list.add(m);
            }
        });
        return list;
    }

    /**
     * F3 shows the ledger search, Enter shows the tax breakup of the estimate (there is no entry
     * screen for estimates), Ctrl+P prints, Ctrl+E exports.
     */
    public void addShortCuts() {
        // dateFrom and table must already be set by setupUI and setupTable, because the key
        // actions are bound to them here.
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusDuration(dateFrom);
        actions.setFocusOnTable(table);
        actions.runOnKey(KeyEvent.VK_F3, "F3", this::showLayer);
        actions.setCtrlP(this::Print);
        actions.setCtrlE(this::exportToXL);
        new TableKeysAction(table).setENTER(() -> {
            // getSelectedRow returns -1 when nothing is selected, so Enter then does nothing;
            // otherwise the id in hidden column 0 picks the estimate.
            if (table.getSelectedRow() >= 0) {
                new WindowOpener(frame).OpenDown(new Tax_In_A_Invoice(ts.getLong(table.getSelectedRow(), 0)));
            }
        });
    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        if (dc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            String[] header = {"DATE", "INVOICE NO", "SUPPLIER INVOICE NO", "SUPPLIER INVOICE DATE", "BILLED AMOUNT", "DISCOUNT %",
                "DISCOUNT AMOUNT", "ADJUSTMENT", "CHARGED", "TAX AMOUNT", "GRAND TOTAL"};
            // The eleven indexes pair one-to-one with the eleven headers and leave out hidden
            // column 0; both arrays must keep the same length and order.
            int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            new Table_To_Excel().setColumnNames(header).setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Purchase_Estimate_Party_Wise").setTable(table).export();
        }
    }

    private void loadTable(ArrayList<PurchaseEstimateMaster> list) {
        // Clearing first makes each load replace the table rather than append to it.
        ts.ClearRows();
        // Totals use BigDecimal.valueOf, which goes through the double's shortest decimal string,
        // so adding 0.10 and 0.20 gives 0.30 rather than 0.30000000000000004. With no estimates,
        // every total stays zero and shows 0.00.
        BigDecimal billed = BigDecimal.ZERO, charged = BigDecimal.ZERO, adjustment = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO, tax = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (PurchaseEstimateMaster item : list) {
            billed = billed.add(BigDecimal.valueOf(item.getTotalAmountBilled()));
            charged = charged.add(BigDecimal.valueOf(item.getChargedAmount()));
            adjustment = adjustment.add(BigDecimal.valueOf(item.getAdjustment()));
            discount = discount.add(BigDecimal.valueOf(item.getDiscountAmount()));
            tax = tax.add(BigDecimal.valueOf(item.getTaxAmount()));
            total = total.add(BigDecimal.valueOf(item.getGrandTotal()));
            // Twelve values per row, matching columns 0 to 11: the id, the formatted date, voucher
            // no, bill no and bill date, then seven amounts, each with two decimals.
            model.addRow(new Object[]{
                item.getId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVoucherNo(),
                item.getBillNo(),
                item.getBillDate(),
                df.format(item.getTotalAmountBilled()),
                df.format(item.getDiscountPercentage()),
                df.format(item.getDiscountAmount()),
                df.format(item.getAdjustment()),
                df.format(item.getChargedAmount()),
                df.format(item.getTaxAmount()),
                df.format(item.getGrandTotal())});
        }
        // TF_Amount receives the billed total, not the grand total. For example, two estimates
        // billed at 100.10 and 200.25 put 300.35 here.
        TF_Amount.setText(df.format(billed));
        TF_Charged.setText(df.format(charged));
        TF_Adjustment.setText(df.format(adjustment));
        TF_Discount.setText(df.format(discount));
        TF_Tax.setText(df.format(tax));
        TF_GrandTotal.setText(df.format(total));
        L_Invoice.setText("" + list.size());
    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        // Uses the ledger id stored by the last LoadAll or LoadDatewise.
        ViewModel_LedgerMaster ledger = new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId);
        hm.put("LEDGER_NAME", ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS", ledger.getAddress());
        // The printed date range is read from the pickers at print time.
        hm.put("DATE_FROM", ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "PURCHASE ESTIMATE | PARTY WISE");
        // The count and totals come from the table and fields as loadTable last filled them, not
        // from a new query.
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        hm.put("TOTAl_AMOUNT", TF_GrandTotal.getText());
        hm.put("TOTAl_DISCOUNT", TF_Discount.getText());
        hm.put("TOTAl_ADJUSTMENT", TF_Adjustment.getText());
        hm.put("TOTAl_CHERGED", TF_Charged.getText());
        hm.put("TOTAl_TAX", TF_Tax.getText());
        hm.put("TOTAl_BILLED", TF_Amount.getText());
        new WindowOpener(frame).OpenDown(new Print_JTable("PURCHASE ESTIMATE", "info/print/001_Party_Wise.jasper", hm, table));
    }

    public void showLayer() {
        // Requires setupUI to have stored the panel; the glass pane then covers the frame until
        // hideLayer hides it.
        frame.setGlassPane(glass);
        frame.getGlassPane().setVisible(true);
        glass.getTF_Search().grabFocus();
    }

    public void hideLayer() {
        frame.getGlassPane().setVisible(false);
        // tfSearch is the panel's search field stored by setupUI, so hideLayer also needs setupUI
        // to have run.
        tfSearch.grabFocus();
    }

    /**
     * Field initialisers run before the constructor body, so df, ds and ledgerId are ready in
     * every method. The pattern 0.00 always prints two decimals, so 5 becomes 5.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    long ledgerId = 0;
}
