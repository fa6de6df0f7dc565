/*
 * Shows one item's stock movements over a date range, with quantities and values for opening,
 * inward, outward and closing stock. The caller calls setupTable and setUpUi, then LoadByDate,
 * which loads the inventory record and movement list and fills the table. LoadItemDetail then
 * derives the cost per sub-unit, getOpening computes the stock at the start of the range, and
 * ioCount totals the movements. These methods share inventory, list, valuInSubUnit and
 * itemInDuration, so this order matters. Quantities are counted in sub-units and shown as text by
 * StockFactory.getStockInString.
 */
package px.peasx.v20.inv.stock.reports;

import Company.localdb.CompanyData;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.StockIO_Counter;
import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.models.inv.StockIO;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Stock_IO
{

    public Utils__Stock_IO(JInternalFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Starts empty, so PopulateTable and ioCount produce nothing rather than failing before the
     * first load.
     */
    ArrayList<StockIO> list = new ArrayList<>();
    ViewInventory inventory;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JXDatePicker dtFrom;
    JXDatePicker dtTo;
    JTable table;
 
    /**
     * itemInDuration ends up holding the stock at the start of the selected range, as computed by
     * getOpening. ioCount uses it as the opening quantity.
     */
    int itemOpening = 0;
    int itemInDuration = 0;
    int itemClosing = 0;

    /**
     * Holds the cost without tax divided by the sub-unit value, so 120 over 12 gives 10 per
     * sub-unit. Multiplying it by sub-unit quantities gives the opening and closing values.
     */
    BigDecimal valuInSubUnit = new BigDecimal("0");

    JLabel L_ItemOpening;
    JLabel L_ItemClosing;

    JTextField TF_Opening;
    JTextField TF_OpeningVal;
    JTextField tf_in;
    JTextField tf_inValue;
    JTextField tf_out;
    JTextField tf_outValue;
    JTextField tf_close;
    JTextField tf_closeValue;
    JTextField TF_Search;

    DateSetter ds = new DateSetter();

    /**
     * Rows use this column layout: 0 id, 1 master id, 2 date, 3 party, 4 voucher group, 5 voucher
     * type, 6 voucher number, 7 and 8 for inward quantity and value, 9 and 10 for outward quantity
     * and value. Columns 0, 1 and 4 are hidden, but the Enter shortcut still reads 1 and 4.
     */
    public void setupTable(JTable table)
    {
        this.table = table;

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.HideColumn(1);
        ts.HideColumn(4);
        
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);

        
        ts.ClearRows();
    }

    public void setUpUi(
            JXDatePicker dtFrom,
            JXDatePicker dtTo,
            JLabel L_ItemOpening,
            JLabel L_ItemClosing,
            JTextField TF_Opening,
            JTextField TF_OpeningVal,
            JTextField tf_in,
            JTextField tf_inValue,
            JTextField tf_out,
            JTextField tf_outValue,
            JTextField tf_close,
            JTextField tf_closeValue,
            JTextField TF_Search
    )
    {

        this.dtFrom = dtFrom;
        this.dtTo = dtTo;
        this.L_ItemOpening = L_ItemOpening;
        this.L_ItemClosing = L_ItemClosing;
        this.TF_Opening = TF_Opening;
        this.TF_OpeningVal = TF_OpeningVal;
        this.tf_in = tf_in;
        this.tf_inValue = tf_inValue;
        this.tf_out = tf_out;
        this.tf_outValue = tf_outValue;
        this.tf_close = tf_close;
        this.tf_closeValue = tf_closeValue;
        this.TF_Search = TF_Search;

        // Presets both pickers, so a first load already has a date range.
        ds.setFirstDateOfMonth(dtFrom);
        ds.setDateToday(dtTo);

    }

    /**
     * Replaces the pickers without presetting their dates.
     */
    public void setDate(JXDatePicker dtFrom, JXDatePicker dtTo)
    {
        this.dtFrom = dtFrom;
        this.dtTo = dtTo;
    }

    /**
     * The range runs from the first millisecond of the from day to the last millisecond of the to
     * day, so both days are included. The totals are not updated here; ioCount does that.
     */
    public void LoadByDate(long itemId)
    {
        long from = ds.getFirstMillisOfDay(dtFrom);
        long to = ds.getLastMillisOfDay(dtTo);
        
        inventory = new InventoryLoader().getInventory(itemId);
        list = new StockIO_Loader().getIO(itemId, from, to);
        PopulateTable();
    }

    public void LoadItemDetail(JLabel L_itemName)
    {
        
        L_itemName.setText(inventory.getItemName());
        
        BigDecimal val_unit = new BigDecimal(inventory.getCostWithoutTax());
        BigDecimal unit_val = new BigDecimal(inventory.getSubUnitValue());

        // Divides to 10 decimal places with half-even rounding. A sub-unit value of zero makes
        // BigDecimal.divide throw ArithmeticException.
        valuInSubUnit = val_unit.divide(unit_val, 10, RoundingMode.HALF_EVEN);

    }

    public void getOpening(long itemId)
    {
        // The NILL placeholders show until the figures below replace them.
        L_ItemOpening.setText("NILL");
        TF_Opening.setText("NILL");

        // Ends one millisecond before the range starts, so every movement up to the end of the
        // previous day counts toward the opening stock.
        long to = ds.getFirstMillisOfDay(dtFrom)-1;
        
        StockCounter stk = new StockCounter();
        // Element 0 of the returned array is the base opening and element 4 is the closing shown
        // in the item labels.
        int stock[] = stk.getTotalItemSum(itemId);
        itemOpening = stock[0];
        itemClosing = stock[4];

        StockIO_Counter counter = new StockIO_Counter();
        ArrayList<StockIO> ioList = counter.getIOSum(itemId, 0, to);

        int inward = 0;
        int outward = 0;

        if (ioList.size()>0)
        {
            for (StockIO item : ioList)
            {
                // Entries whose type is neither IN nor OUT add to neither sum.
                if (item.getInventoryIO().equals("OUT"))
                {
                    outward = outward + item.getIO_QntySubUnit();
                }
                if (item.getInventoryIO().equals("IN"))
                {
                    inward = inward + item.getIO_QntySubUnit();
                }
            }
        }

        // For example, a base of 100 sub-units, with 40 in and 25 out before the range, gives an
        // opening of 115.
        itemInDuration = (itemOpening + inward) - outward;
        
        L_ItemOpening.setText(sf.getStockInString(itemOpening, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));
        L_ItemClosing.setText(sf.getStockInString(itemClosing, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));

        TF_Opening.setText(sf.getStockInString(itemInDuration, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));
        // At 10 per sub-unit, an opening of 115 is valued at 1150.00, rounded to two places.
        BigDecimal openingVal = valuInSubUnit.multiply(new BigDecimal(itemInDuration)).setScale(2, RoundingMode.HALF_EVEN);
        TF_OpeningVal.setText(df.format(openingVal.doubleValue()));
    }

    public void setTableFilter()
    {
        TF_Search.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e)
            {
                // The Down arrow moves focus into the table and selects its first row. Any other
                // key filters the rows by the upper-cased search text on each release.
                if (e.getKeyCode() == KeyEvent.VK_DOWN)
                {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else
                {
                    new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());
                }
            }
        });    
    }

    public void ioCount()

    {
        // The fields are cleared first, so figures from an earlier item never remain beside new
        // ones.
        tf_in.setText("");
        tf_inValue.setText("");
        tf_out.setText("");
        tf_outValue.setText("");

        tf_close.setText("");
        tf_closeValue.setText("");

        // Taken from getOpening, which must have run for this item first. Otherwise the previous
        // item's opening, or zero, is used.
        int opening = itemInDuration;
        int inward = 0;
        double inValue = 0;
        int outward = 0;
        double outValue = 0;
        int closing = 0;

        if (list.size()>0)
        {
            for (StockIO item : list)
            {
                if (item.getInventoryIO().equals("OUT"))
                {
                    outward = outward + item.getIO_QntySubUnit();
                    // The inward and outward values add up shipped amounts, while the closing
                    // value is recalculated from cost. The four values therefore need not balance.
                    outValue = outValue + item.getShippedAmount();
                }

                if (item.getInventoryIO().equals("IN"))
                {
                    inward = inward + item.getIO_QntySubUnit();
                    inValue = inValue + item.getShippedAmount();
                }

            }
        }

        // For example, an opening of 115 with 30 in and 50 out gives 95. At 10 per sub-unit, that
        // is 950.00.
        closing = (opening + inward) - outward;

        BigDecimal clVal = valuInSubUnit.multiply(new BigDecimal(closing)).setScale(2, RoundingMode.HALF_EVEN);

        tf_in.setText(sf.getStockInString(inward, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));
        tf_inValue.setText(df.format(inValue));
        tf_out.setText(sf.getStockInString(outward, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));
        tf_outValue.setText(df.format(outValue));

        tf_close.setText(sf.getStockInString(closing, inventory.getUnit(), inventory.getSubUnit(), inventory.getSubUnitValue()));
        tf_closeValue.setText(df.format(clVal.doubleValue()));

    }

    public void ShortCuts()
    {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dtFrom);
        actions.setFocusOnSearch(TF_Search);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               int row = table.getSelectedRow();
               // With no selection getSelectedRow returns -1, and nothing is opened.
               if (row < 0)
               {
                   return;
               }
               // The selected view row is converted to its model row, and the master id and voucher
               // group are read from its hidden columns 1 and 4 (lines neither IN nor OUT have no row).
               row = table.convertRowIndexToModel(row);
               long masterId = ((Number) table.getModel().getValueAt(row, 1)).longValue();
               String vchType = String.valueOf(table.getModel().getValueAt(row, 4));
               
               WindowOpen win = new WindowOpen();
               
               // Only the SALE and PURCHASE voucher groups open a window. Enter does nothing on
               // other rows.
               if (vchType.equals("SALE"))
               {
                   Sale sale = new Sale(masterId);
                   win.open(sale, frame.getDesktopPane());
               }
               else if (vchType.equals("PURCHASE"))
               {
                   Purchase purchase = new Purchase(masterId);
                   win.open(purchase, frame.getDesktopPane());
               }
            }
        });
        
        // Ctrl+P and Ctrl+E are bound on the frame, so they work wherever focus is inside it.
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                Print();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                exportToXL();
            }
        });        
    }

    public void Print()
    {
       
        // The summary figures are copied as the text now in the fields, so ioCount should run
        // before printing.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "INVENTORY INWARD AND OUTWARD DETAIL");
        
        hm.put("ITEM_NAME", ""+inventory.getItemName());
        hm.put("DATE_FROM", ""+ds.LongToStrDate(dtFrom.getDateInMillis()));
        hm.put("DATE_TO", ""+ds.LongToStrDate(dtTo.getDateInMillis()));
        
        hm.put("OPENING_STOCK", ""+TF_Opening.getText());
        hm.put("OPENING_VALUE", ""+TF_OpeningVal.getText());
        hm.put("INWARD_VALUE", ""+tf_inValue.getText());
        hm.put("INWARD_STOCK", ""+tf_in.getText());
        hm.put("OUTWARD_VALUE", ""+tf_outValue.getText());
        hm.put("OUTWARD_STOCK", ""+tf_out.getText());
        hm.put("CLOSING_VALUE", ""+tf_closeValue.getText());
        hm.put("CLOSING_STOCK", ""+tf_close.getText());
        
        // Maps the names of the columns at indexes 0 to 9 to COLUMN_0 to COLUMN_9 for the report
        // template.
        for (int col = 0;col<10;col++)
        {
            hm.put(table.getColumnName(col), "COLUMN_"+col);
        }

        String fileName = "info/print/001_Stock_IO.jasper";        
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        
        new WindowOpener(frame).OpenDown(PT);

    }

    public void exportToXL()
    {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION)
        {
            String[] header =
            {
                "DATE",
                "PARTY NAME",
                "VCH TYPE",
                "VCH NO",
                "INWARD QNTY",
                "INWARD VALUE",
                "OUTWARD QNTY",
                "OUTWARD VALUE",
            };
            // Each index matches the header at the same position: 2 date, 3 party, 5 type, 6
            // number, then 7 to 10 for inward and outward quantity and value. The hidden columns
            // 0, 1 and 4 are left out.
            int[] columns =
            {
                2,3,5,6,7,8,9,10
            };
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/Stock_IO")
                    .setTable(table);
            toEx.export();
        }

    }

    /**
     * Adds one row per IN or OUT entry and skips entries of any other type. An IN row fills
     * columns 7 and 8 and leaves 9 and 10 blank; an OUT row does the reverse.
     */
    public void PopulateTable()
    {
        new TableStyle(table).ClearRows();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        
        StockFactory sf = new StockFactory();
        
        if (list.size()>0)
        {
            for (StockIO item : list)
            {
                
                Calendar cl = Calendar.getInstance();
                cl.setTimeInMillis(item.getLongDate());

                // Converts the sub-unit quantity using the row's own unit, sub-unit and unit
                // value, then upper-cases the text.
                String IO_QNTY = sf.getStockInString(item.getIO_QntySubUnit(), item.getItemUnit(), item.getItemSubUnit(), item.getUnitValue()).toUpperCase();
                
                if (item.getInventoryIO().equals("IN"))
                {
                    model.addRow(new Object[]
                    {
                        
                        item.getId(),
                        item.getMasterId(),
                        sdf.format(cl.getTimeInMillis()),
                        item.getLedgerName(),
                        item.getVchGroup(),
                        item.getVchType(),
                        item.getVchNo(),
                        IO_QNTY,
                        df.format(item.getShippedAmount()),
                        "",
                        "",
                    });
                }

                if (item.getInventoryIO().equals("OUT"))
                {
                    model.addRow(new Object[]
                    {
                        item.getId(),
                        item.getMasterId(),
                        sdf.format(cl.getTimeInMillis()),
                        item.getLedgerName(),
                        item.getVchGroup(),
                        item.getVchType(),
                        item.getVchNo(),
                        "",
                        "",
                        IO_QNTY,
                        df.format(item.getShippedAmount()),
                    });
                }

            }
        }
    }

/**
 * Used by getOpening and ioCount. Field initializers run before the constructor body, so sf is
 * ready before any method is called.
 */
StockFactory sf = new StockFactory();
    
}
