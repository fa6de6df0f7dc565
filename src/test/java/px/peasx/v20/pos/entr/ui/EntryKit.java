package px.peasx.v20.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.invchType.InvVchTypes;

import testsupport.TestDb;

/**
 * Items and parties saved through the project's savers, and the keystrokes of an entry frame:
 * pick items in the item search, give a quantity, pick a party, type a buyer, save.
 */
public class EntryKit {

    /**
     * Names and codes end in the run's nanosecond stamp, so each search finds only this run's
     * items and parties, however many runs share the database.
     */
    public static final String TAG = "" + System.nanoTime();

    public static void ready() {
        TestDb.use();
        InvVchTypes.loadAll();
    }

    /**
     * An item with stock, priced price before tax (selling and cost alike) at tax percent.
     */
    public static long item(String name, double price, double tax, int stock) {
        ViewInventory inv = new ViewInventory();
        inv.setItemName(name + " " + TAG);
        inv.setItemCode(name + TAG);
        inv.setUnit("NOS");
        inv.setSubUnit("NOS");
        inv.setSubUnitValue(1);
        inv.setMaintainStock("YES");
        inv.setSupplyType("GOODS");
        inv.setTaxPercentage(tax);
        // Tax is added on top of price. For example, 100 at 18 % gives 118 and 50 at 5 % gives
        // 52.50.
        inv.setMRP(price * (100 + tax) / 100);
        inv.setPriceWithoutTax(price);
        inv.setPriceWithoutTaxSU(price);
        inv.setPriceWithTax(price * (100 + tax) / 100);
        inv.setPriceWithTaxSU(price * (100 + tax) / 100);
        inv.setCostWithoutTax(price);
        inv.setCostWithoutTaxSU(price);
        inv.setCostWithTax(price * (100 + tax) / 100);
        inv.setCostwithtaxSU(price * (100 + tax) / 100);
        InvStock s = new InvStock();
        s.setOpeningStock(stock);
        s.setClosingStock(stock);
        return new Inventory_CreateNew().createNew(inv, s);
    }

    public static int stock(long itemId) {
        return new InventoryLoader().getInventory(itemId).getCurrentStock();
    }

    /**
     * A debtor (or creditor) ledger of state state.
     */
    public static Ledgers party(String name, boolean debtor, String state) {
        Ledgers l = new Ledgers();
        l.setLedgerName(name + " " + TAG);
        // Debtors and creditors are put under different parent and child groups.
        l.setParentGroupId(debtor ? 7 : 3);
        l.setChildGroupId(debtor ? 26 : 25);
        l.setNature(debtor ? "ASSETS" : "LIABILITIES");
        l.setShow_in_sale("YES");
        l.setAddress(name + " STREET");
        // "98" plus the stamp's last eight digits gives every party a ten-digit number of its own.
        l.setPhoneNo("98" + TAG.substring(TAG.length() - 8));
        l.setState(state);
        l.setId(new LedgerCreate(l).create());
        return l;
    }

    /**
     * Picks item name in the item search, enters qnty on the entry layer and adds it; waits for
     * the voucher to be saved with it.
     */
    public static void addItem(Vch__Entry f, String name, int qnty) {
        // The count is taken before the pick, so the add can be checked as exactly one more row.
        int rows = f.table.getRowCount();
        // Each step runs on the event thread and is finished before the next assert reads the
        // screen.
        onEdt(() -> f.itemPicker.search(name + " " + TAG));
        assertTrue(f.itemPicker.getTable().getRowCount() > 0, "item " + name + " found");
        onEdt(() -> {
            f.itemPicker.pick(0, false);
            f.entry.getTF_Qnty().setText("" + qnty);
            f.entry.getSaveButton().doClick();
        });
        assertEquals(rows + 1, f.table.getRowCount());
        // The voucher master is written on another thread, and it has no id until then.
        await(() -> f.comp.getMaster().getId() > 0);
    }

    /**
     * Types the party's name in lower case in the party search and picks it.
     */
    public static void pickParty(Vch__Entry f, Ledgers party) {
        // The lower-case search checks that the party search ignores case. One row is expected
        // because the stamped name is unique.
        onEdt(() -> f.ledgerPicker.search(party.getLedgerName().toLowerCase()));
        assertEquals(1, f.ledgerPicker.getTable().getRowCount());
        onEdt(() -> f.ledgerPicker.pick(0, false));
        assertEquals(party.getLedgerName(), f.TF_Ledger.getText());
    }

    /**
     * Enters a voucher of two items and a party with a buyer's name, saves it; returns its id.
     */
    public static long enter(Vch__Entry f, Ledgers party, String itemA, int qA, String itemB, int qB) {
        addItem(f, itemA, qA);
        addItem(f, itemB, qB);
        pickParty(f, party);
        onEdt(() -> f.TF_Name.setText("BUYER " + TAG));
        // The id is read before SAVE, because saving makes the screen start a new voucher with id
        // 0.
        long id = f.comp.getMaster().getId();
        // Both lines must be in the database before SAVE, since their saves run on threads of
        // their own.
        await(() -> new InvVoucher_Loader().byMasterId(id).size() == 2);
        onEdt(() -> f.btnSave.doClick());
        return id;
    }

    /**
     * Runs r on the event thread, as a keystroke would, and waits for it.
     */
    public static void onEdt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * An empty task on the event thread returns only after every event queued before it has run.
     */
    public static void flush() {
        onEdt(() -> {
        });
    }

    /**
     * The saves run on threads of their own: wait up to ten seconds for cond.
     */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        // Polls every 50 ms. cond is called on this thread, not the event thread.
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
