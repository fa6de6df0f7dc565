/*
 * Fills a purchase report table from purchase masters loaded either by a date range or by a search
 * text, and keeps running totals of the loaded invoices. It also offers keyboard shortcuts, Excel
 * export, printing and live row filtering for the frame. setupTable and setupUI must run first,
 * since they store the table, model, TableStyle, pickers and search field that the other methods
 * read. LoadDatewise or LoadSearch replaces the shared list and calls loadTable, which rebuilds
 * the rows and the five totals. LoadTotal and Print then read those totals, so they need a load to
 * have happened.
 */
package px.peasx.v20.pos.purchase.utils;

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

import px.peasx.models.pos.PurchaseMaster;
import px.peasx.posdb.purchase.Purchase_Master_Loader;
import px.peasx.v20.pos.entr.ui.Delete;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Datewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;

    JLabel L_Invoice;
    TableStyle ts;

    public Utils__Datewise(JInternalFrame frame) {
        this.frame = frame;
    }
    public void setupTable(JTable table){
        this.table=table;
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);

        ts.changeHeader();
        // Column 0 is the invoice id and column 4 the ledger id; both stay in the model for
        // lookups but are hidden from view.
        ts.HideColumn(0);
        ts.HideColumn(4);
        // Columns 7 to 10 hold the four money amounts.
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
    }
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch){
        this.dateFrom=dateFrom;
        this.dateTo=dateTo;
        this.tfSearch = tfSearch;
        // Defaults the range to run from the first date of the month through today, as DateSetter
        // sets them.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo){
        // Only stores the pickers and leaves their dates as the caller set them, unlike setupUI.
        this.dateFrom=dateFrom;
        this.dateTo=dateTo;
    }

    public void LoadDatewise(){
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        // The new list replaces the old one before loadTable rebuilds the rows and totals from it.
        list = new Purchase_Master_Loader().loadByDate(from, to);
        loadTable();
    }
    public void LoadSearch(){
        // The search text is upper-cased before it reaches the loader, matching the upper-casing
        // in the table filter.
        list = new Purchase_Master_Loader().loadSearchResult(tfSearch.getText().toUpperCase());
        loadTable();
    }
    public void LoadTotal(JLabel l_invoiceCount, JLabel l_itemTotal, JLabel l_tax, JLabel l_grandTotal,  JLabel l_discount, JLabel l_adjustment){
        // The totals are set only in loadTable and are null before it runs, so this must follow a
        // load.
        l_invoiceCount.setText(""+list.size());
        l_itemTotal.setText(df.format(itemTotal.doubleValue()));
        l_tax.setText(df.format(taxTotal.doubleValue()));
        l_grandTotal.setText(df.format(grandTotal.doubleValue()));
        l_discount.setText(df.format(discount.doubleValue()));
        l_adjustment.setText(df.format(adjustment.doubleValue()));
    }
    public void addShortCuts(){
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(
                        new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                WindowOpen win = new WindowOpen();
                                // ENTER opens the purchase entry window for the id in column 0 of
                                // the selected row.
                                Purchase add = new Purchase(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
                                win.openDown(add, frame.getDesktopPane());
                            }
                        }
                );
        new TableKeys(table)
                .setKey(KeyEvent.VK_DELETE, "DELETE")
                .setAction(
                        new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                               // Same id lookup as ENTER, through getSelectedId, but the delete
                               // window opens with OpenUp.
                               new WindowOpener(frame).OpenUp(new Delete(getSelectedId()));
                            }
                        }
                );

        new WinKeys(frame)
                .setKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ctrl+T shows the tax breakdown of the selected invoice.
                        new WindowOpener(frame)
                                .Open(new Tax_In_A_Invoice(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK ,"CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK ,"CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });

    }
    public void exportToXL(){
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        // Nothing is exported unless the user approves a directory; cancelling returns without
        // output.
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {"DATE",  "INVOICE NO", "LEDGER A/C", "SUPPLYER INV. NO.", "BILL AMOUNT", "DISCOUNT","TAX AMOUNT", "GRAND TOTAL"};
            // The export skips the hidden id columns 0 and 4 and the voucher-type column 2, and
            // each header labels the column at the same index.
            int[] columns = {1, 3, 5, 6, 7, 8, 9, 10};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Purchase_Report")
                    .setTable(table);

            toEx.export();
        }
    }
    public void Print() {
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("PAGE_TITTLE", "PURCHASE REPORT");
        // TOTAL_INVOICE is the table's row count, while the amount totals below come from the
        // whole list summed in loadTable.
        hm.put("TOTAL_INVOICE", "" + table.getRowCount());
        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(itemTotal.doubleValue()));
        hm.put("TOTAl_DISCOUNT", "" + df.format(discount.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(taxTotal.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(grandTotal.doubleValue()));

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int col = 0; col < 10; col++) {
            // Only columns 0 to 9 are mapped here, each keyed by its header name.
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Purchase_Datewise.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void loadTable(){

        ts.ClearRows();
        // All five totals restart at zero before the empty check, so an empty result shows 0.00
        // everywhere.
        itemTotal=new BigDecimal("0");
        taxTotal=new BigDecimal("0");
        discount=new BigDecimal("0");
        grandTotal=new BigDecimal("0");
        adjustment=new BigDecimal("0");

        if(list.isEmpty()) return;

        for(PurchaseMaster item : list){
            // itemTotal sums getItemTotal while column 7 shows getTotalAmountBilled; the label and
            // report totals come from the former.
            itemTotal =itemTotal.add(new BigDecimal(item.getItemTotal()));
            taxTotal =taxTotal.add(new BigDecimal(item.getTaxAmount()));
            grandTotal =grandTotal.add(new BigDecimal(item.getGrandTotal()));
            discount =discount.add(new BigDecimal(item.getDiscountAmount()));
            adjustment =adjustment.add(new BigDecimal(item.getAdjustment()));

            // Eleven values in model column order: id, date, voucher type, voucher no, ledger id,
            // ledger name and bill no, then billed amount, discount, tax and grand total formatted
            // to two decimals by df.
            model.addRow(new Object[]{
                    item.getId(),
                    ds.LongToStrDate(item.getLongDate()),
                    item.getVchType(),
                    item.getVoucherNo(),
                    String.valueOf(item.getLedgerId()),
                    item.getLedgerName(),
                    item.getBillNo(),
                    df.format(item.getTotalAmountBilled()),
                    df.format(item.getDiscountAmount()),
                    df.format(item.getTaxAmount()),
                    df.format(item.getGrandTotal()),


            });
        }
        // Notifies the model's listeners once more after all rows are added.
        model.fireTableDataChanged();

    }
    public void printReport() {
        Map<String, String> hm = new HashMap<String, String>();
        // This local DateSetter is used here in place of the field of the same name.
        DateSetter ds = new DateSetter();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "PURCHASE REPORT");
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
        hm.put("TOTAL_INVOICE", "" + list.size());
        // The grand total goes in unformatted through BigDecimal.toString, unlike Print, which
        // formats it with df; only columns 0 to 8 are mapped below.
        hm.put("TOTAl_AMOUNT", "" + grandTotal);

        for (int i = 0; i < 9; i++) {

            hm.put(table.getColumnName(i), "COLUMN_" + i);
        }
        String fileName = "info/print/001_datewise.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        // Opens with Open, while Print uses OpenDown.
        new WindowOpener(frame).Open(PT);
    }

    public long getSelectedId(){
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }
    public void setTableFilter(){
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                // The down arrow moves focus into the table and selects its first row when there
                // is one. Any other released key re-filters the rows by the upper-cased search
                // text.
                if(e.getKeyCode()==KeyEvent.VK_DOWN){
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    if (table.getRowCount() > 0) {
                        table.setRowSelectionInterval(0, 0);
                    }
                }
                else
                new TableRowFilter(table).filter(tfSearch.getText().toUpperCase());
            }
        });
    }

    SimpleDateFormat sdf=new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Formats amounts with two decimals, so 1234.5 becomes 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    ArrayList<PurchaseMaster> list = new ArrayList<>();

    /**
     * These stay null until the first loadTable call.
     */
    BigDecimal itemTotal;
    BigDecimal discount;
    BigDecimal taxTotal;
    BigDecimal grandTotal;
    BigDecimal adjustment;

}
