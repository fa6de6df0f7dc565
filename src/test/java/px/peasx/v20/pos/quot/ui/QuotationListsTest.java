/*
 * Checks the quotation lists against the vouchers that Vouchers.ensure makes once per run, plus
 * two quotations saved straight through Save_VchMaster for the discount test. Each list fills its
 * table on a worker. So a test first polls with waitFor until the expected row appears, then calls
 * Vouchers.flush so the event thread has finished writing rows and totals before they are
 * compared.
 */
package px.peasx.v20.pos.quot.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import conf.Application;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.v20.pos.entr.ui.Vouchers;
import px.peasx.v20.pos.quot.utils.Utils__QouDatewise;

/**
 * On a quotation of 394.00 entered today through the quotation screen; the lists load
 * on a worker after a delay. Two quotations with discounts give the datewise print its discount.
 */
class QuotationListsTest {

    long[] today = Vouchers.today();

    @Test
    void datewiseListsTheQuotationsWithTheirTotals() throws InterruptedException {
        Vouchers.ensure();
        QUO_Datewise screen = new QUO_Datewise();
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        // The row is found by the quotation's id in column 0; the footer then must count every row
        // and sum column 6.
        waitFor(() -> cell(t, 0, "" + Vouchers.QUOTATION, 6) != null);
        Vouchers.flush();
        assertEquals("394.00", cell(t, 0, "" + Vouchers.QUOTATION, 6));
        assertEquals(Vouchers.QUO_PARTY.getLedgerName(), cell(t, 0, "" + Vouchers.QUOTATION, 3));
        assertEquals("" + t.getRowCount(), total(screen, "QUOTATION"));
        assertEquals(Vouchers.sum(t, 6), num(total(screen, "GRAND TOTAL")), 0.001);
    }

    @Test
    void partySummaryAndPartywiseShowThePartysQuotations() throws Exception {
        Vouchers.ensure();
        QUO_Party_Summary summary = new QUO_Party_Summary();
        range(summary, today[0], today[1]);
        String name = Vouchers.QUO_PARTY.getLedgerName();
        waitFor(() -> cell(table(summary), 1, name, 3) != null);
        Vouchers.flush();
        assertEquals("1", cell(table(summary), 1, name, 2));
        assertEquals("394.00", cell(table(summary), 1, name, 3));
        assertEquals(Vouchers.sum(table(summary), 3), num(total(summary, "GRAND TOTAL")), 0.001);
        File dir = Files.createTempDirectory("xls").toFile();
        // The export goes to a fresh temporary directory, so exactly one file with this fixed name
        // is expected there.
        summary.hack.exportToXL(dir);
        assertArrayEquals(new String[] {"Quotation_Party_Summary.xls"}, dir.list());

        QUO_Partywise partywise = new QUO_Partywise(Vouchers.QUO_PARTY.getId(), today[0], today[1]);
        waitFor(() -> table(partywise).getRowCount() == 1);
        assertEquals("394.00", cell(table(partywise), 0, "" + Vouchers.QUOTATION, 7));
        assertEquals("1", total(partywise, "QUOTATION"));
        assertEquals("394.00", total(partywise, "GRAND TOTAL"));
    }

    @Test
    void datewisePrintsTheDiscountOfTheListedQuotations() throws Exception {
        Vouchers.ensure();
        // A party of its own for the two quotations below; the DAY1 range is expected to list
        // exactly these two.
        long party = Vouchers.party("H11 QUO DISCOUNT", true).getId();
        for (double disc : new double[]{20, 5}) {
            // Only the fields the list needs are set; discounts of 20 and 5 make the 25 checked
            // below.
            InvVoucherMaster m = new InvVoucherMaster();
            m.setfYear(Application.FISCAL_YEAR);
            m.setVchGroup("QUOTATION");
            m.setVchType("QUOTATION");
            m.setVoucherNo("Q/" + System.nanoTime());
            m.setLongDate(DAY1);
            m.setLedgerId(party);
            m.setDiscountAmount(disc);
            m.setIsActive("YES");
            new Save_VchMaster(m).create();
        }
        QUO_Datewise screen = new QUO_Datewise();
        range(screen, DAY1, DAY1);
        waitFor(() -> table(screen).getRowCount() == 2);
        Vouchers.flush();
        // Print (Ctrl+P) passes this sum as TOTAl_DISCOUNT; its preview needs a display.
        java.lang.reflect.Field f = Utils__QouDatewise.class.getDeclaredField("discount");
        f.setAccessible(true);
        assertEquals(25, ((java.math.BigDecimal) f.get(screen.hack)).doubleValue(), 0.001);
    }
}
