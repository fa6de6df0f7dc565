package px.peasx.v20.pos.daybook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * The day book lists the day's vouchers of every kind, purchases and sale returns on the
 * credit side, purchase returns on the debit side; a purchase entered later adds one to the
 * purchase count and its amount to the purchase total.
 */
class DayBookTest {

    @Test
    void listsTheDaysVouchersWithTheCountAndAmountOfEachKind() {
        // Makes sure the shared vouchers exist before today's range is read.
        Vouchers.ensure();
        long[] today = Vouchers.today();
        DayBook screen = new DayBook();
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        // cell finds the row whose column 0 holds the voucher id; purchases and sale returns carry
        // their amount on the credit side, column 6.
        assertEquals("394.00", cell(t, 0, "" + Vouchers.PURCHASE_1, 6));
        assertEquals("394.00", cell(t, 0, "" + Vouchers.SALE_RETURN, 6));
        // Purchase returns are on the debit side, column 5.
        assertEquals("394.00", cell(t, 0, "" + Vouchers.PURCHASE_RETURN, 5));
        assertEquals("0.00", cell(t, 0, "" + Vouchers.GRN, 5));
        assertEquals(Vouchers.QUO_PARTY.getLedgerName(), cell(t, 0, "" + Vouchers.QUOTATION, 4));
        assertEquals("" + t.getRowCount(), screen.L_Invoice.getText());
        // Counts and totals are read before the new purchase, so the checks below hold whatever
        // other vouchers exist.
        int purchases = Integer.parseInt(screen.L_Invoice_Purchase.getText());
        double amount = num(screen.L_Amount_Purchase.getText()), all = num(screen.L_Amount.getText());

        long id = Vouchers.enter(new Purchase(), Vouchers.party("H11 DAYBOOK SUPPLIER", false));
        range(screen, today[0], Vouchers.today()[1]);
        assertEquals("394.00", cell(t, 0, "" + id, 6));
        assertEquals(purchases + 1, Integer.parseInt(screen.L_Invoice_Purchase.getText()));
        // 394 more on both totals; the tolerance covers the parsed doubles.
        assertEquals(amount + 394, num(screen.L_Amount_Purchase.getText()), 0.001);
        assertEquals(all + 394, num(screen.L_Amount.getText()), 0.001);
    }
}
