/*
 * Loads an item batch and its stock row, shows the opening stock in main units, and saves a new
 * opening quantity and value. The stored opening count is the main-unit quantity times the
 * alt-unit ratio. The form divides by that ratio for display and multiplies by it on save.
 */
package px.peasx.v20.inv.master.entr;

import inventory.ui.common.FormFrame;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.stock.StockFactory;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.invdb.stock.Stock_Save;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

import uiAction.focus.TField;

/**
 * The opening stock of one batch of an item, in units, and its value per unit (the purchase price
 * at first). The closing stock moves by the same change.
 */
public class Update_OpStock extends FormFrame {

    public Update_OpStock(long itemId, String batchNo) {
        super("OPENING STOCK");
        inv = new InventoryLoader().getInventory(itemId, batchNo);
        stock = new Stock_Loader().getStock(itemId, batchNo);
        addRow("Item", new JLabel(inv.getItemName()));
        addRow("Batch No", new JLabel(batchNo));
        addRow("Opening Stock", new JLabel(new StockFactory().getStockInString(stock.getOpeningStock(), inv.getUnit(),
                inv.getSubUnit(), inv.getSubUnitValue())));
        addRow("New Opening (" + inv.getUnit() + ")", TF_Qnty);
        addRow("Value per " + inv.getUnit(), TF_Rate);
        pack();
        // The stored opening is divided by the ratio for display: 30 with a ratio of 12 shows 2.5,
        // and 24 shows 2, with trailing zeros dropped.
        TF_Qnty.setText(BigDecimal.valueOf((double) stock.getOpeningStock() / Math.max(1, inv.getSubUnitValue()))
                .stripTrailingZeros().toPlainString());
        // The rate starts at the untaxed cost, whatever the inclusive-tax preference says.
        TF_Rate.setText(Update_BatchDetail.df(inv.getCostWithoutTax()));
        new TField(TF_Qnty).moveTo(TF_Rate);
        new TField(TF_Rate).moveTo(BtnSave);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        double qnty = Update_BatchDetail.number(TF_Qnty);
        // Converts back to the stored count, rounded to the nearest whole: 2.5 × 12 = 30.
        int opening = (int) Math.round(qnty * Math.max(1, inv.getSubUnitValue()));
        // The value is the typed quantity times the rate: 2.5 × 40 = 100.00.
        double value = Update_BatchDetail.round(qnty * Update_BatchDetail.number(TF_Rate));
        // Closing stock and value move by the change, so they must be computed before the opening
        // is overwritten: closing 50, old opening 30 and new opening 36 give 56.
        stock.setClosingStock(stock.getClosingStock() - stock.getOpeningStock() + opening);
        stock.setClosingValue(stock.getClosingValue() - stock.getOpeningValue() + value);
        stock.setOpeningStock(opening);
        stock.setOpeningValue(value);
        done(new Stock_Save(stock).updateOpeningNClosing() > 0, "The opening stock could not be saved");
    }

    ViewInventory inv;
    InvStock stock;
    JTextField TF_Qnty = field(), TF_Rate = field();
}
