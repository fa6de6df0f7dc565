/*
 * Builds an inventory valuation table in which each loaded InvStock row becomes one line, with its
 * closing stock valued at purchase cost, sale price and MRP. PopulateTable keeps running totals of
 * those three values, which Print reads. The int constants fix the column positions that
 * PopulateTable fills and that the key handlers and export read. setupTable must run before any
 * load, since it stores the table and its model and reads the batch preference. Shortcuts binds
 * table keys that open detail windows for the selected row, plus window keys for reload, print and
 * export.
 */
package px.peasx.v20.inv.stock.reports;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.Decimals;

import globals.WindowOpen;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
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

import px.peasx.invdb.stock.Stock_ListLoader;
import px.peasx.models.inv.InvStock;
import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.master.entr.Update_BatchDetail;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Stock_Values {

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tf_ItemSearch;
    JLabel totalItem;
    JLabel totalValue;
    ArrayList<InvStock> list = new ArrayList<>();
    /**
     * Starts as true and is reset from the BATCH preference in setupTable, where only the value
     * "YES" keeps it true.
     */
    boolean maintainBatch = true;

    /**
     * Totals from the last PopulateTable or InventoryCount run, read by Print; null until one of
     * them runs.
     */
    BigDecimal prchValue;
    BigDecimal saleValue;
    BigDecimal mrpValue;

    /**
     * Column indexes of the table model, in the order PopulateTable adds its cells.
     */
    final static int ID = 0;
    final static int ITEM_CODE = 1;
    final static int ITEM_NAME = 2;
    final static int MOU = 3;
    final static int HSN_CODE = 4;
    final static int BATCH_NO = 5;
    final static int MRP = 6;
    final static int STOCK = 7;
    final static int PURCHASE_VALUE = 8;
    final static int SALE_VALUE = 9;
    final static int MRP_VALUE = 10;

    public Utils__Stock_Values(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {

        this.table = table;
        // The model is kept so PopulateTable can add rows without casting again.
        this.model = (javax.swing.table.DefaultTableModel) table.getModel();

        maintainBatch = Preference.getValue(PreferenceNos.BATCH).equals("YES");

        // create table styler
        TableStyle ts = new TableStyle(table);

        // style table
        ts.changeHeader();
        // The batch column is hidden only when batches are not kept, while the item code column is
        // hidden every time.
        if (!maintainBatch) {
            ts.HideColumn(BATCH_NO);
        }
        ts.HideColumn(ITEM_CODE);
        ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PURCHASE_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(SALE_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(MRP_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    /**
     * Only stores the widgets; it must run before Shortcuts, which gives the search field to the
     * focus keys.
     */
    public void setupUI(JTextField tf_ItemSearch, JLabel totalItem, JLabel totalValue
    ) {

        this.tf_ItemSearch = tf_ItemSearch;
        this.totalItem = totalItem;
        this.totalValue = totalValue;

    }

    public void LoadAll() {
        // Passes true as the loader's option, then rebuilds the rows and the totals.
        list = new Stock_ListLoader().loadAll(true);
        PopulateTable();
    }

    public void LoadSearch(String searchText) {
        // The search text goes to the loader as given; the list is replaced and the rows and
        // totals are rebuilt.
        list = new Stock_ListLoader().loadSearch(searchText);
        PopulateTable();
    }

    public void Shortcuts() {
        
        WinActions act = new WinActions(frame);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setFocusOnTable(table);
        
        // TABLE - STOCK_I/O
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                // Enter opens the stock in/out window for the inventory id in the selected row's
                // ID column.
                Stock_IO add = new Stock_IO(Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString()));
                win.openDown(add, frame.getDesktopPane());
            }
        });

        // TABLE - MASTER UPDATOR
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ctrl+Enter opens the item master editor for the selected row's id.
                long invId = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
                new WindowOpener().open(frame.getDesktopPane(), new Inventory_Updater(invId));
            }
        });
        
        // TABLE - UPDATE BATCH DETAIL
        new TableKeys(table).setKey(KeyEvent.VK_P, "P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // P opens the batch detail editor for the id and the batch number of the selected
                // row.
                long invId = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
                String batchNo = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();
                new WindowOpener(frame).OpenDown(
                        new Update_BatchDetail(invId, batchNo, false)
                );
            }
        });
        
        // TABLE =  STOCK SUMMARY - BY INV ID
        new TableKeys(table).setKey(KeyEvent.VK_S, "S").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // S opens the stock view for the selected item's inventory id.
                long invId = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
                new WindowOpener(frame).OpenDown(new Stock_By_InvId(invId));
            }
        });
        
        // F5 - FRAME - RELOAD ALL
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });

        // CTRL + P - PRINT THIS PAGE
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
    
    /**
     * Sums closing stock times each price over the whole loaded list; the totals are shown in the
     * labels and kept in the fields that Print reads, as PopulateTable also sets them.
     */
    public void InventoryCount(JLabel totalItem, JLabel PurchaseValue, JLabel SaleValue, JLabel MrpValue) {
        BigDecimal mrpVal = BigDecimal.ZERO;
        BigDecimal prchVal = BigDecimal.ZERO;
        BigDecimal salesVal = BigDecimal.ZERO;

        for (InvStock item : list) {

            BigDecimal ALT_QNTY = new BigDecimal(item.getSubUnitValue());
            BigDecimal CUR_STOCK = new BigDecimal(item.getClosingStock());
            BigDecimal mrp = new BigDecimal(item.getMRP());
            BigDecimal cost = new BigDecimal(item.getProductValue());
            BigDecimal price = new BigDecimal(item.getSalesValue());

            // Each price is multiplied by closing stock alone; for example, 4 in stock at a cost
            // of 25.5 adds 102.0 to the purchase total.
            mrpVal = mrpVal.add(mrp.multiply(CUR_STOCK));
            prchVal = prchVal.add(cost.multiply(CUR_STOCK));
            salesVal = salesVal.add(price.multiply(CUR_STOCK));

        }

        prchValue = prchVal;
        saleValue = salesVal;
        mrpValue = mrpVal;
        // The item count is the number of loaded rows.
        totalItem.setText(list.size() + "");
        PurchaseValue.setText(Decimals.get2(prchVal));
        SaleValue.setText(Decimals.get2(salesVal));
        MrpValue.setText(Decimals.get2(mrpVal));
    }

    /**
     * Clears the rows and zeroes the three totals first, so an empty list leaves an empty table
     * and zero totals for Print. Otherwise each row's three values are computed once and used both
     * for its cells and for the running totals.
     */
    public void PopulateTable() {
        TableStyle ts = new TableStyle(table);
        ts.ClearRows();
        prchValue = BigDecimal.ZERO;
        saleValue = BigDecimal.ZERO;
        mrpValue = BigDecimal.ZERO;
        if (list.size() > 0) {
            for (InvStock item : list) {
                BigDecimal ALT_QNTY = new BigDecimal(item.getSubUnitValue());
                BigDecimal CUR_STOCK = new BigDecimal(item.getClosingStock());
                BigDecimal mrp = new BigDecimal(item.getMRP());
                BigDecimal cost = new BigDecimal(item.getProductValue());
                BigDecimal price = new BigDecimal(item.getSalesValue());

                BigDecimal mrpVal = mrp.multiply(CUR_STOCK);
                BigDecimal prchVal = cost.multiply(CUR_STOCK);
                BigDecimal salesVal = price.multiply(CUR_STOCK);
                prchValue = prchValue.add(prchVal);
                saleValue = saleValue.add(salesVal);
                mrpValue = mrpValue.add(mrpVal);

                // The MOU cell shows the sub-unit value and unit when unit and sub-unit are equal
                // (for example "1 PCS"), otherwise a conversion such as "1 BOX = 12 PCS". The
                // comparison is case-sensitive, and the HSN cell is filled with an empty string.
                model.addRow(new Object[]{
                    item.getInvId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getUnit().equals(item.getSubUnit()) ? item.getSubUnitValue() + " " + item.getUnit()
                    : "1 " + item.getUnit() + " = " + item.getSubUnitValue() + " " + item.getSubUnit(),
                     "",
                    item.getBatchNo(),
                    df.format(item.getMRP()),
                    item.getClosingStock() + "",
                    Decimals.get2(prchVal),
                    Decimals.get2(salesVal),
                    Decimals.get2(mrpVal)
                });
            }
        }
    }
    
    public void exportToXL() {
        // Exports the ten columns after ID, with the headers in the same order as the column
        // constants.
        String[] header = { "ITEM CODE", "ITEM NAME", "MOU", "HSN CODE", "BATCH NO", "MRP", "STOCK", "PURCHASE VALUE", "SALE VALUE", "MRP VALUE" };
        int[] columns = { ITEM_CODE, ITEM_NAME, MOU, HSN_CODE, BATCH_NO, MRP, STOCK, PURCHASE_VALUE, SALE_VALUE, MRP_VALUE };
        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    public void Print() {
        // The raw map takes the company details, the stored totals and the column names as report
        // parameters.
        Map hm = new HashMap();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        // The totals of the last load.
        hm.put("PURCHASE_VALUE", Decimals.get2(prchValue));
        hm.put("SALE_VALUE", Decimals.get2(saleValue));
        hm.put("MRP_VALUE", Decimals.get2(mrpValue));

        // Keys the header name of each of columns 0 to 9 to its COLUMN_n name for the report.
        for (int col = 0; col < 10; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Stock_Value.jasper";
        // The report window opens as a child of this frame, using the table as its data.
        new WindowOpener(frame).OpenDown(new Print_JTable("INVENTORY STATEMENT SUMMARY", fileName, hm, table));
    }

}
