package px.peasx.v20.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.posLedger.POS_AcRef;

/**
 * A sale with its bill reference, as the sale's ledger posting saves it, shows as unpaid
 * with its whole amount as the balance.
 */
class Receipt_FromSaleTest {

    @Test
    void showsTheUnpaidBalanceOfASale() throws Exception {
        ensure();
        InvVoucherMaster m = sale(PARTY_C, DAY2, 2, 0);
        // The bill reference is saved here as the sale's ledger posting would save it; the receipt
        // screen lists the sale with it.
        new POS_AcRef(m).saveRef(true);

        Receipt_FromSale screen = new Receipt_FromSale();
        JTable t = table(screen);
        range(screen, DAY2, DAY2);
        // The rows fill after the range is set, so the test waits for the balance cell before
        // reading the row.
        waitFor(() -> cell(t, 2, m.getVoucherNo(), 6) != null);
        assertEquals("210.00", cell(t, 2, m.getVoucherNo(), 4));
        assertEquals("0.00", cell(t, 2, m.getVoucherNo(), 5));
        assertEquals("210.00", cell(t, 2, m.getVoucherNo(), 6));
    }
}
