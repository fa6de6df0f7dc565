/*
 * Builds a Swing stock report inside an internal frame from the list returned by
 * Stock_ListLoader.loadNegative. Each item shows its opening, inward, outward and closing
 * quantities, each rendered by StockFactory.getStockInString. setupUI must run first to bind the
 * table, its DefaultTableModel and the search field. loadAll or loadNegative then fill sList and
 * rebuild the rows through populateTable, and calculateTotal reads the same sList to fill the
 * summary labels. shortCuts and setTableFilter wire keys and search filtering, while Print and
 * exportToXL work from the table as it is displayed.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.Stock_ListLoader;
import px.peasx.models.inv.InvStock;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Nagative__Stock
{
    /**
     * Running totals for calculateTotal, reset to zero at the start of each call so repeated calls
     * do not add onto earlier results.
     */
    BigDecimal openingValue = new BigDecimal("0");
    BigDecimal inwardValue = new BigDecimal("0");
    BigDecimal outwardValue = new BigDecimal("0");
    BigDecimal closingValue = new BigDecimal("0");
    
    /**
     * Formats the value labels with exactly two decimals, e.g. 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    
    /**
     * The last loaded list, shared by populateTable and calculateTotal; it is null until loadAll
     * or loadNegative runs, so both must be called only after a load.
     */
    ArrayList<InvStock> sList;
    StockFactory sf = new StockFactory();
    
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField TF_Search;
    
    public Nagative__Stock(JInternalFrame frame)
    {
        this.frame = frame;
    }
    
    /**
     * Must run before any load, because populateTable and the key handlers use the table, model
     * and search field stored here; the cast needs a DefaultTableModel or it throws
     * ClassCastException.
     */
    public void setupUI(JTable table, JTextField TF_Search)
    {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.TF_Search = TF_Search;
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        // Columns 2 to 5 hold the four quantity strings written by populateTable, so they are
        // right-aligned; column 0 is the inventory id and column 1 the item name.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        
    }
    
    public void loadAll()
    {
        // Only the boolean passed to loadNegative differs from loadNegative(); both replace sList
        // and rebuild the table.
        this.sList = new Stock_ListLoader().loadNegative(false);
        populateTable();
    }
    
    public void loadNegative()
    {
        this.sList = new Stock_ListLoader().loadNegative(true);
        populateTable();
    }
    
    /**
     * Value labels are always set, even to "0.00" for an empty list. Quantity labels are cleared
     * first and filled only when the items share one unit name and one sub-unit value, because
     * quantities in different units cannot be added into one string.
     */
    public void calculateTotal(JLabel L_OpStock, JLabel L_InStock, JLabel L_OutStock,
            JLabel L_OpValue, JLabel L_InValue, JLabel L_OutValue)
    {
        this.openingValue  = new BigDecimal("0");
        this.inwardValue  = new BigDecimal("0");
        this.outwardValue = new BigDecimal("0");
        this.closingValue = new BigDecimal("0");
        
        int opStock = 0;
        int inStock = 0;
        int outStock = 0;
        
        L_OpStock.setText("");
        L_InStock.setText("");
        L_OutStock.setText("");
        
        for(InvStock stk : sList)
        {
            // Each item's values are wrapped in BigDecimal and summed; the integer stock counts
            // are summed alongside in the same pass.
            openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
            inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
            outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
            closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));
            
            opStock += stk.getOpeningStock();
            inStock += stk.getInwardStock();
            outStock += stk.getOutwardStock();
        }
        
        L_OpValue.setText(df.format(openingValue));
        L_InValue.setText(df.format(inwardValue));
        L_OutValue.setText(df.format(outwardValue));
        
        List<Integer> unitValueList = new ArrayList<>();
        List<String> unitList = new ArrayList<>();
        List<String> subUnitList = new ArrayList<>();
        
        for(int i = 0; i < sList.size(); i++)
        {
            // Unit names are upper-cased so "box" and "BOX" count as one unit in the check below.
            unitList.add(sList.get(i).getUnit().toUpperCase());
            subUnitList.add(sList.get(i).getSubUnit().toUpperCase());
            unitValueList.add(sList.get(i).getSubUnitValue());
        }
        
        // Copying through HashSet removes duplicates, so each list ends up holding only the
        // distinct values; e.g. units BOX, BOX, PCS leave two entries.
        Set<Integer> a = new HashSet<>(unitValueList);
        Set<String> b = new HashSet<>(unitList);
        Set<String> c = new HashSet<>(subUnitList);
        
        unitValueList = new ArrayList<>(a);
        unitList = new ArrayList<>(b);
        subUnitList = new ArrayList<>(c);
        
        // stock totals are only shown when all items share one unit
        if(unitValueList.size() > 1 || unitList.size() > 1 || unitList.isEmpty())
        {
            
            // Reached for mixed units or for an empty sList. The quantity labels stay blank, while
            // the value labels already hold their totals.
            return;
        }
        
        StockFactory sf = new StockFactory();
        
        // With a single unit, e.g. all items in BOX with sub-unit value 12, the summed count is
        // formatted once with that unit, sub unit and value.
        L_OpStock.setText(sf.getStockInString(
                opStock, unitList.get(0), subUnitList.get(0),
                unitValueList.get(0)
        ) );
        
        L_InStock.setText(sf.getStockInString(
                inStock, unitList.get(0), subUnitList.get(0),
                unitValueList.get(0)
        ) );
        
        L_OutStock.setText(sf.getStockInString(
                outStock, unitList.get(0), subUnitList.get(0),
                unitValueList.get(0)
        ) );
    }
    
    public void populateTable()
    {
        TableStyle ts = new TableStyle(table);
        // Rows are cleared before the empty check, so an empty list leaves an empty table rather
        // than stale rows.
        ts.ClearRows();
        
        if(sList.isEmpty())
            return;
        
        for(InvStock stk : sList)
        {
            // Column order must match setupUI's alignment, exportToXL's column indexes and the
            // index 0 given to the TableActions in shortCuts.
            model.addRow(new Object[]{
                stk.getInvId(),
                stk.getItemName(),
                sf.getStockInString(stk.getOpeningStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue() ),
                sf.getStockInString(stk.getInwardStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue() ),
                sf.getStockInString(stk.getOutwardStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue() ),
                sf.getStockInString(stk.getClosingStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue() )
            });
        }
        
    }
    
    /**
     * Writes the table to a file named Negative_Stock inside the chosen directory. Cancelling the
     * dialog does nothing.
     */
    public void exportToXL()
    {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());

        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION)
        {
            String[] header =
            {
                "ITEM NAME", "OPENING", "INWARD", "OUTWARD", "CLOSING"
            };
            // Columns 1 to 5 pair one to one with the five header names, leaving the id column out
            // of the export.
            int[] columns =
            {
               1,2,3,4,5
            };

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/" + "Negative_Stock" )
                    .setTable(table);
            toEx.export();
        }
    }
    
    /**
     * Registers focus keys, table actions, F5, Ctrl+P and Ctrl+E on the frame; run it after
     * setupUI so table and TF_Search are set.
     */
    public void shortCuts()
    {
        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(TF_Search);
        
        // table keys
        TableActions tAct = new TableActions(table, frame);
        tAct.openIO(0);
        tAct.openItemEdit(0);
        
        // f5 - load again
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() { public void actionPerformed(ActionEvent e) { loadAll(); } });
        
        // ctrl+P - Print
        new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK,"CTRL_P").setAction(new AbstractAction() { public void actionPerformed(ActionEvent e) { Print(); } });

        // ctrl+E - export Excel
        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK,"CTRL_E").setAction(new AbstractAction() { public void actionPerformed(ActionEvent e) { exportToXL(); } });
    }
    
    /**
     * Down arrow moves focus to the table and selects its first row; any other released key
     * reapplies the row filter with the upper-cased search text.
     */
    public void setTableFilter()
    {
        TF_Search.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e) 
            {
                 if(e.getKeyCode() == KeyEvent.VK_DOWN)
                 {
                     table.grabFocus();
                     table.setRowSelectionAllowed(true);
                     table.setRowSelectionInterval(0,0);
                 }
                 else
                 new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());
            }        
        });
    }
    
    /**
     * The parameter map carries the company name, address, page title and row count to the report.
     * getRowCount gives the row count after filtering.
     */
    public void Print()
    {
        Map hm = new HashMap();
        
        // Board info
        
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS",  CompanyData.getCompany().getAddress());
        // Board info
        
        hm.put("PAGE_TITTLE", "Negative and Zero Stock" );
        // Only the first five table columns (0 to 4) are mapped by this loop.
        hm.put("TOTAL_ITEM", ""+ table.getRowCount());
        // Create Column cells
        
        for(int col = 0 ; col < 5 ; col++)
        {
            // Print_JTable fills each COLUMN_n field from model column n.
            hm.put(table.getColumnName(col), "COLUMN_"+col);
        }
        // Create Column cells
        
        String fileName = "info/print/001_Zero_Stock.jasper";
        // The report opens in a new window through WindowOpener, built from the jasper file named
        // above and the live table.
        new WindowOpener(frame).OpenDown(new Print_JTable("INVENTORY STATEMENT SUMMARY", fileName, hm, table));
    }
}
