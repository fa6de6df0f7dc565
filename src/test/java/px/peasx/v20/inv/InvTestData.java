package px.peasx.v20.inv;

import app.db.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import pos.hack.common.POS_to_Db;

import px.peasx.invdb.category.CategorySave;
import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvCategory;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;

/**
 * Inventory data for the screen tests, saved through the program's own savers, and ways to reach
 * the widgets of a screen.
 */
public final class InvTestData {

    public static String unique(String name) {
        // The nanoTime suffix keeps names apart across tests and runs.
        return name + " " + System.nanoTime();
    }

    /**
     * A group (parent 1, the root) or a category (parent = its group), saved through CategorySave.
     */
    public static long category(String name, long parent) {
        InvCategory c = new InvCategory();
        // A parent of 1 makes a group; any other parent makes a category of that group.
        c.setpId(parent);
        c.setCategoryName(name);
        return new CategorySave(c).insert();
    }

    /**
     * An item of one batch in NOS (no alt unit, no tax) with its opening stock, saved through
     * Inventory_CreateNew.
     */
    public static long item(String name, long group, long category, String batch, long expDate, double cost,
            double price, int opening) {
        ViewInventory inv = new ViewInventory();
        inv.setItemCode(name);
        inv.setItemName(name);
        inv.setGroupId(group);
        inv.setCategoryId(category);
        inv.setSupplyType("GOODS");
        inv.setMaintainStock("YES");
        inv.setUnit("NOS");
        inv.setSubUnit("NOS");
        // One NOS per NOS, so quantities in units and sub units are the same.
        inv.setSubUnitValue(1);
        inv.setBatchNo(batch);
        inv.setExpDate(expDate);
        // The MRP is kept 10 above the selling price.
        inv.setMRP(price + 10);
        inv.setStandardCost(cost);
        inv.setSellingPrice(price);
        inv.setCostWithoutTax(cost);
        inv.setCostWithTax(cost);
        inv.setCostWithoutTaxSU(cost);
        inv.setCostwithtaxSU(cost);
        inv.setPriceWithoutTax(price);
        inv.setPriceWithTax(price);
        inv.setPriceWithoutTaxSU(price);
        inv.setPriceWithTaxSU(price);
        InvStock stock = new InvStock();
        stock.setOpeningStock(opening);
        // Opening value at cost, e.g. 8 x 100 = 800.
        stock.setOpeningValue(opening * cost);
        stock.setClosingStock(opening);
        stock.setClosingValue(opening * cost);
        return new Inventory_CreateNew().createNew(inv, stock);
    }

    /**
     * A sale of qnty NOS of the item's batch, saved as the entry kit saves it: master, config
     * (stock OUT), the line and its stock. Returns the master id.
     */
    public static long sell(long itemId, String batch, int qnty, double price) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup("SALE");
        m.setVchType("SALE");
        m.setVoucherNo("T" + System.nanoTime() % 100000);
        // Dated now, not on a fixed day.
        m.setLongDate(System.currentTimeMillis());
        m.setInventoryIO("OUT");
        m.setIsActive("YES");
        // The master is saved before its config row and the line, because the line is saved
        // through POS_to_Db(m).
        new Save_VchMaster(m).create();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();
        // Loaded by item and batch only to copy its group, category and pricing id onto the line.
        ViewInventory inv = new InventoryLoader().getInventory(itemId, batch);
        InvVoucher v = new InvVoucher();
        v.setItemId(itemId);
        v.setItemName(inv.getItemName());
        v.setItemGroupId(inv.getGroupId());
        v.setItemCategoryId(inv.getCategoryId());
        v.setItemPricingId(inv.getPricingId());
        v.setBatchNo(batch);
        v.setUnit("NOS");
        v.setQntyBilledd(qnty);
        v.setQntyShipped(qnty);
        // Same as qnty because items made by item() have one NOS per NOS.
        v.setIO_QntySubUnit(qnty);
        v.setPrice(price);
        v.setBilledAmount(qnty * price);
        v.setShippedAmount(qnty * price);
        v.setTotalAmount(qnty * price);
        v.setInventoryIO("OUT");
        v.setIsActive("YES");
        new POS_to_Db(m).setVch(v).SaveItem();
        return m.getId();
    }

    public static JTable table(Container c) {
        // With a null text, find returns the first component of the type.
        return find(c, JTable.class, null);
    }

    public static JTextField field(Container c) {
        return find(c, JTextField.class, null);
    }

    public static AbstractButton button(Container c, String text) {
        return find(c, AbstractButton.class, text);
    }

    /**
     * The widget laid just after the label that reads name (a total's value, a field of a row).
     */
    public static Component after(Container c, String name) {
        // A label's partner is the next component in the same container, so a label laid last in
        // its container has none.
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length - 1; i++) {
            if (comps[i] instanceof JLabel && ((JLabel) comps[i]).getText().trim().equals(name)) {
                return comps[i + 1];
            }
        }
        // Each container's own labels are tried before those of its children.
        for (Component comp : comps) {
            if (comp instanceof Container) {
                Component found = after((Container) comp, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Container c, String name) {
        Component comp = after(c, name);
        // Anything other than a label or a text field, or no match at all, throws here.
        return comp instanceof JLabel ? ((JLabel) comp).getText() : ((JTextField) comp).getText();
    }

    /**
     * Types into a field as a user does: the text, then a key release.
     */
    public static void type(JTextField tf, String text) {
        tf.setText(text);
        // The listeners are called directly on this thread rather than through the event queue, so
        // they have run by the time this returns.
        KeyEvent e = new KeyEvent(tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
        for (KeyListener l : tf.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /**
     * The view row whose column col reads value, or -1.
     */
    public static int row(JTable t, int col, Object value) {
        for (int r = 0; r < t.getRowCount(); r++) {
            // Both sides are compared as text, so 5 matches "5" and a null cell matches "null".
            if (String.valueOf(t.getValueAt(r, col)).equals(String.valueOf(value))) {
                return r;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component comp : c.getComponents()) {
            // A text is compared only after a cast to AbstractButton, so a text may be given only
            // with a button type.
            if (type.isInstance(comp) && (text == null || text.equals(((AbstractButton) comp).getText()))) {
                return (T) comp;
            }
            // Searched depth-first, with a match returned before its own children are searched.
            if (comp instanceof Container) {
                T found = find((Container) comp, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private InvTestData() {
    }
}
