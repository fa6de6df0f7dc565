/*
 * Shows expired inventory entries in a Swing table with their expiry dates, and opens stock or
 * batch windows for the selected row from the keyboard. loadAll and LoadSearch replace the shared
 * list and call PopulateTable, which rebuilds the model in list order and writes the row count to
 * the label. Key handlers read the selected item through list.get(table.getSelectedRow()). Call
 * setupTable and setupUI before loading or binding keys, because PopulateTable and the handlers
 * use the stored table, model and label. One DateSetter formats expiry dates and supplies the
 * fiscal-year start for the stock view.
 */
package px.peasx.v20.inv.master.utils;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;

import globals.DateSetter;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import inventory.hack.kb.WinActions;

import printPreview.Print_JTable;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.entr.Update_BatchDetail;
import px.peasx.v20.inv.stock.reports.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items__Expired {

    /**
     * Column positions in the eight-value rows built by PopulateTable; column 0 holds the item id
     * and is hidden.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_BATCH_NO = 4;
    public static final int TCOL_EXP = 5;
    public static final int TCOL_PRICE = 6;
    public static final int TCOL_STOCK = 7;

    public All__Items__Expired(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * No batch preference is read here, so the batch column is always shown.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();

        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }

    /**
     * Unlike All__Items.LoadAll, this does not focus the table or select a row.
     */
    public void loadAll() {
        list = new InventoryLists().getExpired();
        PopulateTable();
    }

    /**
     * Replaces the list with the search result; PopulateTable also updates the count label to the
     * new size.
     */
    public void LoadSearch(String search) {
        list = new InventoryLists().getSearch(search);
        PopulateTable();
    }

    public void setShortCuts() {
        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);

        // Enter opens the stock in/out view for the selected item, limited to the period from the
        // first millisecond of the fiscal year up to the current time.
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                        new WindowOpener(frame).OpenDown(new Stock_IO(
                                id,
                                ds.getFirstMillisOfFiscalYear(),
                                System.currentTimeMillis()));
                    }
                });

        // P and B open Update_BatchDetail for the selected item and batch, with false and true as
        // the third argument.
        new TableKeys(table)
                .setKey(KeyEvent.VK_P, "P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long itemId = list.get(table.getSelectedRow()).getItemId();
                        String batchNo = list.get(table.getSelectedRow()).getBatchNo();
                        new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, false));
                    }
                });

        // S opens the stock-by-item view for the selected item id.
        new TableKeys(table)
                .setKey(KeyEvent.VK_S, "S")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long itemId = list.get(table.getSelectedRow()).getItemId();
                        new WindowOpener(frame).OpenDown(new Stock_By_InvId(itemId));
                    }
                });

        new TableKeys(table)
                .setKey(KeyEvent.VK_B, "B")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long itemId = list.get(table.getSelectedRow()).getItemId();
                        String batchNo = list.get(table.getSelectedRow()).getBatchNo();
                        new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, true));
                    }
                });
        // F5 reloads the expired list but leaves any search text in the field.
        new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadAll();
                    }
                });
        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });
        new WinKeys(frame)
                .setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });
    }

    /**
     * Each row has eight values in TCOL order, with the price formatted to two decimals, such as 7
     * shown as "7.00".
     */
    public void PopulateTable() {
        TableStyle ts = new TableStyle(table);
        ts.ClearRows();

        if (list.size() > 0) {

            for (ViewInventory o : list) {

                // an expiry date of 0 means none is set
                String edate = o.getExpDate() == 0 ? "" : ds.LongToStrDate(o.getExpDate());

                model.addRow(new Object[]{
                    o.getItemId(),
                    o.getItemCode(),
                    o.getItemName(),
                    o.getHsnCode(),
                    o.getBatchNo(),
                    edate,
                    df.format(o.getSellingPrice()),
                    o.getStrStock()
                }
                );

            }
        }
        model.fireTableDataChanged();
        // The label counts loaded entries, so three expired entries show "3"; setupUI must run
        // first, or L_TotalItems is null here.
        L_TotalItems.setText(list.size() + "");
    }

    public void exportToXL() {
        // Headers and column indices 1 to 7 are matched in order by the exporter.
        String header[] = new String[]{"ITEM CODE", "ITEM NAME", "HSN CODE", "BATCH NO", "EXP DATE", "PRICE", "STOCK"};
        int colm[] = new int[]{1, 2, 3, 4, 5, 6, 7};
        Table_XLSExport export = new Table_XLSExport(table, header, colm);
        new WindowOpener(frame).OpenDown(export);
    }

    public void Print() {
        // Report parameters: company name and address, a title marking the list as expired, and
        // the current row count.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        hm.put("PAGE_TITTLE", "ITEM LIST | EXPIRED");
        hm.put("TOTAL_ITEM", table.getRowCount() + "");

        // Print_JTable fills each COLUMN_n field of the report from table column n.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        // Uses the batch layout of the item list report rather than the plain one.
        String fileName = "info/print/001_Item_List_Batch.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<ViewInventory> list = new ArrayList<>();
    boolean maintainBatch = true;
    JLabel L_TotalItems;
    /**
     * Shared by PopulateTable for formatting expiry dates and by the Enter handler for the
     * fiscal-year start.
     */
    DateSetter ds = new DateSetter();

}
