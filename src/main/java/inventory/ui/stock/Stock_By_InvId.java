package inventory.ui.stock;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.Stock_ListLoader;
import px.peasx.models.inv.InvStock;

/**
 * The stock of one item (S in the item lists): each batch with its opening, inward, outward and
 * closing stock and closing value.
 */
public class Stock_By_InvId extends ReportFrame {

    public Stock_By_InvId(long itemId) {
        // The item is looked up during construction to put its name in the title.
        super("STOCK | " + new InventoryLoader().getInventory(itemId).getItemName(), false, "BATCH NO", "OPENING",
                "INWARD", "OUTWARD", "CLOSING", "CLOSING VALUE");
        // Set before load(), which reads it.
        this.itemId = itemId;
        style(1);
        BtnView.setVisible(false);
        BtnPrint.setVisible(false);
        L_Keys.setText("F3 = SEARCH   F5 = RELOAD");
        defaultKeys();
        // the table takes the focus on opening, so the "s" typed by the S key that opens this window
        // does not land in the search field
        setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
            @Override
            public Component getDefaultComponent(Container c) {
                return Tbl_Table;
            }
        });
        load();
    }

    @Override
    protected void load() {
        // Cleared first so a reload replaces rows instead of adding to them.
        clearRows();
        StockFactory sf = new StockFactory();
        for (InvStock s : new Stock_ListLoader().getByInvId(itemId)) {
            // Each figure uses that batch's own unit, sub-unit and sub-unit value.
            model.addRow(new Object[]{s.getBatchNo(),
                sf.getStockInString(s.getOpeningStock(), s.getUnit(), s.getSubUnit(), s.getSubUnitValue()),
                sf.getStockInString(s.getInwardStock(), s.getUnit(), s.getSubUnit(), s.getSubUnitValue()),
                sf.getStockInString(s.getOutwardStock(), s.getUnit(), s.getSubUnit(), s.getSubUnitValue()),
                sf.getStockInString(s.getClosingStock(), s.getUnit(), s.getSubUnit(), s.getSubUnitValue()),
                df.format(s.getClosingValue())});
        }
    }

    long itemId;
}
