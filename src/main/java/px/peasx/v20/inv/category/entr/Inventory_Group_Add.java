/*
 * Builds a form for an item group or category, loading the stored record when id is positive and
 * starting a blank one otherwise. The three-argument constructor does all the work. With inGroup
 * it first fills a group box and preselects the record's parent, then adds the shared rows, lets
 * the helper load the tax boxes and focus order, and copies the stored name, supply type and stock
 * flag. Saving capitalises the name, sets the parent, and then inserts or updates.
 */
package px.peasx.v20.inv.category.entr;

import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.peasx.invdb.category.CategoryList;
import px.peasx.invdb.category.CategoryLoader;
import px.peasx.invdb.category.CategorySave;
import px.peasx.models.inv.InvCategory;
import px.peasx.v20.inv.category.util.Inventory__Group_Add;

import styles.ComboBoxItem;

import uiAction.focus.CBox;

/**
 * Adds an item group, or edits one (id). Groups hang under the root row, id 1; a category (the
 * subclass) under the group chosen. The tax choices follow preferences 7 and 8; INVENTORY_CATEGORY
 * has no column for them.
 */
public class Inventory_Group_Add extends FormFrame {

    public Inventory_Group_Add() {
        this(0);
    }

    public Inventory_Group_Add(long id) {
        this("ITEM GROUP", id, false);
    }

    Inventory_Group_Add(String what, long id, boolean inGroup) {
        // The title shows EDIT or NEW by the same id test that decides whether a record is loaded.
        super(what + (id > 0 ? " | EDIT" : " | NEW"));
        cat = id > 0 ? new CategoryLoader().getById(id).get() : new InvCategory();
        if (inGroup) {
            for (InvCategory g : new CategoryList().loadGroup().getList()) {
                CB_Group.addItem(new ComboBoxItem(g.getId(), g.getCategoryName()));
                // If no group matches the parent, the first group added stays selected, so saving
                // files the category under it.
                if (g.getId() == cat.getpId()) {
                    CB_Group.setSelectedIndex(CB_Group.getItemCount() - 1);
                }
            }
            addRow("Group", CB_Group);
            new CBox(CB_Group).moveTo(TF_Name);
        }
        addRow("Name", TF_Name);
        addRow("Supply Type", CB_SupplyType);
        addRow("Maintain Stock", CB_Stock);
        addRow("Apply Tax", CB_ApplyTax);
        addRow("Tax Type", CB_TaxType);
        addRow("Taxability", CB_Taxability);
        addRow("Statutory Class", CB_Statutory);
        pack();
        Inventory__Group_Add helper = new Inventory__Group_Add();
        helper.LoadConfig(CB_ApplyTax, CB_TaxType, CB_Taxability, CB_Statutory);
        helper.MoveFocus(TF_Name, CB_ApplyTax, CB_TaxType, BtnSave);
        if (id > 0) {
            TF_Name.setText(cat.getCategoryName());
            CB_SupplyType.setSelectedItem(cat.getSupplyType());
            CB_Stock.setSelectedItem(cat.getMaintainStock());
        }
        // The listener captures inGroup, so save applies the same group rule the form was built
        // with.
        BtnSave.addActionListener(e -> save(inGroup));
    }

    private void save(boolean inGroup) {
        String name = TF_Name.getText().trim().toUpperCase();
        // A category cannot be saved without a group; a group needs only a name.
        if (name.isEmpty() || (inGroup && CB_Group.getSelectedItem() == null)) {
            L_Msg.setText(inGroup ? "Name and group are needed" : "Name is needed");
            return;
        }
        cat.setpId(inGroup ? ((ComboBoxItem) CB_Group.getSelectedItem()).getId() : ROOT_ID);
        cat.setCategoryName(name);
        cat.setSupplyType(CB_SupplyType.getSelectedItem().toString());
        cat.setMaintainStock(CB_Stock.getSelectedItem().toString());
        CategorySave save = new CategorySave(cat);
        // A record with an id above 0 is updated; a new one counts as saved only when insert
        // returns a positive id.
        done(cat.getId() > 0 ? save.update() : save.insert() > 0, "It could not be saved");
    }

    /**
     * Parent id given to each record saved from the group form.
     */
    static final long ROOT_ID = 1;
    InvCategory cat;
    JTextField TF_Name = field();
    JComboBox<ComboBoxItem> CB_Group = new JComboBox<>();
    JComboBox<String> CB_SupplyType = new JComboBox<>(InvCategory.SupplyTypes.listOfTypes),
            CB_Stock = new JComboBox<>(new String[]{"YES", "NO"}),
            CB_ApplyTax = new JComboBox<>(new String[]{"YES", "NO"}),
            CB_TaxType = new JComboBox<>(new String[]{"GST", "VAT"}),
            CB_Taxability = new JComboBox<>(new String[]{"TAXABLE", "EXEMPT", "NIL RATED"}),
            CB_Statutory = new JComboBox<>(new String[]{"GOODS", "SERVICES"});
}
