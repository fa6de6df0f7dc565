/*
 * Saves two purchase estimates straight through Save_VchMaster for one supplier, on DAY1 and DAY2.
 * It opens Partywise on DAY1 alone, then calls loadLedger, which lists both. The screen's private
 * total fields are read through reflection. Counts are polled on the invoice label, because the
 * screen fills in its results only after construction returns.
 */
package pos.ui.purchase_estimate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.waitFor;

import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.time.LocalDate;
import java.time.ZoneId;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * Two purchase estimates of a supplier, saved as voucher masters (there is no entry screen
 * for estimates). Opened on the first one's day the screen lists that one; the supplier picked
 * again lists both, whatever the dates.
 */
class PartywiseTest {

    /**
     * The same two days as SaleFixture, computed the same way.
     */
    static final long DAY1 = at(2026, 4, 7), DAY2 = at(2026, 5, 19);

    @Test
    void listsTheSuppliersEstimatesWithTheirTotals() throws Exception {
        long party = Vouchers.party("H11 ESTIMATE SUPPLIER", false).getId();
        // Totals of 210 and 105 follow from billed plus tax.
        estimate(party, DAY1, 200, 10);
        estimate(party, DAY2, 100, 5);

        Partywise screen = new Partywise(party, DAY1, DAY1);
        // The first JTable found depth-first is taken as the screen's list.
        JTable t = find(screen, JTable.class);
        JTextField grandTotal = (JTextField) get(screen, "TF_GrandTotal");
        JLabel invoices = (JLabel) get(screen, "L_Invoice");
        // SaleFixture.waitFor returns after 20 seconds without failing, so a load that never
        // finishes shows up in the assertions below.
        waitFor(() -> invoices.getText().equals("1"));
        assertEquals(1, t.getRowCount());
        assertEquals("210.00", t.getValueAt(0, 11));
        assertEquals("210.00", grandTotal.getText());
        assertEquals("10.00", ((JTextField) get(screen, "TF_Tax")).getText());

        // loadLedger lists the supplier's estimates whatever the dates.
        screen.loadLedger(party);
        waitFor(() -> invoices.getText().equals("2"));
        assertEquals(2, t.getRowCount());
        // 210 + 105 = 315.00 in total, and 200 + 100 = 300.00 in amount.
        assertEquals("315.00", grandTotal.getText());
        assertEquals("300.00", ((JTextField) get(screen, "TF_Amount")).getText());
    }

    /**
     * Only the master is saved, with no lines, config row, due date or inventory direction.
     */
    static void estimate(long ledgerId, long date, double billed, double tax) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setfYear(Application.FISCAL_YEAR);
        m.setVchGroup("PURCHASE ESTIMATE");
        m.setVchType("PURCHASE ESTIMATE");
        m.setVoucherNo("PE/" + System.nanoTime());
        m.setLongDate(date);
        m.setLedgerId(ledgerId);
        m.setTotalAmountBilled(billed);
        m.setItemTotal(billed);
        m.setTaxAmount(tax);
        m.setGrandTotal(billed + tax);
        m.setIsActive("YES");
        new Save_VchMaster(m).create();
    }

    static long at(int y, int m, int d) {
        return LocalDate.of(y, m, d).atTime(11, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static Object get(Partywise screen, String name) throws Exception {
        // Reflection reaches the screen's private fields; setAccessible is required before get.
        java.lang.reflect.Field f = Partywise.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /**
     * Unlike StartTest.find, this does not require the component to be showing.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component comp : c.getComponents()) {
            if (type.isInstance(comp)) {
                return type.cast(comp);
            }
            if (comp instanceof Container) {
                T found = find((Container) comp, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
