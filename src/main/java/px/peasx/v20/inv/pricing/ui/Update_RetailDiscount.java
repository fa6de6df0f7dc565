/*
 * Edits the retail discount percent of one batch of an item. The constructor loads that batch
 * once, to show the item name and the current discount. Save then writes the typed value through
 * PriceUpdater and hands the result to done, together with the failure message.
 */
package px.peasx.v20.inv.pricing.ui;

import inventory.ui.common.FormFrame;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.save.PriceUpdater;
import px.peasx.models.inv.ViewInventory;

import uiAction.focus.TField;

/**
 * The retail discount (percent) of one batch of an item (D in the price list).
 */
public class Update_RetailDiscount extends FormFrame {

    public Update_RetailDiscount(long itemId, String batchNo) {
        super("RETAIL DISCOUNT");
        this.itemId = itemId;
        this.batchNo = batchNo;
        // The loaded row is only read here, for the name and the starting discount. Save does not
        // read it again.
        ViewInventory inv = new InventoryLoader().getInventory(itemId, batchNo);
        addRow("Item", new JLabel(inv.getItemName()));
        addRow("Batch No", new JLabel(batchNo));
        addRow("Discount %", TF_Discount);
        pack();
        TF_Discount.setText("" + inv.getDiscPercentage());
        new TField(TF_Discount).moveTo(BtnSave);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        // An empty field saves 0 percent. Other text goes through Double.parseDouble, so "12.5"
        // saves 12.5.
        String s = TF_Discount.getText().trim();
        done(new PriceUpdater().updateDiscount(s.isEmpty() ? 0 : Double.parseDouble(s), itemId, batchNo),
                "The discount could not be saved");
    }

    long itemId;
    String batchNo;
    JTextField TF_Discount = field();
}
