/*
 * ensure builds the fixture data once per JVM and stores its ids and names in static fields, which
 * the Sale screen tests read. sale writes a master row, its config row and one line row, with
 * amounts computed at a price of 100 and tax of 5%. A test can call sale itself to add rows. The
 * remaining helpers read a ReportFrame's table and totals, set its date range, and poll for a
 * condition.
 */
package pos.ui.common;

import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import app.db.query.DbUpdater;

import conf.Application;

import java.awt.Component;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import px.peasx.invdb.category.CategorySave;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvCategory;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.invchType.InvVchTypes;

import testsupport.TestDb;

/**
 * Sales for the Sale menu's screens, saved as the voucher entry saves them (the master through
 * VchMaster, each line through Voucher): two parties of their own, one item in a group and category
 * of its own, and three sales on two dates of fiscal year 2026-27:
 * A on DAY1 2 x 100 (tax 10, total 210), B on DAY1 1 x 100 (tax 5, total 105), A on DAY2 3 x 100
 * less 10% (discount 30, tax 13.50, total 283.50). A test that adds sales adds them for
 * party C, of another item.
 * Also helpers to read a ReportFrame.
 */
public class SaleFixture {

    /**
     * Both dates fall at 11:00 local time, 42 days apart.
     */
    public static final long DAY1 = at(2026, 4, 7), DAY2 = at(2026, 5, 19);
    public static long PARTY_A, PARTY_B, PARTY_C, ITEM, ITEM_C, GROUP, CATEGORY;
    public static String NAME_A, NAME_B, NAME_C, ITEM_NAME, GROUP_NAME, CATEGORY_NAME;
    /**
     * Set only after all three sales are saved, so a later ensure call skips the creation.
     */
    static boolean ready;

    /**
     * Synchronized so that tests running in parallel create the data once. TestDb.use and
     * InvVchTypes.loadAll run on every call, even when the data is already built.
     */
    public static synchronized void ensure() {
        TestDb.use();
        InvVchTypes.loadAll();
        if (ready) {
            return;
        }
        // The nanoTime tag keeps the names unique, so rows left from earlier runs in the same
        // database do not match the lookups by name.
        String tag = "" + System.nanoTime();
        NAME_A = "PARTY A " + tag;
        NAME_B = "PARTY B " + tag;
        PARTY_A = party(NAME_A);
        PARTY_B = party(NAME_B);
        NAME_C = "PARTY C " + tag;
        PARTY_C = party(NAME_C);
        GROUP_NAME = "GROUP " + tag;
        CATEGORY_NAME = "CATEGORY " + tag;
        // A category with parent 0 serves as the group, and the second category sits under it.
        GROUP = category(0, GROUP_NAME);
        CATEGORY = category(GROUP, CATEGORY_NAME);
        ITEM_NAME = "ITEM " + tag;
        ITEM = item(ITEM_NAME, GROUP, CATEGORY);
        // ITEM_C has no group or category, so party C's sales stay out of the group and category
        // sums.
        ITEM_C = item("ITEM C " + tag, 0, 0);

        sale(PARTY_A, DAY1, 2, 0);
        sale(PARTY_B, DAY1, 1, 0);
        // Worked through sale: 3 x 100 = 300 billed, 10% gives 30 off, 270 taxable, 13.50 tax,
        // 283.50 total.
        sale(PARTY_A, DAY2, 3, 10);
        ready = true;
    }

    static long item(String name, long group, long category) {
        ViewInventory inv = new ViewInventory();
        inv.setItemName(name);
        inv.setItemCode(name);
        inv.setGroupId(group);
        inv.setCategoryId(category);
        inv.setUnit("PCS");
        inv.setMaintainStock("YES");
        inv.setSupplyType("GOODS");
        // The item is created with an empty InvStock.
        return new Inventory_CreateNew().createNew(inv, new InvStock());
    }

    static long at(int y, int m, int d) {
        // A fixed hour in the system zone keeps the instant inside the intended calendar day for
        // the screens' date filters.
        return LocalDateTime.of(y, m, d, 11, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long party(String name) {
        Ledgers l = new Ledgers();
        l.setLedgerName(name);
        l.setParentGroupId(25);
        // The parent and child group are both 25.
        l.setChildGroupId(25);
        l.setAddress("MAIN ROAD");
        return new LedgerCreate(l).create();
    }

    static long category(long parent, String name) {
        InvCategory c = new InvCategory();
        c.setpId(parent);
        c.setCategoryName(name);
        c.setSupplyType("GOODS");
        c.setMaintainStock("YES");
        c.setIsActive("YES");
        return new CategorySave(c).insert();
    }

    /**
     * One sale of qnty items at 100 with disc percent off and 5% tax; returns the saved master.
     */
    public static InvVoucherMaster sale(long ledgerId, long date, int qnty, double disc) {
        // Example with qnty 2 and disc 0: billed 200, discount 0, taxable 200, tax 10, total 210.
        double billed = qnty * 100, discount = billed * disc / 100, taxable = billed - discount;
        double tax = taxable * 5 / 100, total = taxable + tax;

        InvVoucherMaster m = new InvVoucherMaster();
        m.setfYear(Application.FISCAL_YEAR);
        m.setVchGroup("SALE");
        m.setVchType("SALE");
        // nanoTime makes each voucher number distinct.
        m.setVoucherNo("T/" + System.nanoTime());
        m.setLongDate(date);
        m.setDueDate(date);
        m.setLedgerId(ledgerId);
        m.setInventoryIO("OUT");
        m.setTaxIO("OUT");
        m.setTotalAmountBilled(billed);
        m.setDiscountAmount(discount);
        m.setAmountAfterDiscount(taxable);
        m.setItemTotal(taxable);
        m.setTaxAmount(tax);
        m.setGrandTotal(total);
        m.setIsActive("YES");
        // The master must be saved first, because the config row and the line below use m.getId().
        new Save_VchMaster(m).create();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();

        InvVoucher v = new InvVoucher();
        v.setMasterId(m.getId());
        v.setLongdate(date);
        v.setVchNo(m.getVoucherNo());
        v.setVchType(m.getVchType());
        v.setInventoryIO(m.getInventoryIO());
        v.setTaxIO(m.getTaxIO());
        v.setLedgerId(ledgerId);
        // Any sale for PARTY_C is booked against ITEM_C, with no group or category.
        boolean c = ledgerId == PARTY_C;
        v.setItemId(c ? ITEM_C : ITEM);
        v.setItemGroupId(c ? 0 : GROUP);
        v.setItemCategoryId(c ? 0 : CATEGORY);
        v.setUnit("PCS");
        v.setPrice(100);
        v.setQntyBilledd(qnty);
        v.setQntyShipped(qnty);
        v.setIO_QntySubUnit(qnty);
        v.setBilledAmount(billed);
        v.setShippedAmount(billed);
        v.setDiscPercentage(disc);
        v.setDiscAmount(discount);
        // Both discount fields get the whole line's discount.
        v.setTreadDiscAmount(discount);
        v.setAmountAfterDiscount(taxable);
        v.setTaxPercentage(5);
        v.setTaxAmount(tax);
        v.setTotalAmount(total);
        v.setIsActive("YES");
        new DbUpdater().setQuery("INV_VOUCHER", new Voucher(v).getColumns(), true).executeAndGetId();
        return m;
    }

    public static JTable table(ReportFrame f) {
        return f.Tbl_Table;
    }

    /**
     * Sets the date range and loads the screen again.
     */
    public static void range(ReportFrame f, long from, long to) {
        // Both ends are set before load, so the screen reloads once, over the new range.
        f.dt_from.setDateInMillis(from);
        f.dt_to.setDateInMillis(to);
        f.load();
    }

    public static void reload(ReportFrame f) {
        f.load();
    }

    /**
     * The text shown beside the total called name.
     */
    public static String total(ReportFrame f, String name) {
        // A total's caption is a JLabel with two leading spaces, and its value is the next
        // component, either a JLabel or a text component. The loop stops one short of the end so
        // that i + 1 stays in bounds. An unknown name throws.
        Component[] comps = f.P_Totals.getComponents();
        for (int i = 0; i < comps.length - 1; i++) {
            if (comps[i] instanceof JLabel && ((JLabel) comps[i]).getText().equals("  " + name)) {
                return comps[i + 1] instanceof JLabel ? ((JLabel) comps[i + 1]).getText() : ((JTextComponent) comps[i + 1]).getText();
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * The value in column col of the first row whose column keyCol shows key, or null.
     */
    public static String cell(JTable t, int keyCol, String key, int col) {
        // Reads the model, not the view, so row order on screen does not matter. String.valueOf
        // turns a null cell into "null".
        for (int row = 0; row < t.getModel().getRowCount(); row++) {
            if (key.equals(String.valueOf(t.getModel().getValueAt(row, keyCol)))) {
                return String.valueOf(t.getModel().getValueAt(row, col));
            }
        }
        return null;
    }

    /**
     * Counts the rows whose key column shows key, using the same match as cell.
     */
    public static int rows(JTable t, int keyCol, String key) {
        int n = 0;
        for (int row = 0; row < t.getModel().getRowCount(); row++) {
            if (key.equals(String.valueOf(t.getModel().getValueAt(row, keyCol)))) {
                n++;
            }
        }
        return n;
    }

    public static void waitFor(BooleanSupplier ok) throws InterruptedException {
        // Polls for up to 400 x 50 ms = 20 seconds, then returns without failing; the caller's
        // assertions decide the outcome.
        for (int i = 0; i < 400 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    public static double num(String s) {
        return Double.parseDouble(s);
    }
}
