/*
 * Helpers for an inventory item edit form. One fills the form's fields from stored master, config
 * and stock records. One chains Enter-key focus between fields. One keeps the unit caption labels
 * in step with what is typed into the unit fields. The unit and altunit fields carry the latest
 * unit names from the key and focus listeners into ChangeLabel, which reads them to build the
 * captions.
 */
package inventory.hack.master;

import globals.MoveFocus;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.InvMaster;
import px.peasx.models.inv.InvStock;

public class Inventory__Update {

    /**
     * Current unit names used in captions; the listeners overwrite them, and empty text falls back
     * to Unit or Alt Unit.
     */
    String unit = "Nos";
    String altunit = "Alt Unit";

    public void LoadValueForEdit(
            InvMaster view,
            InvConfig config,
            InvStock stock,
            JTextField tf_code,
            JTextField tf_name,
            JTextField tf_packaging,
            JComboBox box_group,
            JComboBox box_category,
            JTextField tf_hsn,
            JTextField tf_unit,
            JTextField tf_altunit,
            JTextField tf_unitvalue,
            JTextField tf_stock
    ) {

        // Each value becomes text by concatenation, so a null shows as the word null.
        tf_code.setText(view.getCode() + "");
        tf_name.setText(view.getName() + "");
        tf_packaging.setText(config.getPacking() + "");
        tf_hsn.setText(view.getHsnNo() + "");
        tf_unit.setText(config.getUnit() + "");
        tf_altunit.setText(config.getSubUnit() + "");
        tf_unitvalue.setText(config.getSubUnitValue() + "");
        // Shows the stored opening stock divided by the sub-unit value, so 120 with a value of 12
        // shows 10.
        tf_stock.setText(stock.getOpeningStock() / config.getSubUnitValue() + "");

    }

    public void MoveFocus(
            JTextField tf_code,
            JTextField tf_name,
            JTextField tf_packaging,
            JComboBox box_group,
            JTextField tf_hsn,
            JTextField tf_unit,
            JTextField tf_altunit,
            JTextField tf_unitvalue,
            JTextField tf_stock,
            JButton btnSave
    ) {

        // Each field gets a MoveFocus listener naming the next control: code, name, packaging,
        // then the group box; and separately HSN, unit, alternate unit, unit value, stock, then
        // Save.
        tf_code.addActionListener(new MoveFocus(tf_code, tf_name));
        tf_name.addActionListener(new MoveFocus(tf_name, tf_packaging));
        tf_packaging.addActionListener(new MoveFocus(tf_packaging, box_group));
        tf_hsn.addActionListener(new MoveFocus(tf_hsn, tf_unit));
        tf_unit.addActionListener(new MoveFocus(tf_unit, tf_altunit));
        tf_altunit.addActionListener(new MoveFocus(tf_altunit, tf_unitvalue));
        tf_unitvalue.addActionListener(new MoveFocus(tf_unitvalue, tf_stock));
        tf_stock.addActionListener(new MoveFocus(tf_stock, btnSave));

    }

    
    /**
     * Captions change only on a key release or a focus loss, so until the user edits the unit
     * fields the labels keep their earlier text.
     */
    public void ConfigUnit(
            JTextField tf_unit,
            JTextField tf_altUnit,
            JLabel L_MOU_Unit,
            JLabel L_MOU_Alt,
            JLabel L_OpeningStock
    ) {
        
        tf_unit.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {              
                unit = tf_unit.getText().isEmpty() ? "Unit":tf_unit.getText();
                ChangeLabel(L_MOU_Unit,L_MOU_Alt,L_OpeningStock);
            }
        });
        
        tf_altUnit.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                altunit = tf_altUnit.getText().isEmpty() ? "Alt Unit":tf_altUnit.getText();
                ChangeLabel(L_MOU_Unit,L_MOU_Alt,L_OpeningStock);
            }
            
        });
        
        tf_altUnit.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Leaving the alternate unit empty copies the main unit into it, so the caption
                // reads 1 Box contains, then Box again.
                if (tf_altUnit.getText().isEmpty()) {
                    tf_altUnit.setText(unit);
                    altunit = unit;
                    ChangeLabel(L_MOU_Unit,L_MOU_Alt,L_OpeningStock);
                }
            }
        });
    }
    
    private void ChangeLabel(
            JLabel L_MOU_Unit,
            JLabel L_MOU_Alt,
            JLabel L_OpeningStock
    ) {
        // With unit Box and alternate Strip the labels read 1 Box contains, Strip, and Box beside
        // the opening stock.
        L_MOU_Unit.setText(" 1 " + unit + " contains ");
        L_MOU_Alt.setText(" " + altunit);
        L_OpeningStock.setText(" " + unit);
    }

}
