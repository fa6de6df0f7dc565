package px.peasx.v20.pos.entr.ui;

import accounts.models.Ledgers;

import app.utils.xtra.Duration;

import javax.swing.JTable;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;

/**
 * Vouchers entered today through their own entry screens (EntryKit: two items picked, a party,
 * SAVE), for the tests of the purchase, return, quotation and day book lists. Each comes to
 * 394.00: two A at 100 + 18 % and three B at 50 + 5 %. Made once per run: two purchases of
 * PURCHASE_PARTY, and one GRN, sale return, purchase return and quotation, each of a party of
 * its own.
 */
public class Vouchers {

    public static Ledgers PURCHASE_PARTY, GRN_PARTY, SR_PARTY, PR_PARTY, QUO_PARTY;
    public static long PURCHASE_1, PURCHASE_2, GRN, SALE_RETURN, PURCHASE_RETURN, QUOTATION;
    static boolean ready;

    /**
     * Synchronized, so tests running at once make the vouchers only once.
     */
    public static synchronized void ensure() {
        // Runs on every call, before the ready check, so each caller gets the test database and
        // voucher types even when the vouchers already exist.
        EntryKit.ready();
        if (ready) {
            return;
        }
        // 100 in stock leaves room for the purchase return and the other stock moves.
        EntryKit.item("H11-A", 100, 18, 100);
        EntryKit.item("H11-B", 50, 5, 100);
        PURCHASE_PARTY = EntryKit.party("H11 SUPPLIER", false, "");
        GRN_PARTY = EntryKit.party("H11 GRN SUPPLIER", false, "");
        SR_PARTY = EntryKit.party("H11 SR CUSTOMER", true, "");
        PR_PARTY = EntryKit.party("H11 PR SUPPLIER", false, "");
        QUO_PARTY = EntryKit.party("H11 QUO CUSTOMER", true, "");
        // Two purchases of one supplier give the summaries a count of 2 and a sum of 788.00.
        PURCHASE_1 = enter(new Purchase(), PURCHASE_PARTY);
        PURCHASE_2 = enter(new Purchase(), PURCHASE_PARTY);
        GRN = enter(new GRNote(), GRN_PARTY);
        SALE_RETURN = enter(new Sale_Return(), SR_PARTY);
        PURCHASE_RETURN = enter(new Purchase_Return(), PR_PARTY);
        QUOTATION = enter(new Quotation(), QUO_PARTY);
        ready = true;
    }

    /**
     * A new party of its own: a debtor, or a creditor.
     */
    public static Ledgers party(String name, boolean debtor) {
        EntryKit.ready();
        return EntryKit.party(name, debtor, "");
    }

    /**
     * Enters one more voucher of 394.00 on screen f for party; returns its master id once saved.
     */
    public static long enter(Vch__Entry f, Ledgers party) {
        // The grand total and party are written after SAVE, so the id is returned only once both
        // are stored.
        long id = EntryKit.enter(f, party, "H11-A", 2, "H11-B", 3);
        EntryKit.await(() -> {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            return m.getGrandTotal() == 394 && m.getLedgerId() == party.getId();
        });
        return id;
    }

    /**
     * Waits for the task running on the event thread (a list's worker filling its table) to end.
     */
    public static void flush() {
        EntryKit.flush();
    }

    /**
     * The sum of column col over the table's rows.
     */
    public static double sum(JTable t, int col) {
        double sum = 0;
        // Goes over every model row, including rows a sorter or filter hides. Each cell's text
        // must parse as a number.
        for (int row = 0; row < t.getModel().getRowCount(); row++) {
            sum += Double.parseDouble(t.getModel().getValueAt(row, col).toString());
        }
        return sum;
    }

    /**
     * {first, last} millisecond of today, the date the vouchers carry.
     */
    public static long[] today() {
        return new Duration().getToday();
    }
}
