/*
 * Wires a set of Swing fields, labels, a combo box and a save button into an editor for one
 * inventory item's configuration. Callers hand over the components through the three setupUI
 * overloads, call setActions to chain Enter focus and attach listeners, and then call
 * loadItemDetail to fill the fields from the stored item and its config. Save copies the field
 * values back into the config object that loadItemDetail loaded and closes the frame when the
 * update succeeds, so loadItemDetail must run before Save.
 */
package inventory.hack.config;

import conf.Application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.config.Inventory_Config_Save;
import px.peasx.invdb.master.InventoryLoader;
import px.peasx.models.inv.InvCategory;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.ViewInventory;

import uiAction.focus.CBox;
import uiAction.focus.TField;

public class Update__ItemConfig {

    JInternalFrame frame;
    JComboBox BoxSupplyType;
    JTextField TF_ItemName, TF_Stock, TF_Price, TF_Unit, TF_SubUnit, TF_SubUnitValue;
    JLabel L_Unit, L_SubUnit, L_Msg;
    JButton btnSave;
    InvConfig config;

    /**
     * The frame is kept so that Save can close it after a successful update.
     */
    public Update__ItemConfig(JInternalFrame frame) {
        this.frame = frame;
        frame.setBackground(Application.FRAME_TRANSPARENT);
    }

    public void setupUI(JTextField TF_ItemName, JTextField TF_Stock, JTextField TF_Price,
            JTextField TF_Unit, JTextField TF_SubUnit, JTextField TF_SubUnitValue) {
        this.TF_ItemName = TF_ItemName;
        this.TF_Stock = TF_Stock;
        this.TF_Price = TF_Price;
        this.TF_Unit = TF_Unit;
        this.TF_SubUnit = TF_SubUnit;
        this.TF_SubUnitValue = TF_SubUnitValue;
    }

    public void setupUI(JLabel L_Unit, JLabel L_SubUnit, JLabel L_Msg) {
        this.L_Unit = L_Unit;
        this.L_SubUnit = L_SubUnit;
        this.L_Msg = L_Msg;
    }

    /**
     * Adds every entry of InvCategory.SupplyTypes.listOfTypes before decorating, so autocomplete
     * matches typed text against those entries; calling this twice adds each entry twice.
     */
    public void setupUI(JComboBox BoxSupplyType, JButton btnSave) {
        this.btnSave = btnSave;
        this.BoxSupplyType = BoxSupplyType;
        for (String type : InvCategory.SupplyTypes.listOfTypes) {
            BoxSupplyType.addItem(type);
        }
        AutoCompleteDecorator.decorate(BoxSupplyType);
    }

    public void setActions() {
        // Reads the unit preference into altUnit each time actions are set, replacing its default
        // of true; only an exact "YES" gives true.
        altUnit = Preference.getValue(PreferenceNos.MEASURE_OF_UNIT).equals("YES");
        // Focus order on Enter: item name, supply type, stock, price, unit, sub unit, sub unit
        // value, then the save button.
        new TField(TF_ItemName).moveTo(BoxSupplyType);
        new CBox(BoxSupplyType).moveTo(TF_Stock);
        new TField(TF_Stock).moveTo(TF_Price);
        new TField(TF_Price).moveTo(TF_Unit);
        new TField(TF_Unit).moveTo(TF_SubUnit);
        new TField(TF_SubUnit).moveTo(TF_SubUnitValue);
        new TField(TF_SubUnitValue).moveTo(btnSave);

        // Stock works as a yes/no toggle: releasing Y writes YES and any other key except Enter
        // writes NO. Enter is skipped so that moving focus on leaves the value as it is.
        TF_Stock.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_Y) {
                    TF_Stock.setText("YES");
                } else {
                    TF_Stock.setText("NO");
                }
            }
        });

        // The standard price field uses the same yes/no toggle as the stock field.
        TF_Price.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_Y) {
                    TF_Price.setText("YES");
                } else {
                    TF_Price.setText("NO");
                }
            }
        });

        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Save();
            }
        });
    }

    /**
     * Unit texts are upper-cased before display; for example, unit "box" and sub unit "pcs" give
     * the labels " 1 BOX CONTAINS " and " PCS".
     */
    public void loadItemDetail(long invId) {
        InventoryLoader il = new InventoryLoader();
        ViewInventory inv = il.getInventory(invId);
        TF_ItemName.setText(inv.getItemName());
        TF_Stock.setText(inv.getMaintainStock());
        TF_Unit.setText(inv.getUnit().toUpperCase());
        TF_SubUnit.setText(inv.getSubUnit().toUpperCase());
        TF_SubUnitValue.setText(inv.getSubUnitValue() + "");
        L_Unit.setText(" 1 " + inv.getUnit().toUpperCase() + " CONTAINS ");
        L_SubUnit.setText(" " + inv.getSubUnit().toUpperCase());
        BoxSupplyType.setSelectedItem(inv.getSupplyType());

        // LOADING CONFIG
        config = new Config_Loader().LoadByInventory(invId);
        // The price comes from the config, not from the item, and the config object is kept in the
        // field for Save to update.
        TF_Price.setText(config.getStandardPrice());
    }

    boolean altUnit = true;

    /**
     * Integer.parseInt throws NumberFormatException when the sub unit value is not a whole number,
     * and nothing is saved in that case. If UpdateConfig returns false, the frame stays open with
     * the edits in place.
     */
    public void Save() {
        config.setSupplyType(BoxSupplyType.getSelectedItem().toString());
        config.setStock(TF_Stock.getText().toUpperCase());
        config.setStandardPrice(TF_Price.getText().toUpperCase());
        config.setUnit(TF_Unit.getText().toUpperCase());
        config.setSubUnit(TF_SubUnit.getText().toUpperCase());
        config.setSubUnitValue(Integer.parseInt(TF_SubUnitValue.getText()));
        Inventory_Config_Save save = new Inventory_Config_Save();
        if (save.UpdateConfig(config)) {
            frame.doDefaultCloseAction();
        }
    }
}
