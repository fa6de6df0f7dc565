/*
 * Fills Swing entry-form widgets from one ViewInventory item. LoadItem must be called first to set
 * the item. LoadUnits should run before LoadPriceNStock, because the price step reads the unit
 * box's selected index.
 */
package pos.hack.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.models.inv.ViewInventory;

public class Pos_EntryUI_Util {

    public Pos_EntryUI_Util() {

    }

    public void LoadItem(ViewInventory inv) {
        this.inv = inv;
    }

    /**
     * The batch box is cleared and left with the item's single batch selected.
     */
    public void LoadUI(JTextField tf_code, JTextField tf_name, JComboBox Box_Batch) {
        tf_code.setText(inv.getItemCode());
        tf_name.setText(inv.getItemName());

        if (Box_Batch.getItemCount() > 0) {
            Box_Batch.removeAllItems();
        }
        Box_Batch.addItem(inv.getBatchNo());
        Box_Batch.setSelectedIndex(0);

    }

    /**
     * A sale uses the selling price and a purchase uses the cost, each with or without tax
     * according to taxIsInclusive. Any unit index above 0 means the sub unit, so the price is
     * divided by the sub-unit value at 6 decimals; for example, 120 over 12 gives 10.000000, shown
     * as 10.00. The two price labels always show the undivided figures.
     */
    public void LoadPriceNStock(boolean isSale, boolean taxIsInclusive, JComboBox Box_Unit, JTextField tf_price, JLabel l_taxP, JLabel L_PriceWithTax, JLabel L_PriceWithoutTax, JLabel L_Stock) {

        BigDecimal price = new BigDecimal("0");

        if (isSale) {
            price = (taxIsInclusive) ? new BigDecimal(inv.getPriceWithTax()) : new BigDecimal(inv.getPriceWithoutTax());
            if (Box_Unit.getSelectedIndex() > 0) {
                price = price.divide(new BigDecimal(inv.getSubUnitValue()), 6, RoundingMode.HALF_EVEN);
            }
        } else {
            price = (taxIsInclusive) ? new BigDecimal(inv.getCostWithTax()) : new BigDecimal(inv.getCostWithoutTax());
            if (Box_Unit.getSelectedIndex() > 0) {
                price = price.divide(new BigDecimal(inv.getSubUnitValue()), 6, RoundingMode.HALF_EVEN);
            }
        }

        tf_price.setText(df.format(price.doubleValue()));
        L_PriceWithTax.setText(df.format(isSale ? inv.getPriceWithTax() : inv.getCostWithTax()));
        L_PriceWithoutTax.setText(df.format(isSale ? inv.getPriceWithoutTax() : inv.getCostWithoutTax()));
        l_taxP.setText(df.format(inv.getTaxPercentage()));
        L_Stock.setText(inv.getStrStock());

    }

    /**
     * Index 0 is always the main unit. The sub unit is added as index 1 only when its name
     * differs, so a single-unit item never triggers the division in LoadPriceNStock.
     */
    public void LoadUnits(JComboBox Box_Unit) {

        if (Box_Unit.getItemCount() > 0) {
            Box_Unit.removeAllItems();
        }
        Box_Unit.addItem(inv.getUnit());
        if (!inv.getUnit().equals(inv.getSubUnit())) {
            Box_Unit.addItem(inv.getSubUnit());
        }

        Box_Unit.setSelectedIndex(0);
        AutoCompleteDecorator.decorate(Box_Unit);
    }

    /**
     * Two-decimal pattern used for every number shown.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    long inventoryId = 0;
    String batchNo = "";
    ViewInventory inv = new ViewInventory();

}
