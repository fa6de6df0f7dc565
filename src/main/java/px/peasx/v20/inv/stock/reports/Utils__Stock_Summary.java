/*
 * Drives a stock summary window. It loads InvStock rows into a shared list, optionally revalues
 * them, fills a ten-column table of opening, inward, outward and closing quantity and value per
 * item, and totals those columns into labels. LoadAll, LoadwithFilter and Search each replace the
 * list and then call populateTable, which revalues the rows through resetList before adding them.
 * setupTable and setupUI must run before any load, because the table, search field and check box
 * they store are read there. Shortcuts binds table keys and window keys to detail windows, reload,
 * print and spreadsheet export.
 */
package px.peasx.v20.inv.stock.reports;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;

import inventory.hack.kb.WinActions;
import inventory.hack.uiStyle.TableCell_NegativeStockHighlighter;
import inventory.hack.uiStyle.TableCell_NegativeValueHighlighter;

import java.awt.event.ActionEvent;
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
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import printPreview.Print_JTable;

import px.peasx.invdb.stock.StockCounter;
import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.Stock_ListLoader;
import px.peasx.models.inv.InvStock;
import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.master.entr.Update_OpStock;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * Holds the window's widgets, the current list and the last value totals; every window it opens
 * uses the frame given here as parent.
 */
public class Utils__Stock_Summary {

    public Utils__Stock_Summary(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Stores the table for later loads and right-aligns columns 2 to 9, the quantity and value
     * columns; the id and name columns 0 and 1 keep the default alignment.
     */
    public void setupTable(JTable table) {
        this.table = table;
        // create table styler
        TableStyle ts = new TableStyle(table);
        // style table
        ts.changeHeader();
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JTextField tf, JCheckBox ckBox) {
        this.tfSearch = tf;
        this.ckBox = ckBox;
        // Every key release reruns Search, so the table follows the text as it is typed.
        this.tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                Search();
            }
        });
    }

    /**
     * Chooses how resetList revalues rows: 0 keeps the loaded values, 1 uses the price with tax, 2
     * the product value and 3 the MRP. It takes effect at the next load, because only
     * populateTable applies it.
     */
    public void setValuationMethod(int method) {
        this.valuationMethod = method;
    }

    public void LoadAll() {
        // The check box state is the loader's only option here; the list is replaced and the table
        // redrawn.
        sList = new Stock_ListLoader().loadSummary(this.ckBox.isSelected());
        populateTable();

    }

    public void LoadwithFilter(long id, boolean isCategory) {
        // The id is passed as a category id when isCategory is true; the result replaces the list
        // like any other load.
        sList = new Stock_ListLoader().loadSummary(id, isCategory);
        populateTable();

    }

    public void Search() {
        // An empty field returns without reloading, so clearing the search keeps the last result
        // on screen until F5 reloads everything.
        if (tfSearch.getText().isEmpty()) {
            return;
        }
        sList = new Stock_ListLoader().loadSummary(tfSearch.getText().toUpperCase());
        populateTable();
    }
    
    /**
     * Sums the four values and the four quantities of the current list. Call it after
     * populateTable so the value sums reflect the valuation that resetList applied.
     */
    public void calculateTotal(JLabel L_OpStock, JLabel L_InStock, JLabel L_OutStock, JLabel L_ClStock,
                               JLabel L_OpValue, JLabel L_InValue, JLabel L_OutValue, JLabel L_ClValue) {
        // The value totals restart from zero on every call, so repeated calls do not pile up.
        this.openingValue = new BigDecimal("0");
        this.inwardValue = new BigDecimal("0");
        this.outwardValue = new BigDecimal("0");
        this.closingValue = new BigDecimal("0");
        
        int opStock = 0;
        int inStock = 0;
        int outStock = 0;
        int clStock = 0;

        // Quantity labels are blanked first so they stay empty when the unit check below returns
        // early.
        L_OpStock.setText("");
        L_InStock.setText("");
        L_OutStock.setText("");
        L_ClStock.setText("");

        for (InvStock stk : sList) {
            // Adding as BigDecimal adds no rounding of its own beyond what the double getters
            // already carry.
            openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
            inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
            outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
            closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));

            opStock = opStock + stk.getOpeningStock();
            inStock = inStock + stk.getInwardStock();
            outStock = outStock + stk.getOutwardStock();
            clStock = clStock + stk.getClosingStock();
        }

        L_OpValue.setText(this.df.format(this.openingValue));
        L_InValue.setText(this.df.format(this.inwardValue));
        L_OutValue.setText(this.df.format(this.outwardValue));
        L_ClValue.setText(this.df.format(this.closingValue));

        List<Integer> unitValueList = new ArrayList<>();
        List<String> unitList = new ArrayList<>();
        List<String> subUnitList = new ArrayList<>();

        for (int i = 0; i < sList.size(); i ++) {
            // Upper-casing makes "Box" and "BOX" count as one unit in the check below.
            unitList.add(sList.get(i).getUnit().toUpperCase());
            subUnitList.add(sList.get(i).getSubUnit().toUpperCase());
            unitValueList.add(sList.get(i).getSubUnitValue());
        }

        // Each set drops duplicates, so its size is the number of distinct unit values, units and
        // sub-units in the list.
        Set<Integer> unitValueSet = new HashSet<>(unitValueList);
        Set<String> unitSet = new HashSet<>(unitList);
        Set<String> subUnitSet = new HashSet<>(subUnitList);

        unitValueList = new ArrayList<>(unitValueSet);
        unitList = new ArrayList<>(unitSet);
        subUnitList = new ArrayList<>(subUnitSet);

        // stock totals are shown only when all items share one unit
        if ((unitValueList.size() > 1) || (unitList.size() > 1) || unitList.isEmpty()) {
            // An empty list has no unit to print with. For example, two items both in BOX with 12
            // per box pass the check, while one item in BOX and one in KG return here with blank
            // quantity labels.
            return;
        }

        StockFactory sf = new StockFactory();
        // Each of the four totals is formatted with the one shared unit, sub-unit and sub-unit
        // value, taken from element 0 of each deduplicated list.
        L_OpStock.setText(sf.getStockInString(opStock, unitList.get(0), subUnitList.get(0), unitValueList.get(0)));
        L_InStock.setText(sf.getStockInString(inStock, unitList.get(0), subUnitList.get(0), unitValueList.get(0)));
        L_OutStock.setText(sf.getStockInString(outStock, unitList.get(0), subUnitList.get(0), unitValueList.get(0)));
        L_ClStock.setText(sf.getStockInString(clStock, unitList.get(0), subUnitList.get(0), unitValueList.get(0)));
    }

    /**
     * Overwrites the four value fields of each row with quantity times a chosen unit price. This
     * changes the InvStock objects held in sList in place, so a later calculateTotal sums the
     * revalued figures.
     */
    private void resetList() {
        if (valuationMethod == 0) {
            return;
        }

        for (int i = 0; i < sList.size(); i ++) {
            InvStock stk = sList.get(i);
            BigDecimal productValue = new BigDecimal(stk.getProductValue());

            // A method outside 1 to 3 (other than 0, which returned above) keeps the product value
            // set before the switch. Example with method 3: opening stock 5 at an MRP of 12.50
            // gives an opening value of 62.5.
            switch (this.valuationMethod) {
                case 1: productValue = new BigDecimal(stk.getProductValueWithTax());
                        break;
                case 2: productValue = new BigDecimal(stk.getProductValue());
                        break;
                case 3: productValue = new BigDecimal(stk.getMRP());
                        break;
            }

            // The exact BigDecimal product is turned back into a double to fit the setter, so it
            // is rounded to double precision.
            sList.get(i).setOpeningValue(new BigDecimal(stk.getOpeningStock()).multiply(productValue).doubleValue());
            sList.get(i).setInwardValue(new BigDecimal(stk.getInwardStock()).multiply(productValue).doubleValue());
            sList.get(i).setOutwardValue(new BigDecimal(stk.getOutwardStock()).multiply(productValue).doubleValue());
            sList.get(i).setClosingValue(new BigDecimal(stk.getClosingStock()).multiply(productValue).doubleValue());
        }
    }

    /**
     * Reads its totals from StockCounter rather than from sList. Index 0, 1 and 2 of the returned
     * array are the inward, outward and closing values.
     */
    public void LoadSummary(JTextField tf_opValu, JTextField tf_inValu, JTextField tf_outValu, JTextField tf_clValu) {
        StockCounter counter = new StockCounter();
        tf_opValu.setText(this.df.format(counter.getTotalOpeningValue()));

        double[] inOutClosing = counter.getInOutClosingValues();
        tf_inValu.setText(this.df.format(inOutClosing[0]));
        tf_outValu.setText(this.df.format(inOutClosing[1]));
        tf_clValu.setText(this.df.format(inOutClosing[2]));
    }

    public void populateTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        StockFactory sf = new StockFactory();

        // Rows are cleared before the empty check, so a load that finds nothing leaves an empty
        // table.
        new TableStyle(table).ClearRows();
        if (sList.isEmpty()) {
            return;
        }

        // Revaluation happens before the rows are built, so the value cells show the chosen
        // method.
        resetList();

        for (InvStock stk : sList) {
            // Rows are added in sList order, which getSelectedBatch depends on. Column layout: 0
            // id, 1 name, then quantity/value pairs for opening (2, 3), inward (4, 5), outward (6,
            // 7) and closing (8, 9). Quantities are text built by StockFactory from the unit,
            // sub-unit and sub-unit value.
            model.addRow(new Object[]{ stk.getInvId(), stk.getItemName(),
                sf.getStockInString(stk.getOpeningStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue()),
                df.format(stk.getOpeningValue()),
                sf.getStockInString(stk.getInwardStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue()),
                df.format(stk.getInwardValue()),
                sf.getStockInString(stk.getOutwardStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue()),
                df.format(stk.getOutwardValue()),
                sf.getStockInString(stk.getClosingStock(), stk.getUnit(), stk.getSubUnit(), stk.getSubUnitValue()),
                df.format(stk.getClosingValue())
            });
        }

        // Quantity columns 4, 6 and 8 get the negative-stock renderer and value columns 5, 7 and 9
        // the negative-value renderer; the opening columns 2 and 3 keep the default. All six are
        // set anew on every populate.
        table.getColumnModel().getColumn(4).setCellRenderer(new TableCell_NegativeStockHighlighter(4));
        table.getColumnModel().getColumn(5).setCellRenderer(new TableCell_NegativeValueHighlighter(5));
        table.getColumnModel().getColumn(6).setCellRenderer(new TableCell_NegativeStockHighlighter(6));
        table.getColumnModel().getColumn(7).setCellRenderer(new TableCell_NegativeValueHighlighter(7));
        table.getColumnModel().getColumn(8).setCellRenderer(new TableCell_NegativeStockHighlighter(8));
        table.getColumnModel().getColumn(9).setCellRenderer(new TableCell_NegativeValueHighlighter(9));

        model.fireTableDataChanged();
    }

    public void Shortcuts() {
        // Gives the table and the search field to WinActions for moving focus; setupTable and
        // setupUI must have run first.
        WinActions act = new WinActions(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tfSearch);

        // TABLE - INVENTORY OPENING STOCK
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.runOnKey(KeyEvent.VK_O, new OnTableKey() {
            @Override
            public void run() {
                // Opening stock is edited per item and batch, so both the id from column 0 and the
                // batch of the matching list entry are passed.
                new WindowOpener(frame).OpenDown(
                    new Update_OpStock(getSelectedId(), getSelectedBatch())
                );
            }
        });

        // TABLE - ITEM MASTER
        tKey.runOnKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, new OnTableKey() {
            @Override
            public void run() {
                new WindowOpener(frame).OpenDown(
                        new Inventory_Updater(getSelectedId())
                );
            }
        });

        // TABLE - INVENTORY I/O
         tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {
                // Plain Enter opens the stock in/out window, while Ctrl+Enter above opens the item
                // master.
                new WindowOpener(frame).OpenDown(new Stock_IO(getSelectedId()));
            }
        });

        // F5 - LOAD ALL
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });

        // CTRL + P - PRINT PAGE
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });

        // CTRL + E - EXPORT TO EXCEL
        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });
    }

    private long getSelectedId() {
        // Column 0 holds the inventory id that populateTable placed there; its text is parsed as a
        // long.
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }

    private String getSelectedBatch() {
        // Indexes sList by the selected table row, which lines up only because populateTable adds
        // rows in list order.
        return sList.get(table.getSelectedRow()).getBatchNo();
    }

    private void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITLE", "STOCK SUMMARY");
        hm.put("OPENING_TOTAL", "" + df.format(openingValue.doubleValue()));
        hm.put("INWARD_TOTAL", "" + df.format(inwardValue.doubleValue()));
        hm.put("OUTWARD_TOTAL", "" + df.format(outwardValue.doubleValue()));
        hm.put("CLOSING_TOTAL", "" + df.format(closingValue.doubleValue()));
        // Print_JTable fills each COLUMN_n field from model column n.
        for (int i = 0; i < 10; i++) {
            hm.put(table.getColumnName(i), "COLUMN_" + i);
        }

        String fileName = "info/print/001_item_stock_summary.jasper";
        Print_JTable PT = new Print_JTable("STOCK SUMMARY", fileName, hm, table);
        new WindowOpener(frame).Open(PT);
    }

    public void exportToXL() {
        String[] header = { "ITEM NAME", "OPENING QNTY", "OPENING VALUE",
                             "INWARD QNTY", "INWARD VALUE",
                             "OUTWARD QNTY", "OUTWARD VALUE",
                             "CLOSING QNTY", "CLOSING VALUE" };
        // Column 0, the id, is left out of the export; the nine headers line up one for one with
        // columns 1 to 9.
        int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    /**
     * The method bound to Ctrl+P. It sends no totals.
     */
    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "STOCK SUMMARY");

        // Keys each of the ten column header names to its COLUMN_n name for the report.
        for (int col = 0; col < 10; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Stock_Summary.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        // The report window opens as a child of this frame, using the table as its data.
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * Value totals from the last calculateTotal call; they stay zero until that method runs.
     */
    BigDecimal openingValue = new BigDecimal("0");
    BigDecimal inwardValue = new BigDecimal("0");
    BigDecimal outwardValue = new BigDecimal("0");
    BigDecimal closingValue = new BigDecimal("0");

    /**
     * Starts at 0, so rows keep their loaded values until setValuationMethod picks another method.
     */
    int valuationMethod = 0;

    /**
     * Two decimals and no grouping; for example, 1234.5 is shown as "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");


    JInternalFrame frame;
    JTable table;
    JTextField tfSearch;
    JCheckBox ckBox;

    /**
     * Rows from the last load. Each load replaces the list and resetList changes its entries in
     * place; it is null before the first load.
     */
    ArrayList<InvStock> sList;
}
