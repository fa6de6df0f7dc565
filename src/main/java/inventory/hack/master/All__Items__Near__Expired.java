/*
 * Shows inventory items near expiry in a Swing table inside an internal frame, with keys to
 * refresh, print, export to Excel and open an item's stock movement. The caller calls setupTable
 * and setupUI to store the table, search field and count label, then setShortCuts to bind keys,
 * and Load to pull the list from InventoryLists and pass it to PopulateTable. The loaded list is
 * kept beside the table rows, and the Enter action indexes into it by the selected row, so both
 * must keep the same order. The TCOL constants fix column positions for row building, styling and
 * export alike.
 */
package inventory.hack.master;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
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

import printPreview.Print_JTable;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.stock.reports.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class All__Items__Near__Expired {

    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    /**
     * Starts empty, so PopulateTable before the first Load shows no rows and a count of 0; Load
     * replaces the whole list.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    boolean maintainBatch = true;
    JLabel L_TotalItems;
    DateSetter ds = new DateSetter();
    
    /**
     * Model column indexes shared by styling, row building and export; columns 1 to 3 hold code,
     * name and HSN code and have no constant.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_BATCH_NO = 4;
    public static final int TCOL_EXP = 5;
    public static final int TCOL_DAYS = 6;
    public static final int TCOL_PRICE = 7;
    public static final int TCOL_STOCK = 8;

    /**
     * The frame owns the key bindings and is the parent of the windows opened by Enter and Print.
     */
    public All__Items__Near__Expired(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Initialize the Table to Work on
     *
     * @param table
     */
    public void setupTable(JTable table) {
        this.table = table;
        // The cast needs the table to have been built with a DefaultTableModel, since
        // PopulateTable adds rows through it.
        this.model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        // Column 0 holds the item id, which stays in the model but is hidden from view.
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_DAYS, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    /**
     * Initialize the search field and the label to show Item Count
     *
     * @param tf_ItemSearch
     * @param L_TotalItems
     */
    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {
        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }
    
    long day = -1702967296L;
    public void Load() {
        // Replaces the list and rebuilds every row from it; F5 also calls this to refresh.
        list = new InventoryLists().getNearExpiry();
        PopulateTable();
    }

    public void setShortCuts() {
        // Needs setupTable and setupUI first, because these bindings capture table and
        // tf_ItemSearch as they are now.
        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The view row index goes straight into list, so the id is right only
                        // while table rows stay in list order; with no row selected the index is
                        // -1 and list.get throws IndexOutOfBoundsException.
                        long id = list.get(table.getSelectedRow()).getItemId();
                        // Opens the item's stock movement from the first millisecond of the fiscal
                        // year, as DateSetter gives it, up to the current time.
                        new WindowOpener(frame).OpenDown(new Stock_IO(
                                id, 
                                ds.getFirstMillisOfFiscalYear(), 
                                System.currentTimeMillis() 
                        ));                        
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Load();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P,InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });
        
        new WinKeys(frame)
                .setKey(KeyEvent.VK_E,InputEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });

    }

    /**
     * Two fixed decimals, so a price of 12.5 shows as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Populates the table from the loaded list
     */
    public void PopulateTable() {
        // Clearing first keeps repeated loads from stacking duplicate rows.
        new TableStyle(table).ClearRows();

        if (list.size() > 0) {
            for (ViewInventory item : list) {
                
                String mdate = item.getMfgDate() == 0 ? "" : ds.LongToStrDate(item.getMfgDate());
                String edate = item.getExpDate() == 0 ? "" : ds.LongToStrDate(item.getExpDate());
                // Milliseconds left until expiry; negative once the date has passed.
                long dayMilis = item.getExpDate() -System.currentTimeMillis();
                
                // milliseconds in one day
                long days = dayMilis / 86400000L;
                
                // Row order must match the TCOL constants. Integer division truncates toward zero,
                // so 36 or 47 hours left both give 1 and the text 1 Day, and 30 hours past expiry
                // gives -1 and -1 Days.
                model.addRow(new Object[]{
                    item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getHsnCode(),
                    item.getBatchNo(),
                    edate,
                    days ==1 ? days + " Day":days + " Days",
                    df.format(item.getSellingPrice()),
                    item.getStrStock()
                });

            }
        }
        model.fireTableDataChanged();
        // The count is the list size, which equals the number of rows just added.
        L_TotalItems.setText(list.size() + "");
    }

    public void exportToXL() {

        // The dialog starts in the user's home directory and picks a folder; nothing is exported
        // if it is not approved.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {
                "ITEM CODE",
                "ITEM NAME",
                "HSN CODE",
                "BATCH NO",
                "EXP DATE",
                "EXPIRY IN",
                "PRICE",
                "STOCK"
            };

            // Model columns 1 to 8 in order, skipping the hidden id, one for each of the eight
            // headers above.
            int[] columns = {
                TCOL_INV_ID + 1,
                TCOL_INV_ID + 2,
                TCOL_INV_ID + 3,
                TCOL_BATCH_NO,
                TCOL_EXP,
                TCOL_DAYS,
                TCOL_PRICE,
                TCOL_STOCK
            };

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/001_Item_List_Near_Expiry")
                    .setTable(table);

            toEx.export();

        }

    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();

        // Company name and address are upper-cased for the report heading.
        hm.put("COMPANY_NAME", Application.getCompany().getCompanyName().toUpperCase());
        hm.put("ADDRESS", Application.getCompany().getAddress().toUpperCase());
        hm.put("PAGE_TITLE", "ITEM LIST :: NEAR EXPIRY");
        hm.put("TOTAL_ITEM", table.getRowCount() + "");
        // Maps each of the first nine column headers to a COLUMN_n key, n being that column's
        // index.
        for (int col = 0; col < 9; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Item_List_Near_Expiry.jasper";

        // The preview gets the live table, so it prints whatever PopulateTable last produced.
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

}
