/*
 * Collects a new item and its opening batch in one form and writes both through
 * Inventory_CreateNew. The constructor lays out the rows, then LoadDefault chains focus moves
 * through the fields, sets up the units and fills the group and category boxes. save checks the
 * name and uniqueness and fills a ViewInventory from the fields, using defaults for unit, supply
 * type and stock. It prices the batch through Update_BatchDetail and derives the opening stock
 * from the quantity entered.
 */
package px.peasx.v20.inv.master.entr;

import inventory.hack.master.Inventory__Update;
import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

import styles.ComboBoxItem;
import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;

import uistyle.dtPiker.DatePicker;

/**
 * Creates an item with its first batch: code, name, group, category, HSN, units, batch and expiry,
 * prices and tax, and the opening stock. Names and units are kept in capitals.
 */
public class Inventory_Add extends FormFrame {

    public Inventory_Add() {
        super("ITEM | NEW");
        initComponents();
        LoadDefault();
    }

    private void initComponents() {
        // Clears the picker, so an item has no expiry unless one is chosen; save then stores 0.
        dt_Expiry.setDate(null);
        addRow("Item Code", TF_Code);
        addRow("Item Name", TF_Name);
        addRow("Packing", TF_Packing);
        addRow("Group", CB_Group);
        addRow("Category", CB_Category);
        addRow("HSN Code", TF_Hsn);
        addRow("Unit", TF_Unit);
        addRow("Alt Unit", TF_AltUnit);
        // An unlabelled row whose two labels frame TF_UnitValue as the conversion from unit to alt
        // unit.
        addRow("", L_MOU_Unit, TF_UnitValue, L_MOU_Alt);
        addRow("Batch No", TF_Batch);
        addRow("Expiry Date", dt_Expiry);
        addRow("MRP", TF_Mrp);
        addRow("Purchase Price", TF_Cost);
        addRow("Sale Price", TF_Price);
        addRow("Tax %", TF_Tax);
        addRow("Opening Stock", TF_Stock, L_OpeningStock);
        pack();
    }

    private void LoadDefault() {
        JTextField[] chain = {TF_Code, TF_Name, TF_Packing, TF_Hsn, TF_Unit, TF_AltUnit, TF_UnitValue, TF_Batch, TF_Mrp,
            TF_Cost, TF_Price, TF_Tax, TF_Stock};
        // Stops one short of the end because TF_Stock is sent to the save button below instead of
        // to a next field.
        for (int i = 0; i < chain.length - 1; i++) {
            // the packing field leads to the group and category boxes, which lead to HSN
            new TField(chain[i]).moveTo(chain[i] == TF_Packing ? CB_Group
                    : chain[i] == TF_Batch ? dt_Expiry.getEditor() : chain[i + 1]);
        }
        // The expiry editor rejoins the chain at MRP, since the loop sends TF_Batch into it.
        new TField(dt_Expiry.getEditor()).moveTo(TF_Mrp);
        new TField(TF_Stock).moveTo(BtnSave);
        helper.ConfigUnit(TF_Unit, TF_AltUnit, L_MOU_Unit, L_MOU_Alt, L_OpeningStock);
        Inventory_Updater.loadGroups(CB_Group, CB_Category, 0, 0);
        new CBox(CB_Category).moveTo(TF_Hsn);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        String name = TF_Name.getText().trim().toUpperCase();
        String code = TF_Code.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Msg.setText("Item name is needed");
            return;
        }
        InventoryLoader loader = new InventoryLoader();
        // The code is checked only when one is entered, so any number of items may have no code.
        if (loader.itenNameExists(name) || (!code.isEmpty() && loader.itenCodeExists(code))) {
            L_Msg.setText("An item with this name or code already exists");
            return;
        }
        ViewInventory inv = new ViewInventory();
        inv.setItemCode(code);
        inv.setItemName(name);
        inv.setPacking(TF_Packing.getText().trim());
        inv.setGroupId(Inventory_Updater.selectedId(CB_Group));
        inv.setCategoryId(Inventory_Updater.selectedId(CB_Category));
        inv.setHsnCode(TF_Hsn.getText().trim());
        // An empty supply type preference falls back to GOODS, and an empty stock preference falls
        // back to YES on the next line.
        inv.setSupplyType(Preference.getValue(PreferenceNos.SUPPLY_TYPE).isEmpty() ? "GOODS" : Preference.getValue(PreferenceNos.SUPPLY_TYPE));
        inv.setMaintainStock(Preference.getValue(PreferenceNos.STOCK).isEmpty() ? "YES" : Preference.getValue(PreferenceNos.STOCK));
        String unit = TF_Unit.getText().trim().isEmpty() ? "NOS" : TF_Unit.getText().trim().toUpperCase();
        inv.setUnit(unit);
        // With no alt unit entered, the alt unit equals the unit, and the conversion value still
        // comes from TF_UnitValue.
        inv.setSubUnit(TF_AltUnit.getText().trim().isEmpty() ? unit : TF_AltUnit.getText().trim().toUpperCase());
        inv.setSubUnitValue(Inventory_Updater.unitValue(TF_UnitValue));
        inv.setBatchNo(TF_Batch.getText().trim().toUpperCase());
        inv.setExpDate(dt_Expiry.getDate() == null ? 0 : dt_Expiry.getDateInMillis());
        inv.setMRP(Update_BatchDetail.number(TF_Mrp));
        Update_BatchDetail.setPrices(inv, Update_BatchDetail.number(TF_Cost), Update_BatchDetail.number(TF_Price),
                Update_BatchDetail.number(TF_Tax));

        double qnty = Update_BatchDetail.number(TF_Stock);
        InvStock stock = new InvStock();
        // The entered quantity is multiplied by the conversion value, so 5 at 12 per unit stores
        // 60, rounded to a whole number.
        stock.setOpeningStock((int) Math.round(qnty * inv.getSubUnitValue()));
        // The value uses the quantity as entered times the tax-free cost set by setPrices, so 5 at
        // 20 gives 100.
        stock.setOpeningValue(qnty * inv.getCostWithoutTax());
        // A new item has no movements yet, so closing stock and value start equal to opening.
        stock.setClosingStock(stock.getOpeningStock());
        stock.setClosingValue(stock.getOpeningValue());
        long id = new Inventory_CreateNew().createNew(inv, stock);
        // The form reports failure unless createNew returns a positive id.
        done(id > 0, "The item could not be saved");
    }

    Inventory__Update helper = new Inventory__Update();
    /**
     * TF_UnitValue takes digits only; the numbers in the other fields are read through
     * Update_BatchDetail.number when saving.
     */
    JTextField TF_Code = field(), TF_Name = field(), TF_Packing = field(), TF_Hsn = field(), TF_Unit = field(),
            TF_AltUnit = field(), TF_UnitValue = new TF().INTEGERONLY(), TF_Batch = field(), TF_Mrp = field(),
            TF_Cost = field(), TF_Price = field(), TF_Tax = field(), TF_Stock = field();
    JXDatePicker dt_Expiry = new DatePicker(this);
    JComboBox<ComboBoxItem> CB_Group = new JComboBox<>(), CB_Category = new JComboBox<>();
    JLabel L_MOU_Unit = new JLabel(" 1 Unit contains "), L_MOU_Alt = new JLabel(" Alt Unit"),
            L_OpeningStock = new JLabel(" Unit");
}
