/*
 * Lists stock in/out entries for one id and date range, as returned by
 * StockIO_Loader.getIO_Category. Each entry fills the inward or the outward quantity and value
 * columns, depending on whether it is marked "IN" or "OUT". Call setupTable, then setUpUi, which
 * binds the pickers, labels and search field and sets the range from the first of the month to
 * today. After that, LoadByDate fills list and PopulateTable rebuilds the rows and running totals.
 * In ShortCuts, Enter opens the sale or purchase voucher behind a row. Print and exportToXL read
 * the displayed table, and setName supplies the item name for the print header.
 */
package inventory.hack.stock;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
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

import printPreview.Print_JTable;

import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.models.inv.StockIO;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Stock__IO__By__Category
{
    public Stock__IO__By__Category(JInternalFrame frame)
    {
        this.frame = frame;
    }
    
    /**
     * Starts empty, so PopulateTable before any load produces an empty table with zero counts and
     * totals.
     */
    ArrayList<StockIO> list = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    
    JInternalFrame frame;
    JXDatePicker dtFrom;
    JXDatePicker dtTo;
    JTable table;
    JLabel  L_OutwardValue;
    JLabel  L_InwardValue;
    JLabel  L_Inward;
    JLabel  L_Outward;
    JTextField TF_Search;
    
    DateSetter ds = new DateSetter();
    
    /**
     * Columns 0, 1 and 5 hold the row id, master id and voucher group. They are hidden from view
     * but stay in the model, where the Enter handler reads columns 1 and 5.
     */
    public void setupTable(JTable table)
    {
        this.table = table;
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.HideColumn(1);
        ts.HideColumn(5);
        
        
        // Columns 8 to 11 are inward quantity, inward value, outward quantity and outward value,
        // as written by PopulateTable.
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);   
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT); 
        
        ts.ClearRows();
    }
    
    /**
     * Stores the pickers, labels and search field used later by LoadByDate, PopulateTable and
     * Print, and sets a default range from the first of the month to today.
     */
    public void setUpUi(JXDatePicker dtFrom, JXDatePicker dtTo, JLabel  L_OutwardValue, JLabel  L_InwardValue,JLabel  L_Inward,JLabel  L_Outward, JTextField TF_Search)
    {
        this.dtFrom = dtFrom;
        this.dtTo = dtTo;
        this.L_OutwardValue = L_OutwardValue;
        this.L_InwardValue = L_InwardValue;
        this.L_Inward  = L_Inward;
        this.L_Outward = L_Outward;
        this.TF_Search = TF_Search;
        ds.setFirstDateOfMonth(dtFrom);
        ds.setDateToday(dtTo);
         
    }
    
    /**
     * Rebinds the date pickers without changing their dates, unlike setUpUi.
     */
    public void setDate(JXDatePicker dtFrom, JXDatePicker dtTo)
    {
        this.dtFrom = dtFrom;
        this.dtTo = dtTo;
    }
    
    public void LoadByDate(long itemId)
    {
        // Bounds run from the start of dtFrom's day to the end of dtTo's day, as computed by
        // DateSetter.
        long from = ds.getFirstMillisOfDay(dtFrom);
        long to = ds.getLastMillisOfDay(dtTo);
        list = new StockIO_Loader().getIO_Category(itemId, from, to);
        PopulateTable();
    }
    
    public void ShortCuts()
    {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dtFrom);
        actions.setFocusOnSearch(TF_Search);
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction()
          { public void actionPerformed(ActionEvent e) 
            { 
                // The selected view row is converted to a model row, and the master id and voucher
                // group are read from its hidden columns.
                int row = table.getSelectedRow();
                if(row < 0) return;
                // The filter can hide and reorder rows, so the view index is converted first;
                // reading the model with the raw view index could pick another voucher.
                int modelRow = table.convertRowIndexToModel(row);
                // The Number cast accepts whatever numeric type the model holds for the master id.
                long masterId = ((Number) table.getModel().getValueAt(modelRow, 1)).longValue();
                // Column 5 holds the voucher group. Only "SALE" and "PURCHASE" open a window; any
                // other group does nothing.
                String vchType = String.valueOf(table.getModel().getValueAt(modelRow, 5));
                
                WindowOpen win = new WindowOpen();
                
                if(vchType.equals("SALE"))
                {
                    Sale sale = new Sale(masterId);
                    win.open(sale, frame.getDesktopPane());
                }
                else if(vchType.equals("PURCHASE"))
                {
                    Purchase purchase = new Purchase(masterId);
                    win.open(purchase, frame.getDesktopPane());
                }
                
            } });
        // ctrl+P - Print
        new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK,"CTRL_P").setAction(new AbstractAction() { public void actionPerformed(ActionEvent e) { Print(); } });

        // ctrl+E - export Excel
        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK,"CTRL_E").setAction(new AbstractAction() { public void actionPerformed(ActionEvent e) {  exportToXL(); } });

    }
    
    public void setTableFilter()
    {
        TF_Search.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e) 
            {
                 // Down arrow moves focus to the table with its first row selected; every other
                 // released key refilters rows by the upper-cased search text.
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
     * Totals and counts are reset before the rows are rebuilt. Entries marked neither "IN" nor
     * "OUT" add no row and are not counted. For example, one IN of 100.5 and two OUTs of 40 and 60
     * give inward 1 and "100.50", and outward 2 and "100.00".
     */
    public void PopulateTable()
    {
        TableStyle ts = new TableStyle(table);
        ts.ClearRows();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        StockFactory sf = new StockFactory();
        inAmount = new BigDecimal("0");
        outAmount = new BigDecimal("0");
        in  = 0;
        out = 0;
        
        // The labels are set after this block, so an empty list shows zero counts and totals.
        if(list.size() > 0)
        {
            for(StockIO item : list)
            {
                Calendar cl = Calendar.getInstance();
                cl.setTimeInMillis(item.getLongDate());

                // The quantity string is built once per entry and placed in column 8 or column 10,
                // depending on direction.
                String IO_QNTY = 
                        sf.getStockInString(
                                item.getIO_QntySubUnit(),
                                item.getItemUnit(), 
                                item.getItemSubUnit(),
                                item.getUnitValue()).toUpperCase();

                
                
                if(item.getInventoryIO().equals("IN"))
                {
                    model.addRow(new Object [] {
                        item.getId(),
                        item.getMasterId(),
                        sdf.format( cl.getTimeInMillis() ),
                        item.getVchNo(),
                        item.getVchType(),
                        item.getVchGroup(),
                        item.getItemName(),
                        item.getLedgerName(),
                        IO_QNTY,
                        df.format(item.getShippedAmount()),
                        "" , "" });
                    
                    // The amount is summed as BigDecimal, and the displayed cell uses df's
                    // two-decimal format.
                    inAmount = inAmount.add(new BigDecimal(item.getShippedAmount()));
                    in++;
                }
                
                if(item.getInventoryIO().equals("OUT"))
                {
                    model.addRow(new Object [] {
                        item.getId(),
                        item.getMasterId(),
                        sdf.format( cl.getTimeInMillis() ),
                        item.getVchNo(),
                        item.getVchType(),
                        item.getVchGroup(),
                        item.getItemName(),
                        item.getLedgerName(),
                        "" , "",
                        IO_QNTY,
                        df.format(item.getShippedAmount()) });
                    outAmount = outAmount.add(new BigDecimal(item.getShippedAmount()));
                    out++;
                }
            }
        }
        
        // The labels are written after the loop, so Print's value fields always reflect the most
        // recent PopulateTable.
        L_OutwardValue .setText(df.format(outAmount));
        L_InwardValue .setText(df.format(inAmount));
        L_Inward.setText(""+in);
        L_Outward.setText(""+out);
    }
    
    /**
     * Builds the report parameters. The dates come from the pickers and the value totals come from
     * the labels, so a date changed without reloading prints a range that differs from the rows
     * shown.
     */
    public void Print()
    {
        Map<String, String> hm = new HashMap<>();
        // Board info
        
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS",  CompanyData.getCompany().getAddress());
        // Board info
        
        hm.put("PAGE_TITTLE", "ITEM IN/OUT DETAILS BY CATEGORY" );
        hm.put("ITEM_NAME", "" + NAME);
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dtFrom.getDateInMillis()) );
        hm.put("DATE_TO", "" + ds.LongToStrDate(dtTo.getDateInMillis()) );
        hm.put("INWARD_VALUE", "" + L_InwardValue.getText() );
        hm.put("OUTWARD_VALUE", "" + L_OutwardValue.getText() );
        // Create Column cells
        
        for(int col = 0 ; col < 11 ; col++)
        {
            // Each visible column header is mapped to a COLUMN_n placeholder, for columns 0 to 10.
            hm.put(table.getColumnName(col), "COLUMN_"+col);
        }
        String fileName = "info/print/001_Stock_IO_By_Category.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT",fileName,hm,table);
        new WindowOpener(frame).OpenDown(PT);
    }
    
    /**
     * Running totals written by PopulateTable and shown through the four labels.
     */
    BigDecimal inAmount;
    BigDecimal outAmount;
    int in;
    int out;
    /**
     * Writes the table to a file named Item_List_IO_By_Category in the chosen directory;
     * cancelling the dialog does nothing.
     */
    public void exportToXL()
    {
        
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());

        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION)
        {
            String[] header =
            {
                "DATE", "VCH NO", "VCH TYPE", "ITEM NAME", "PARTY NAME", "INWARD QNTY","INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE"
            };
            // Nine column indexes paired in order with the nine headers. Hidden columns 0, 1 and 5
            // are left out.
            int[] columns =
            {
               2,3,4,6,7,8,9,10,11
            };

            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/" + "Item_List_IO_By_Category" )
                    .setTable(table);
            toEx.export();
        }
    }
    
    /**
     * Defaults to empty so Print still fills ITEM_NAME when setName was never called.
     */
    private String NAME = "";
    public void setName(String name)
    {
        NAME = name;
    }
}
