package px.peasx.v20.pos.purchase.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * On two purchases of 394.00 entered today through the purchase screen.
 */
class PurchaseListsTest {

    /**
     * JUnit makes a new instance for each test, so today is read again per test.
     */
    long[] today = Vouchers.today();

    /**
     * The datewise list shows both purchases, and its totals are the sums of its rows.
     */
    @Test
    void datewiseListsThePurchasesWithTheirTotals() {
        Vouchers.ensure();
        Datewise screen = new Datewise();
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        // Column 5 holds the party name. Both purchases belong to PURCHASE_PARTY.
        assertEquals(2, rows(t, 5, Vouchers.PURCHASE_PARTY.getLedgerName()));
        assertEquals("394.00", cell(t, 0, "" + Vouchers.PURCHASE_1, 10));
        assertEquals("" + t.getRowCount(), total(screen, "INVOICE"));
        assertEquals(Vouchers.sum(t, 10), num(total(screen, "GRAND TOTAL")), 0.001);
        assertEquals(Vouchers.sum(t, 9), num(total(screen, "TAX")), 0.001);
    }

    /**
     * The party summary counts the supplier's two purchases; the supplier's own
     * list shows them with their totals.
     */
    @Test
    void partySummaryAndDetailShowTheSuppliersPurchases() {
        Vouchers.ensure();
        Purchase_Party_Summary summary = new Purchase_Party_Summary();
        range(summary, today[0], today[1]);
        String name = Vouchers.PURCHASE_PARTY.getLedgerName();
        assertEquals("2", cell(table(summary), 1, name, 4));
        // 2 × 394.00.
        assertEquals("788.00", cell(table(summary), 1, name, 10));
        assertEquals(Vouchers.sum(table(summary), 4), num(total(summary, "INVOICE")), 0.001);

        Purchase_Party_Detail detail = new Purchase_Party_Detail(Vouchers.PURCHASE_PARTY.getId(), today[0], today[1]);
        assertEquals(2, table(detail).getRowCount());
        assertEquals("2", total(detail, "INVOICE"));
        assertEquals("788.00", total(detail, "GRAND TOTAL"));
        // 2 × 43.50 of tax.
        assertEquals("87.00", total(detail, "TAX"));
        // a range without purchases empties the list and its totals
        range(detail, today[0] - 400 * 86400000L, today[0] - 399 * 86400000L);
        assertEquals(0, table(detail).getRowCount());
        assertEquals("0", total(detail, "INVOICE"));
        assertEquals("0.00", total(detail, "GRAND TOTAL"));
    }

    /**
     * Each purchase is payable in full until a payment is made against it.
     */
    @Test
    void payablesShowTheUnpaidPurchases() throws InterruptedException {
        Vouchers.ensure();
        Payment_ToPurchase screen = new Payment_ToPurchase();
        JTable t = table(screen);
        String name = Vouchers.PURCHASE_PARTY.getLedgerName();
        waitFor(() -> {
            // The range is set again on each try, so every poll reloads the list.
            range(screen, today[0], today[1]);
            return rows(t, 3, name) == 2;
        });
        assertEquals(2, rows(t, 3, name));
        // Billed 394.00, paid 0.00, and the balance is the full 394.00.
        assertEquals("394.00", cell(t, 3, name, 4));
        assertEquals("0.00", cell(t, 3, name, 5));
        assertEquals("394.00", cell(t, 3, name, 6));
        assertEquals(Vouchers.sum(t, 6), num(total(screen, "BALANCE")), 0.001);
    }
}
