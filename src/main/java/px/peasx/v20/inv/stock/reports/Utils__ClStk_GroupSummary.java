/*
 * Shows each inventory group's item count and closing stock value in a table, with labels for the
 * number of groups and the total value. The caller builds it with a frame, then calls setupTable
 * and setupUI, then loadAll and addShortCuts. loadAll fetches rows from
 * Stock_ClosingSummary.getByGroup into the shared list, and setTable redraws the table and totals
 * from that list. The keyboard shortcuts reload, print, export to Excel, or open the selected
 * group's detail window.
 */
package px.peasx.v20.inv.stock.reports;

import Company.localdb.CompanyData;

import exporter.Table_To_Excel;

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

import printPreview.Print_JTable;

import px.peasx.invdb.stock.Stock_ClosingSummary;
import px.peasx.models.inv.ViewInventory;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__ClStk_GroupSummary
{

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItem;
    JLabel L_ClosingValue;
    JLabel L_TotalQnty;
    
    public Utils__ClStk_GroupSummary(JInternalFrame frame)
    {
        this.frame = frame;
    }

    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<ViewInventory> list;
    BigDecimal closeingValue;
    TableStyle ts;

    /**
     * Column 0 holds the group id and is hidden, but the Enter shortcut still reads it. The
     * TableStyle is kept in a field because that handler needs it, so this method must run before
     * addShortCuts.
     */
    public void setupTable(JTable table)
    {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
    }

    /**
     * The third label is stored as the closing-value label that setTable writes to. Both totals
     * show zero until the first load.
     */
    public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClsoingValue)
    {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClsoingValue;
        
        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");
    }

    /**
     * Replaces the list on every call, so pressing F5 shows fresh figures rather than adding rows
     * to the old ones.
     */
    public void loadAll()
    {
        list = new Stock_ClosingSummary().getByGroup();
        setTable();
    }

    public void addShortCuts()
    {

        new TableRowFilter(table).filterOnKeyPress(tfSearch);

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(tfSearch);
        actions.setF5(() -> {
            loadAll();
        });
        
        actions.setCtrlP(() -> {
            Print();
        });

        actions.setCtrlE(() -> {
            exportToXL();
        });

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.setENTER(() -> {
            // Reads the hidden id from column 0 and the name from column 1 of the selected row,
            // and passes them to the group detail window.
            long id = ts.getLong(table.getSelectedRow(), 0);
            String name = ts.getString(table.getSelectedRow(), 1);            
            new WindowOpener(frame).OpenDown(new ClStk_GroupDetail(id, name));
        });
    }

    public void setTable()
    {
        new TableStyle(table).ClearRows();

        // The total restarts at zero on each refresh, so reloading never adds to the previous sum.
        closeingValue      = new BigDecimal("0");
        
        if (list.size()>0)
        {
            for (ViewInventory item : list)
            {
                model.addRow(new Object[]
                {
                    item.getGroupId(),
                    item.getGroupName(),
                    String.valueOf(item.getItemCount()),
                    df.format(item.getCurrentStockValue()),
                });

                // Adds the value as returned by the item, not the two-decimal text shown in the
                // row; df formats only the final sum.
                closeingValue =closeingValue.add(new BigDecimal(item.getCurrentStockValue()));
            }
        }

        // The count is the number of group rows, so three groups give "3 Groups".
        L_TotalItem.setText(list.size() + " Groups");
        L_ClosingValue.setText(df.format(closeingValue));
    }

    public void exportToXL()
    {
        // Exports only columns 1 to 3 under the three headers, which leaves out the hidden id. The
        // file is written inside the chosen directory.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION)
        {
            String[] header =
            {
                "GROUP NAME",
                "ITEM COUNT",
                "CLOSING VALUE"
            };
            int[] columns =
            {
                1,2,3
            };

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/001_Closing_Stock_Group")
                    .setTable(table);
            toEx.export();
        }
    }

    public void Print()
    {

        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "GROUP CLOSING STOCK");

        // Maps the names of the columns at indexes 0 to 2 to COLUMN_0 to COLUMN_2 for the report
        // template.
        for (int col = 0; col < 3; col++)
        {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Closing_Stock_Group.jasper";
        // The print preview opens as a child window of this frame.
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);

        new WindowOpener(frame).OpenDown(PT);

    }

}
