/*
 * Opens the party-wise sale-return screen over today's range from Vouchers, loads the fixture
 * party and checks the single grid row and the summary fields.
 */
package pos.ui.sale_return;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * The customer's sale return entered today, listed with the totals once the customer is
 * picked.
 */
class PartywiseTest {

    @Test
    void listsTheReturnsOfThePickedLedger() {
        Vouchers.ensure();
        long[] today = Vouchers.today();
        Partywise screen = new Partywise();
        range(screen, today[0], today[1]);
        screen.loadLedger(Vouchers.SR_PARTY.getId());
        JTable t = table(screen);
        assertEquals(1, t.getRowCount());
        assertEquals("394.00", cell(t, 0, "" + Vouchers.SALE_RETURN, 11));
        assertEquals("394.00", screen.TF_GrandTotal.getText());
        assertEquals("43.50", screen.TF_Tax.getText());
        // The amount field must equal Vouchers.sum over table column 5, to within 0.001.
        assertEquals(Vouchers.sum(t, 5), num(screen.TF_Amount.getText()), 0.001);
        assertEquals("1", screen.L_Invoice.getText());
    }
}
