/*
 * Loads an item by id: its master record, its unit configuration, its opening batch number and
 * that batch's stock. It fills the form through the Inventory__Update helper. On save it writes
 * the edited fields back into the same master and config objects and hands both to
 * InventoryUpdater. The constructor must set id before LoadDefault, which must fill master and
 * config before save can run, since save only changes them. The static helpers for the group and
 * category boxes, the selected id and the unit value keep no state of their own.
 */
package px.peasx.v20.inv.master.entr;

import conf.Application;

import inventory.hack.master.Inventory__Update;
import inventory.ui.common.FormFrame;
import inventory.ui.config.Update_ItemConfig;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.invdb.category.CategoryList;
import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.master.Inventory_Master_Loader;
import px.peasx.invdb.pricing.Price_Loader;
import px.peasx.invdb.save.InventoryUpdater;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.models.inv.InvCategory;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.InvMaster;

import styles.ComboBoxItem;
import styles.TF;

import uiAction.focus.CBox;
import uiAction.win.WindowOpener;

/**
 * Edits one item: code, name, packing, group, category, HSN and units. The opening stock is shown
 * here and changed in its own window (OPENING STOCK), as are the unit, stock and price flags
 * (CONFIGURE).
 */
public class Inventory_Updater extends FormFrame {

    public Inventory_Updater(long id) {
        super("ITEM | EDIT");
        // id is set first because LoadDefault reads it for every lookup; initComponents runs
        // before LoadDefault so the fields are already in the form when they are filled.
        this.id = id;
        initComponents();
        LoadDefault();
    }

    private void initComponents() {
        addRow("Item Code", TF_Code);
        addRow("Item Name", TF_Name);
        addRow("Packing", TF_Packing);
        addRow("Group", CB_Group);
        addRow("Category", CB_Category);
        addRow("HSN Code", TF_Hsn);
        addRow("Unit", TF_Unit);
        addRow("Alt Unit", TF_AltUnit);
        // Unnamed row for the unit ratio; its two labels are handed to ConfigUnit in LoadDefault.
        addRow("", L_MOU_Unit, TF_UnitValue, L_MOU_Alt);
        addRow("Opening Stock", TF_Stock, L_OpeningStock);
        addRow("", BtnOpStock, BtnConfig);
        // save never reads TF_Stock, so the field only shows the stock loaded for the opening
        // batch.
        TF_Stock.setEditable(false);
        pack();
    }

    private void LoadDefault() {
        master = new Inventory_Master_Loader().loadById(id);
        config = new Config_Loader().LoadByInventory(id);
        // The opening batch number is looked up once here; it picks the stock shown and is passed
        // unchanged to the opening stock window.
        batchNo = new Price_Loader().LoadOpeningBatch(id).getBatch_no();
        helper.LoadValueForEdit(master, config, new Stock_Loader().getStock(id, batchNo), TF_Code, TF_Name,
                TF_Packing, CB_Group, CB_Category, TF_Hsn, TF_Unit, TF_AltUnit, TF_UnitValue, TF_Stock);
        helper.MoveFocus(TF_Code, TF_Name, TF_Packing, CB_Group, TF_Hsn, TF_Unit, TF_AltUnit, TF_UnitValue, TF_Stock,
                BtnSave);
        helper.ConfigUnit(TF_Unit, TF_AltUnit, L_MOU_Unit, L_MOU_Alt, L_OpeningStock);
        // the unit labels follow the loaded units, as they do the typed ones
        for (JTextField tf : new JTextField[]{TF_Unit, TF_AltUnit}) {
            // Calls each listener of the field directly with a synthetic key release, after
            // ConfigUnit has run, so any listener registered by the calls above is included.
            for (KeyListener k : tf.getKeyListeners()) {
                k.keyReleased(new KeyEvent(tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED,
                        KeyEvent.CHAR_UNDEFINED));
            }
        }
        // Selects the saved group and then the saved category; loadGroups explains why the
        // category comes after the group.
        loadGroups(CB_Group, CB_Category, master.getGroupId(), master.getCategoryId());
        new CBox(CB_Category).moveTo(TF_Hsn);
        BtnSave.addActionListener(e -> save());
        BtnOpStock.addActionListener(e -> new WindowOpener(this).OpenDown(new Update_OpStock(id, batchNo)));
        BtnConfig.addActionListener(e -> new WindowOpener(this).OpenDown(new Update_ItemConfig(id)));
    }

    private void save() {
        // Only the name is required; a blank code, HSN or unit is saved as blank.
        if (TF_Name.getText().trim().isEmpty()) {
            L_Msg.setText("Item name is needed");
            return;
        }
        // Code, name and units are upper-cased; HSN and packing keep the case they were typed in.
        master.setCode(TF_Code.getText().trim().toUpperCase());
        master.setName(TF_Name.getText().trim().toUpperCase());
        master.setHsnNo(TF_Hsn.getText().trim());
        // An empty box gives id 0, as selectedId shows.
        master.setGroupId(selectedId(CB_Group));
        master.setCategoryId(selectedId(CB_Category));
        master.setModifyOn(System.currentTimeMillis());
        master.setMOdifyBy("" + Application.PEASX_USER_ID);
        config.setPacking(TF_Packing.getText().trim());
        config.setUnit(TF_Unit.getText().trim().toUpperCase());
        config.setSubUnit(TF_AltUnit.getText().trim().toUpperCase());
        config.setSubUnitValue(unitValue(TF_UnitValue));
        // Master and config are saved in one call, and its outcome goes to done with the message
        // shown on failure.
        done(new InventoryUpdater().update(master, config), "The item could not be saved");
    }

    /**
     * Fills the group box, selects groupId, and keeps the category box on the categories of the
     * chosen group.
     */
    static void loadGroups(JComboBox<ComboBoxItem> groups, JComboBox<ComboBoxItem> categories, long groupId,
            long categoryId) {
        for (InvCategory g : new CategoryList().loadGroup().getList()) {
            groups.addItem(new ComboBoxItem(g.getId(), g.getCategoryName()));
        }
        // The listener is added before select, so the first selection already reloads the
        // categories. It passes 0 as the category, so only the explicit call after select restores
        // categoryId.
        groups.addActionListener(e -> loadCategories(categories, selectedId(groups), 0));
        // If groupId matches no item, the first group stays chosen, since the first addItem on an
        // empty box selects it.
        select(groups, groupId);
        loadCategories(categories, selectedId(groups), categoryId);
        new CBox(groups).moveTo(categories);
    }

    static void loadCategories(JComboBox<ComboBoxItem> categories, long groupId, long categoryId) {
        // removeAllItems clears the selection, so the first category added becomes selected again;
        // a categoryId of 0 therefore leaves that first category chosen unless one has id 0.
        categories.removeAllItems();
        for (InvCategory c : new CategoryList().loadCategory(groupId).getList()) {
            categories.addItem(new ComboBoxItem(c.getId(), c.getCategoryName()));
        }
        select(categories, categoryId);
    }

    static void select(JComboBox<ComboBoxItem> box, long id) {
        for (int i = 0; i < box.getItemCount(); i++) {
            // There is no break: with duplicate ids the last match wins, and with no match the
            // selection is left as it was.
            if (box.getItemAt(i).getId() == id) {
                box.setSelectedIndex(i);
            }
        }
    }

    static long selectedId(JComboBox<ComboBoxItem> box) {
        return box.getSelectedItem() == null ? 0 : ((ComboBoxItem) box.getSelectedItem()).getId();
    }

    /**
     * How many alt units make one unit; blank or less than one counts as one.
     */
    static int unitValue(JTextField tf) {
        String s = tf.getText().trim();
        // For example "0" or "-3" gives 1 and "12" gives 12; text that is not an integer makes
        // parseInt throw NumberFormatException.
        return s.isEmpty() ? 1 : Math.max(1, Integer.parseInt(s));
    }

    long id;
    String batchNo;
    InvMaster master;
    InvConfig config;
    Inventory__Update helper = new Inventory__Update();
    JTextField TF_Code = field(), TF_Name = field(), TF_Packing = field(), TF_Hsn = field(), TF_Unit = field(),
            TF_AltUnit = field(), TF_UnitValue = new TF().INTEGERONLY(), TF_Stock = field();
    JComboBox<ComboBoxItem> CB_Group = new JComboBox<>(), CB_Category = new JComboBox<>();
    JLabel L_MOU_Unit = new JLabel(" 1 Unit contains "), L_MOU_Alt = new JLabel(" Alt Unit"),
            L_OpeningStock = new JLabel(" Unit");
    JButton BtnOpStock = new JButton("OPENING STOCK"), BtnConfig = new JButton("CONFIGURE");
}
