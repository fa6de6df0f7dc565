/*
 * Fills item-entry controls from one ViewInventory set by LoadItem, which must be called first;
 * until then inv is an empty new ViewInventory. LoadUnits fills the unit box whose selected index
 * LoadPriceNStock reads, so units should be loaded before the price.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.models.inv.ViewInventory;

public class Pos_EntryUI_Util {
    
    public void LoadItem(ViewInventory inv){
        this.inv = inv;
    }
    
    public void LoadUI(JTextField tf_code,
            JTextField tf_name, JTextField tf_descr, JComboBox Box_Batch){
        
        tf_code.setText(inv.getItemCode());
        tf_name.setText(inv.getItemName());
        tf_descr.setText( inv.getDescription());
         
        // Any earlier batch is removed so the box holds only this item's batch, which is then
        // selected.
        if(Box_Batch.getItemCount() > 0) Box_Batch.removeAllItems();
        Box_Batch.addItem(inv.getBatchNo());
         Box_Batch.setSelectedIndex(0);

    }
    
    public void LoadPriceNStock(boolean isSale, boolean taxIsInclusive, JComboBox Box_Unit,
            JTextField tf_price, JLabel l_taxP,
            JLabel L_PriceWithTax, JLabel L_PriceWithoutTax, JLabel L_Stock){
        
        BigDecimal price = new BigDecimal("0");
         
        if(isSale){
            price = taxIsInclusive? new BigDecimal(inv.getPriceWithTax()) :
                    new BigDecimal(inv.getPriceWithoutTax());
            
            // An index above zero is the sub-unit, so the unit price is divided by the sub-unit
            // value to six places, rounding half-even: 120 with a sub-unit value of 12 gives
            // 10.000000, shown as 10.000. A sub-unit value of zero makes divide throw
            // ArithmeticException.
            if(Box_Unit.getSelectedIndex()>0){
                price = price.divide(new BigDecimal(inv.getSubUnitValue()), 6, RoundingMode.HALF_EVEN);
            }        
        
        }else{
            price = taxIsInclusive? new BigDecimal(inv.getCostWithTax()) :
                    new BigDecimal(inv.getCostWithoutTax());
            
            if(Box_Unit.getSelectedIndex()>0){
                price = price.divide(new BigDecimal(inv.getSubUnitValue()), 6, RoundingMode.HALF_EVEN);
            }   
        }
         
        tf_price.setText(""+ df3.format(price.doubleValue())); 
        // These labels show main-unit values whatever unit is selected.
        L_PriceWithTax.setText(""+ df3.format(isSale? inv.getPriceWithTax() : inv.getCostWithTax()));
        L_PriceWithoutTax.setText(""+ df3.format(isSale? inv.getPriceWithoutTax() : inv.getCostWithoutTax()));
        l_taxP.setText(""+ df3.format(inv.getTaxPercentage()));
        L_Stock.setText(inv.getStrStock());
    }
    
    public void LoadUnits(JComboBox Box_Unit, boolean isSale, boolean altIsDefault){        
        if(Box_Unit.getItemCount() > 0) Box_Unit.removeAllItems();
        Box_Unit.addItem(inv.getUnit());

        // A sub-unit equal to the main unit is not added, so index 1 exists only for a distinct
        // sub-unit, and altIsDefault then falls back to index 0.
        if(!inv.getUnit().equals(inv.getSubUnit())){
            Box_Unit.addItem(inv.getSubUnit());            
        }
        Box_Unit.setSelectedIndex(altIsDefault && Box_Unit.getItemCount() > 1 ? 1 : 0);
        AutoCompleteDecorator.decorate(Box_Unit);
    }
        
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat df3 = new DecimalFormat("0.000");

    long inventoryId = 0;
    String batchNo = "";
    
    ViewInventory inv = new ViewInventory();    
}
