package px.peasx.v20.pos.entr.parts;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

/**
 * Item search of an entry frame over VIEW_INVENTORY (code or name). Enter hands the item to
 * OnItemPicked.processUi (the entry layer), Ctrl+Enter to OnItemPicked.process (straight to the
 * bill).
 */
public class Item__Picker extends Glass__Picker {

    OnItemPicked onPicked;
    boolean isSale;
    boolean showZeroStock;
    ArrayList<ViewInventory> list = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * isSale shows selling prices, else costs; showZeroStock also lists items without stock.
     */
    public Item__Picker(JInternalFrame frame, JTextField tf, boolean isSale, boolean showZeroStock, OnItemPicked onPicked) {
        // The fifth column shows price for sales and cost otherwise.
        super(frame, tf, "CODE", "ITEM NAME", "BATCH", "MRP", isSale ? "PRICE" : "COST", "STOCK");
        this.isSale = isSale;
        this.showZeroStock = showZeroStock;
        this.onPicked = onPicked;
    }

    @Override
    protected void load(String text) {
        // The list is replaced on every load and rows are added in its order, so a table row index
        // is also an index into list.
        list = new InventoryLists().getItemsForSale(text, showZeroStock);
        for (ViewInventory inv : list) {
            model.addRow(new Object[]{inv.getItemCode(), inv.getItemName(), inv.getBatchNo(), df.format(inv.getMRP()),
                df.format(isSale ? inv.getPriceWithTax() : inv.getCostWithTax()), inv.getCurrentStock()});
        }
    }

    @Override
    protected void onPick(int row, boolean quick) {
        // Ctrl+Enter goes straight to process; plain Enter and double-click go to processUi.
        if (quick) {
            onPicked.process(list.get(row));
        } else {
            onPicked.processUi(list.get(row));
        }
    }
}
