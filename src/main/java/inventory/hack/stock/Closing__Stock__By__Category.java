/*
 * Closing stock report for one category. It loads that category's items, fills a table with id,
 * code, name, group, stock, unit cost and stock value, and totals the value into a label. The
 * caller constructs it with the frame, calls setupTable and setupUI, then setGroup_id and setName,
 * and only after that LoadAll, Search, Shortcuts or setTableFilter, because these read the stored
 * fields. LoadAll and Search each replace list and rebuild the table through PopulateTable. F5,
 * Ctrl+P and Ctrl+E call LoadAll, Print and exportToXL.
 */
package inventory.hack.stock;

import Company.localdb.CompanyData;

import exporter.Table_To_Excel;

import inventory.hack.kb.TableActions;
import inventory.hack.kb.WinActions;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import px.peasx.invdb.master.Loader_All;
import px.peasx.models.inv.ViewInventory;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Closing__Stock__By__Category {

    public Closing__Stock__By__Category(JInternalFrame frame) {
        this.frame = frame;
    }

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItem;
    JLabel L_ClosingValue;
    JLabel L_TotalQnty;

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Null until LoadAll or Search runs, so PopulateTable before then throws NullPointerException.
     */
    ArrayList<ViewInventory> list;
    /**
     * Running total of stock value, reset to zero at each PopulateTable.
     */
    BigDecimal closeingValue;

    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 4 to 6 hold stock, unit cost and stock value.
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JTextField tfSearch,
            JLabel L_TotalItem,
            JLabel L_ClosingValue,
            JLabel L_TotalQnty
    ) {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClosingValue;
        this.L_TotalQnty = L_TotalQnty;

        // Labels start at zero so the frame shows totals before the first load.
        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");
        L_TotalQnty.setText("");
    }

    /**
     * Category id the report is limited to; 0 until setGroup_id is called.
     */
    private long group_id;

    public void LoadAll() {
        list = new Loader_All().LoadAllByCategory(this.group_id);
        PopulateTable();
    }

    public void Search() {
        // The search text is upper-cased, then removeIf keeps only results whose category id
        // equals group_id, so searching within category 3 drops matches from any other category.
        list = new Loader_All().LoadSearch(tfSearch.getText().toUpperCase());
        list.removeIf(item -> item.getCategoryId() != group_id);
        PopulateTable();
    }

    public void Shortcuts(JCheckBox zeroStock) {

        WinActions action = new WinActions(frame);
        action.setFocusOnSearch(tfSearch);
        action.setFocusOnTable(table);

        TableActions tact = new TableActions(table, frame);
        tact.openIO(0); // column 0 holds the item id
        // Column 0 also gives the item id used to open the item for editing.
        tact.openItemEdit(0);

        new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        LoadAll();
                    }
                });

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

    public void setTableFilter() {
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down arrow moves focus into the table and selects the first row; if the table
                // has no rows, setRowSelectionInterval throws IllegalArgumentException.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else {
                    // Any other key refilters the table rows by the upper-cased search text.
                    new TableRowFilter(table)
                            .filter(tfSearch.getText().toUpperCase());
                }

            }
        });

    }

    public void PopulateTable() {

        new TableStyle(table).ClearRows();
        // Starts from zero so each rebuild gives a fresh total; with an empty list the label shows
        // 0.00.
        closeingValue = new BigDecimal("0");
        if (list.size() > 0) {
            for (ViewInventory item : list) {
                model.addRow(new Object[]{
                    item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getGroupName(),
                    item.getStrStock(),
                    df.format(item.getCostWithoutTax()),
                    df.format(item.getCurrentStockValue())
                });

                // Adds each item's stock value, so values 10.50 and 4.25 give 14.75 in the label.
                closeingValue = closeingValue.add(new BigDecimal(item.getCurrentStockValue()));

            }
        }

        L_ClosingValue.setText(df.format(closeingValue));
        L_TotalItem.setText(list.size() + " Items");

    }

    public void exportToXL() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);

        if (retValue == JFileChooser.APPROVE_OPTION) {

            String[] header = {
                "ITEM CODE",
                "ITEM NAME",
                "GROUP",
                "CLOSING STOCK",
                "VALUE/UNIT",
                "CLOSING VALUE"
            };

            // Model columns 1 to 6, skipping the id in column 0, one for each of the six headers.
            int[] columns = {1, 2, 3, 4, 5, 6};

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/001_Closing_Stock")
                    .setTable(table);

            toEx.export();

        }

    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();

        // Keys such as PAGE_TITTLE and CLOSEING_VALUE are sent exactly as spelt and must match the
        // report template.
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "CLOSING REPORT | CATEGORY");
        hm.put("GROUP_NAME", name);
        // The total is read from the label, so it is the formatted value from the last
        // PopulateTable.
        hm.put("CLOSEING_VALUE", L_ClosingValue.getText());

        // Print_JTable fills each COLUMN_n field from model column n.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Closing_Stock_By_Category.jasper";

        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    /**
     * Printed as GROUP_NAME; empty until setName is called.
     */
    private String name = "";

    public void setName(String name) {
        this.name = name;
    }

}
