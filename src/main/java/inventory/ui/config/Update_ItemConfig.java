/*
 * Lays out the item configuration form on FormFrame and hands every field, label, the combo box
 * and SAVE to an Update__ItemConfig controller, which is also given the item id to load; the
 * window itself only arranges the rows.
 */
package inventory.ui.config;

import inventory.hack.config.Update__ItemConfig;
import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import styles.TF;

/**
 * The supply type, stock and standard-price flags (Y sets YES, any other key NO) and the units of
 * one item (CONFIGURE in the item window).
 */
public class Update_ItemConfig extends FormFrame {

    public Update_ItemConfig(long itemId) {
        super("ITEM | CONFIGURE");
        TF_ItemName.setEditable(false);
        addRow("Item", TF_ItemName);
        addRow("Supply Type", CB_SupplyType);
        addRow("Maintain Stock [Y/N]", TF_Stock);
        addRow("Standard Price [Y/N]", TF_Price);
        addRow("Unit", TF_Unit);
        addRow("Alt Unit", TF_SubUnit);
        // This unlabelled row puts the integer field between the two unit labels, and addRow
        // stretches the last one, L_SubUnit.
        addRow("", L_Unit, TF_SubUnitValue, L_SubUnit);
        // pack runs after all rows are added, so the window is sized to fit them.
        pack();
        // The controller is made after the layout; the handover calls come before setActions, and
        // the item is loaded last.
        hack = new Update__ItemConfig(this);
        hack.setupUI(TF_ItemName, TF_Stock, TF_Price, TF_Unit, TF_SubUnit, TF_SubUnitValue);
        hack.setupUI(L_Unit, L_SubUnit, L_Msg);
        hack.setupUI(CB_SupplyType, BtnSave);
        hack.setActions();
        hack.loadItemDetail(itemId);
    }

    Update__ItemConfig hack;
    JTextField TF_ItemName = field(), TF_Stock = field(), TF_Price = field(), TF_Unit = field(),
            TF_SubUnit = field(), TF_SubUnitValue = new TF().INTEGERONLY();
    JLabel L_Unit = new JLabel(), L_SubUnit = new JLabel();
    JComboBox<String> CB_SupplyType = new JComboBox<>();
}
