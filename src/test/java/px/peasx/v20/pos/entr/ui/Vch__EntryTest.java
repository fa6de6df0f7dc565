/*
 * Enters a voucher of each of the seven kinds through its own screen, with the same two items and
 * quantities. It checks the saved master, its lines, the item stocks and the party's balance, then
 * reopens the voucher by id. enter() saves and checks, reopened() checks the restored screen, and
 * balance() reads the ledger. Further tests cover one item scanned twice at once, a fractional
 * quantity and the stock value after an inward line is edited.
 */
package px.peasx.v20.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.db.ledger.loader.LedgerBalance;
import accounts.models.Ledgers;

import app.db.query.DbLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.utils.POS_Stock;

/**
 * One voucher of each kind entered through its own screen (two items picked in the item search,
 * a party in the party search, a buyer's name, SAVE), then checked in the database (items, stock,
 * party balance) and opened again by id. Prices are before tax: A 100 at 18 %, B 50 at 5 %; two A
 * and three B come to 200 + 36 + 150 + 7.50 = 393.50, rounded to 394.
 */
class Vch__EntryTest {

    @BeforeAll
    static void setUp() {
        EntryKit.ready();
    }

    /**
     * Enters the voucher on screen f and checks what was saved; returns the saved master.
     */
    private InvVoucherMaster enter(Vch__Entry f, String group, Ledgers party, String a, String b) {
        // A is picked twice and B three times. The await passes only once the master shows 394,
        // the party and a buyer's name.
        long id = EntryKit.enter(f, party, a, 2, b, 3);
        await(() -> {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            return m.getGrandTotal() == 394 && m.getLedgerId() == party.getId() && m.getName().startsWith("BUYER");
        });
        InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
        assertEquals(group, m.getVchGroup());
        // The round-off 0.5 is 394 − 393.50; the tax 43.5 is 36 on A plus 7.50 on B.
        assertEquals(0.5, m.getRoundOff(), 0.001);
        assertEquals(43.5, m.getTaxAmount(), 0.001);
        assertEquals(2, new InvVoucher_Loader().byMasterId(id).size());
        // After SAVE the screen is reset for the next voucher, with no id and no rows.
        assertEquals(0, f.comp.getMaster().getId(), "the screen starts a new voucher");
        assertEquals(0, f.table.getRowCount());
        return m;
    }

    /**
     * Opens saved voucher m on screen f (built with its id): its rows, party and buyer are back.
     */
    private void reopened(Vch__Entry f, InvVoucherMaster m, Ledgers party) {
        EntryKit.flush();
        assertEquals(2, f.table.getRowCount());
        assertEquals(party.getLedgerName(), f.TF_Ledger.getText());
        assertEquals(m.getName(), f.TF_Name.getText());
        assertEquals("394.00", f.L_GrandTotal.getText());
        assertTrue(f.L_Title.getText().endsWith("EDIT"));
        assertTrue(f.L_VchNo.getText().endsWith(m.getVoucherNo()));
    }

    private double balance(Ledgers party) {
        return new LedgerBalance().getBalance(party.getId());
    }

    @Test
    void saleLowersStockAndRaisesThePartysBalance() {
        // Both items start at 10, so selling 2 and 3 leaves 8 and 7, and the party's balance rises
        // by the 394 total.
        long a = EntryKit.item("SALE-A", 100, 18, 10), b = EntryKit.item("SALE-B", 50, 5, 10);
        Ledgers party = EntryKit.party("SALE PARTY", true, "");
        InvVoucherMaster m = enter(new Sale(), "SALE", party, "sale-a", "SALE-B");
        await(() -> EntryKit.stock(a) == 8 && EntryKit.stock(b) == 7);
        await(() -> balance(party) == 394);
        reopened(new Sale(m.getId()), m, party);
    }

    @Test
    void saleReturnRaisesStockAndCreditsTheParty() {
        // The return takes 2 and 3 back, so 10 becomes 12 and 13, and the balance falls to −394.
        long a = EntryKit.item("SR-A", 100, 18, 10), b = EntryKit.item("SR-B", 50, 5, 10);
        Ledgers party = EntryKit.party("SR PARTY", true, "");
        InvVoucherMaster m = enter(new Sale_Return(), "SALE RETURN", party, "SR-A", "SR-B");
        await(() -> EntryKit.stock(a) == 12 && EntryKit.stock(b) == 13);
        await(() -> balance(party) == -394);
        reopened(new Sale_Return(m.getId()), m, party);
    }

    @Test
    void purchaseRaisesStockAndCreditsTheSupplier() {
        // Items start at 0 here, so buying 2 and 3 gives stocks of 2 and 3.
        long a = EntryKit.item("PUR-A", 100, 18, 0), b = EntryKit.item("PUR-B", 50, 5, 0);
        Ledgers party = EntryKit.party("PUR PARTY", false, "");
        InvVoucherMaster m = enter(new Purchase(), "PURCHASE", party, "PUR-A", "PUR-B");
        await(() -> EntryKit.stock(a) == 2 && EntryKit.stock(b) == 3);
        await(() -> balance(party) == -394);
        reopened(new Purchase(m.getId()), m, party);
    }

    @Test
    void purchaseReturnLowersStockAndDebitsTheSupplier() {
        // Returning 2 and 3 lowers 10 to 8 and 7, and debits the supplier 394.
        long a = EntryKit.item("PR-A", 100, 18, 10), b = EntryKit.item("PR-B", 50, 5, 10);
        Ledgers party = EntryKit.party("PR PARTY", false, "");
        InvVoucherMaster m = enter(new Purchase_Return(), "PURCHASE RETURN", party, "PR-A", "PR-B");
        await(() -> EntryKit.stock(a) == 8 && EntryKit.stock(b) == 7);
        await(() -> balance(party) == 394);
        reopened(new Purchase_Return(m.getId()), m, party);
    }

    @Test
    void challanMovesStockOutWithoutPosting() {
        // A challan moves stock out as a sale does, but posts nothing, so the balance stays 0.
        long a = EntryKit.item("CH-A", 100, 18, 10), b = EntryKit.item("CH-B", 50, 5, 10);
        Ledgers party = EntryKit.party("CH PARTY", true, "");
        InvVoucherMaster m = enter(new Challan(), "CHALLAN", party, "CH-A", "CH-B");
        await(() -> EntryKit.stock(a) == 8 && EntryKit.stock(b) == 7);
        assertEquals(0, balance(party), 0.001);
        reopened(new Challan(m.getId()), m, party);
    }

    @Test
    void goodsReceiptNoteMovesStockInWithoutPosting() {
        // Stock comes in as on a purchase, from 0 to 2 and 3, with no posting.
        long a = EntryKit.item("GRN-A", 100, 18, 0), b = EntryKit.item("GRN-B", 50, 5, 0);
        Ledgers party = EntryKit.party("GRN PARTY", false, "");
        InvVoucherMaster m = enter(new GRNote(), "GRN", party, "GRN-A", "GRN-B");
        await(() -> EntryKit.stock(a) == 2 && EntryKit.stock(b) == 3);
        assertEquals(0, balance(party), 0.001);
        reopened(new GRNote(m.getId()), m, party);
    }

    @Test
    void quotationMovesNoStockAndPostsNothing() throws InterruptedException {
        long a = EntryKit.item("QUO-A", 100, 18, 10), b = EntryKit.item("QUO-B", 50, 5, 10);
        Ledgers party = EntryKit.party("QUO PARTY", true, "");
        InvVoucherMaster m = enter(new Quotation(), "QUOTATION", party, "QUO-A", "QUO-B");
        // Nothing should change, so there is no condition to await; the test waits a fixed 1.5 s
        // and then checks that nothing moved.
        Thread.sleep(1500);
        assertEquals(10, EntryKit.stock(a));
        assertEquals(10, EntryKit.stock(b));
        assertEquals(0, balance(party), 0.001);
        reopened(new Quotation(m.getId()), m, party);
    }

    /**
     * An item scanned twice at once (Ctrl+Enter twice) is saved as one line of two, though the
     * second scan comes before the first one is written.
     */
    @Test
    void anItemScannedTwiceAtOnceIsSavedAsOneLineOfTwo() {
        EntryKit.item("TWICE", 100, 18, 10);
        Sale f = new Sale();
        EntryKit.onEdt(() -> {
            // Both picks run in the same block, one straight after the other.
            for (int i = 0; i < 2; i++) {
                f.itemPicker.search("TWICE " + EntryKit.TAG);
                f.itemPicker.pick(0, true);
            }
        });
        // An id above 0 means the master is saved; the line check then waits for the merged
        // quantity of 2.
        await(() -> f.comp.getMaster().getId() > 0);
        long id = f.comp.getMaster().getId();
        await(() -> new InvVoucher_Loader().byMasterId(id).size() == 1
                && new InvVoucher_Loader().byMasterId(id).get(0).getQntyBilledd() == 2);
    }

    /**
     * A part of a unit is refused on the entry layer: a line holds whole quantities.
     */
    @Test
    void aPartQuantityIsRefused() {
        EntryKit.item("PART", 100, 0, 10);
        Sale f = new Sale();
        EntryKit.onEdt(() -> {
            f.itemPicker.search("PART " + EntryKit.TAG);
            f.itemPicker.pick(0, false);
            // 1.5 is part of a unit, so SAVE must leave the table empty.
            f.entry.getTF_Qnty().setText("1.5");
            f.entry.getSaveButton().doClick();
        });
        assertEquals(0, f.table.getRowCount());
    }

    /**
     * An inward line edited to a higher amount at the same quantity raises the stock value by the
     * difference.
     */
    @Test
    void aLineRaisedInAmountAtTheSameQuantityRaisesTheStockValue() {
        long a = EntryKit.item("VALUE", 100, 0, 10);
        // The query sums the item's closing value over its stock rows and runs again on each
        // getSum call, so the await below re-reads it.
        DbLoader value = new DbLoader().setQuery("SELECT SUM(CLOSING_VALUE) FROM INVENTORY_STOCKS WHERE INV_ID = ?")
                .bindParam(a);
        double before = value.getSum();
        InvVoucher old = new InvVoucher(), now = new InvVoucher();
        // Old and new line match in item, batch, IN direction and 2 sub-units, so only the amount
        // differs.
        for (InvVoucher v : new InvVoucher[]{old, now}) {
            v.setItemId(a);
            v.setBatchNo(new InventoryLoader().getInventory(a).getBatchNo());
            v.setInventoryIO("IN");
            v.setIO_QntySubUnit(2);
        }
        old.setTotalAmount(200);
        now.setTotalAmount(260);
        // onUpdate gets the old line and applies the new one, adding 260 − 200 = 60 to the closing
        // value.
        new POS_Stock(now).onUpdate(old);
        await(() -> value.getSum() == before + 60);
    }
}
