/*
 * Fills a Swing item table from inventory queries, formats it, and lets the user act on the
 * selected row from the keyboard. Each Load method replaces the shared list field and calls
 * PopulateTable, which rebuilds the table model from that list in order. The key handlers find the
 * selected item with list.get(table.getSelectedRow()), so they rely on table rows following list
 * order. Call setupTable and setupUI before any load or setShortCuts, because those methods use
 * the stored table, model, search field and label. Print and exportToXL hand the same table to a
 * report or spreadsheet window opened under the frame.
 */
package px.peasx.v20.inv.master.utils;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;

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

import preference.models.Preference;
import preference.models.PreferenceNos;

import printPreview.Print_JTable;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.master.entr.Update_BatchDetail;
import px.peasx.v20.inv.master.entr.Update_OpStock;
import px.peasx.v20.inv.stock.reports.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {

    /**
     * Column positions in the rows that PopulateTable builds; column 0 holds the item id and is
     * hidden from view.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_BATCH_NO = 6;
    public static final int TCOL_PRICE = 7;
    public static final int TCOL_STOCK = 8;

    public All__Items(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        // The batch column stays visible only when the BATCH preference is exactly "YES"; any
        // other value hides it.
        maintainBatch = Preference.getValue(PreferenceNos.BATCH).equals("YES");

        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();

        if (!maintainBatch) {
            ts.HideColumn(TCOL_BATCH_NO);
        }

        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }

    public void Load() {
        list = new InventoryLists().getLatest();
        PopulateTable();
    }

    /**
     * After loading, the table gets focus with its first row selected, so the key shortcuts work
     * at once; the size check skips this on an empty list, where setRowSelectionInterval(0, 0)
     * would throw.
     */
    public void LoadAll() {
        list = new InventoryLists().getAll();
        PopulateTable();

        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Unlike LoadAll, this leaves focus where it is, so the user can keep typing in the search
     * field.
     */
    public void LoadSearch(String search) {
        list = new InventoryLists().getSearch(search);
        PopulateTable();
    }

    public void LoadByCategory(long cat) {
        list = new InventoryLists().getByCategory(cat);
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadByGroup(long group) {
        list = new InventoryLists().getByGroup(group);
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void setShortCuts() {

        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);

        TableKeysAction tKey = new TableKeysAction(table);

        // Enter opens the stock in/out view for the item in the selected row.
        tKey.runOnKey(KeyEvent.VK_ENTER, () -> {
            long id = list.get(table.getSelectedRow()).getItemId();
            new WindowOpener(frame).OpenDown(new Stock_IO(id));
        });

        // Ctrl+Enter opens the item editor for the selected row's item id.
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                        new WindowOpener(frame).OpenDown(new Inventory_Updater(id));
                    }
                });
        // P and B both open Update_BatchDetail for the selected item and batch; they differ only
        // in the third argument, false for P and true for B.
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

        // O opens the opening-stock editor for the selected item and batch.
        new TableKeys(table)
                .setKey(KeyEvent.VK_O, "O")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long invId = list.get(table.getSelectedRow()).getItemId();
                        String batchNo = list.get(table.getSelectedRow()).getBatchNo();
                        System.out.println("ItemId: " + invId);
                        System.out.println("BatchNo: " + batchNo);

                        new WindowOpener(frame).OpenDown(new Update_OpStock(invId, batchNo));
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

        // F5 clears the search text and reloads every item, which also reselects the first row.
        new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        tf_ItemSearch.setText("");
                        LoadAll();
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
     * The label shows StockCounter's total rather than the number of rows loaded, so it does not
     * change when a search narrows the table.
     */
    public void InventoryCount() {
        StockCounter counter = new StockCounter();
        L_TotalItems.setText("" + counter.getTotalItems());
    }

    /**
     * Clears the rows, then adds one row per list entry with nine values in TCOL order; the price
     * goes through df, so 12.5 shows as "12.50". An empty list leaves the table empty.
     */
    public void PopulateTable() {
        TableStyle ts = new TableStyle(table);
        ts.ClearRows();

        if (list.size() > 0) {

            for (ViewInventory o : list) {

                model.addRow(new Object[]{
                    o.getItemId(),
                    o.getItemCode(),
                    o.getItemName(),
                    o.getHsnCode(),
                    o.getGroupName(),
                    o.getCategoryName(),
                    o.getBatchNo(),
                    df.format(o.getSellingPrice()),
                    o.getStrStock()
                }
                );
            }
        }
        model.fireTableDataChanged();
    }

    public void exportToXL() {
        // Headers pair with colm by position, so "ITEM CODE" exports column 1 and "STOCK" exports
        // column 8; the hidden id column 0 is not exported.
        String header[] = new String[]{"ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY", "BATCH NO", "PRICE", "STOCK"};
        int colm[] = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        Table_XLSExport exp = new Table_XLSExport(table, header, colm);
        new WindowOpener(frame).OpenDown(exp);
    }

    public void Print() {
        // Report parameters: company name and address, page title, and the number of rows now in
        // the table.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        hm.put("PAGE_TITTLE", "ITEM LIST");
        hm.put("TOTAL_ITEM", table.getRowCount() + "");

        // Maps the names of table columns 0 to 7 to the field keys COLUMN_0 to COLUMN_7.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Item_List.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    /**
     * Starts empty, so PopulateTable before any load shows no rows.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    /**
     * Stays true until setupTable reads the BATCH preference.
     */
    boolean maintainBatch = true;

    JLabel L_TotalItems;

}
