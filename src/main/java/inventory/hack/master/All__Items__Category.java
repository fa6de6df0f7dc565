/*
 * Lists inventory items in a table, loaded either from a search text or from a category id, and
 * binds keys that open item windows, reload, print and export to Excel. setupTable must run before
 * any load, because PopulateTable writes into the model it stores, and setupUI supplies the search
 * field and the total label. Each load replaces list and refills the table; F5 reloads the
 * category last passed to LoadByCategory. Row keys read the item id from TCOL_INV_ID and the batch
 * from TCOL_BATCH_NO of the selected row.
 */
package inventory.hack.master;

import Company.localdb.CompanyData;

import exporter.Table_To_Excel;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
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

import inventory.hack.kb.WinActions;

import preference.models.Preference;
import preference.models.PreferenceNos;

import printPreview.Print_JTable;

import px.peasx.invdb.master.Loader_All;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.master.entr.Update_BatchDetail;
import px.peasx.v20.inv.stock.reports.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class All__Items__Category {

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        // This name appears in the printout's CATEGORY NAME line and stays empty unless it is set.
        this.name = name;
    }

    public All__Items__Category(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The batch column is hidden only when the BATCH preference is not exactly "YES". The price
     * and stock columns are right-aligned as numbers.
     */
    public void setupTable(final JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        maintainBatch = Preference.getValue(PreferenceNos.BATCH).equals("YES");

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();

        if (maintainBatch == false) {
            ts.HideColumn(TCOL_BATCH_NO);
        }

        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_Total_Items) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_Total_Items = L_Total_Items;
    }

    /**
     * LoadSearch leaves cat unchanged, so F5 after a search clears the text and reloads the last
     * category, or category 0 if none was ever loaded.
     */
    public void LoadSearch(String search) {
        Loader_All loader = new Loader_All();
        list = loader.LoadSearch(search);
        PopulateTable();
    }

    /**
     * Stores the category so the F5 binding can reload it later.
     */
    public void LoadByCategory(long cat) {
        this.cat = cat;
        Loader_All loader = new Loader_All();
        list = loader.LoadAllByCategory(cat);
        PopulateTable();
    }

    /**
     * Requires setupTable and setupUI first, because the WinActions bindings receive table and
     * tf_ItemSearch at this call. Table keys: Enter for history, Ctrl+Enter for edit, P and B for
     * batch detail, S for stock. Frame keys: F5, Ctrl+P and Ctrl+E, plus F3, Ctrl+Space and Down
     * from WinActions.
     */
    public void setShortCuts() {

        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);

        // OPEN ITEM HISTORY
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens Stock_IO for the selected row's item id; like the other row keys, this
                // needs a selected row.
                new WindowOpener(frame).OpenDown(
                        new Stock_IO(
                                Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString())));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        new WindowOpener(frame).OpenDown(
                                new Inventory_Updater(
                                        Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString())));
                    }
                });

        new TableKeys(table).setKey(KeyEvent.VK_P, "P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                // The batch cell is converted with toString, so a null batch value in the selected
                // row throws NullPointerException.
                String batchNo = table.getValueAt(table.getSelectedRow(), TCOL_BATCH_NO).toString();
                new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, false));
            }
        });
        
         // S opens Stock_By_InvId for the selected row's item id.
         new TableKeys(table).setKey(KeyEvent.VK_S, "S").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                new WindowOpener(frame).OpenDown(new Stock_By_InvId(itemId));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_B, "B").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                String batchNo = table.getValueAt(table.getSelectedRow(), TCOL_BATCH_NO).toString();
                new WindowOpener(frame).OpenDown(new Update_BatchDetail(itemId, batchNo, false));
            }
        });
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Clears the search box first, so the field matches the reloaded category
                        // list.
                        tf_ItemSearch.setText("");
                        LoadByCategory(cat);
                    }
                });

        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }

                });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });
    }

    /**
     * Clears the existing rows, then adds one row per item in list order, so the value order must
     * match the TCOL constants: id at 0, batch at 6, price at 7, stock at 8. The total label shows
     * list.size(), which is "0" for an empty list.
     */
    public void PopulateTable() {
        new TableStyle(table).ClearRows();
        if (list.size() > 0) {
            for (ViewInventory item : list) {
                model.addRow(new Object[]{
                    item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getHsnCode(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getBatchNo(),
                    df.format(item.getSellingPrice()),
                    item.getStrStock()
                });
            }
        }
        L_Total_Items.setText(list.size() + "");
        model.fireTableDataChanged();
    }

    /**
     * Asks for a directory starting at the home folder, and cancelling exports nothing. Columns 1
     * to 8 skip the id column and line up in order with the eight headers. The file name is
     * 001_Item_List inside the chosen directory.
     */
    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {
                "ITEM CODE",
                "ITEM NAME",
                "HSN CODE",
                "GROUP",
                "CATEGORY",
                "BATCH NO",
                "PRICE",
                "STOCK"
            };

            int[] columns = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/001_Item_List")
                    .setTable(table);
            toEx.export();
        }
    }

    public void Print() {

        // Report parameters hold the company details, title, row count and category name.
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "ITEM LIST | BY CATEGORY");
        hm.put("TOTAL_ITEM", table.getRowCount() + "");
         hm.put("NAME", "CATEGORY NAME : " + this.name);
         
        // Each of the first eight column headers maps to COLUMN_n; for example, the header of
        // column 0 maps to COLUMN_0.
        for (int col = 0; col < 8; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Item_List_Group.jasper";

        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * Always keeps two decimal places; for example, 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<ViewInventory> list = new ArrayList<ViewInventory>();
    boolean maintainBatch = true;
    JLabel L_Total_Items;
    long cat;
    private String name = "";

    /**
     * Column indexes that match the order of values added in PopulateTable.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_BATCH_NO = 6;
    public static final int TCOL_PRICE = 7;
    public static final int TCOL_STOCK = 8;
}
