/*
 * Checks the voucher arithmetic at three levels: POS_ItemsCalculator on one line,
 * POS_MasterCalculator on a master with one line or none, and the tax breakup Tax__InA__Invoice
 * reads back for a sale saved to the test database. The helpers set every input before calculate
 * or calculateAll, so each test only picks the numbers. The breakup helper waits for the
 * background save first, because the tax rows are only there once it has finished.
 */
package px.peasx.v20.pos.entr.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.inv_voucher_tax.InvVoucherTax_Loader;
import px.peasx.posdb.invchType.InvVchTypes;
import px.peasx.v20.pos.entr.parts.Tbl_VchItems;
import px.peasx.v20.pos.tax.utils.Tax__InA__Invoice;

import testsupport.TestDb;

/**
 * The voucher arithmetic of the entry kit: item discount, prices before and after tax, the bill
 * discount, the rounding of the grand total, and IGST against CGST + SGST in the tax breakup.
 */
class POS_CalculatorTest {

    /**
     * Price also serves as MRP, billed and shipped quantities are equal, and the bill discount
     * percent goes in through setMastetDiscount; calculate runs only after every input is set.
     */
    private static POS_ItemsCalculator line(boolean inclusive, double price, int qnty, double disc, double billDisc, double tax) {
        POS_ItemsCalculator c = new POS_ItemsCalculator(inclusive);
        c.setPrice(new BigDecimal(price));
        c.setMrp(new BigDecimal(price));
        c.setQntyBilled(new BigDecimal(qnty));
        c.setQntyShipped(new BigDecimal(qnty));
        c.setItemDisPercentage(new BigDecimal(disc));
        c.setMastetDiscount(new BigDecimal(billDisc));
        c.setTaxPercentage(new BigDecimal(tax));
        c.calculate();
        return c;
    }

    @Test
    void itemDiscountOnAPriceBeforeTax() {
        // 2 × 100 = 200, less a 10 % item discount of 20, is 180; 18 % of 180 is 32.40, giving
        // 212.40 with tax.
        POS_ItemsCalculator c = line(false, 100, 2, 10, 0, 18);
        assertEquals(0, new BigDecimal("180.00").compareTo(c.getTotalAmount()));
        assertEquals(0, new BigDecimal("20").compareTo(c.getTreadDiscount()));
        assertEquals(0, new BigDecimal("32.40").compareTo(c.getTaxAmount()));
        assertEquals(212.40, c.getTotalInclTax().doubleValue(), 1e-9);
    }

    @Test
    void priceIncludingTaxIsSplitIntoTaxableValueAndTax() {
        // Inclusive price 118 at 18 %: 118 × 100 / 118 = 100 taxable and 18 tax, and the price
        // without tax is also 100.
        POS_ItemsCalculator c = line(true, 118, 1, 0, 0, 18);
        assertEquals(0, new BigDecimal("100.00").compareTo(c.getTaxableValue()));
        assertEquals(0, new BigDecimal("18.00").compareTo(c.getTaxAmount()));
        assertEquals(0, new BigDecimal("100.00").compareTo(c.getPriceExclTax()));
    }

    @Test
    void billDiscountLowersTheTaxableValueOfEachLine() {
        // A 5 % bill discount takes 100 to 95 before tax, and 18 % of 95 is 17.10.
        POS_ItemsCalculator c = line(false, 100, 1, 0, 5, 18);
        assertEquals(0, new BigDecimal("95.00").compareTo(c.getTaxableValue()));
        assertEquals(0, new BigDecimal("17.10").compareTo(c.getTaxAmount()));
    }

    /**
     * The bill discount is given as a percent (flag YES) and the single line is placed in the item
     * list; calculateAll returns the filled master.
     */
    private static InvVoucherMaster master(boolean inclusive, double billDisc, double price, int qnty, double tax) {
        POS_Components comp = new POS_Components(new JInternalFrame(), new POSObserver__Adapter());
        InvVoucherMaster m = new InvVoucherMaster();
        m.setDiscInPercent("YES");
        m.setDiscountPercentage(billDisc);
        comp.setMaster(m);
        comp.setInclusiveOfTax(inclusive);
        InvVoucher v = new InvVoucher();
        v.setPrice(price);
        v.setQntyBilledd(qnty);
        v.setQntyShipped(qnty);
        v.setTaxPercentage(tax);
        ArrayList<InvVoucher> list = new ArrayList<>();
        list.add(v);
        comp.getPosItems().setItemList(list);
        return new POS_MasterCalculator(comp).calculateAll();
    }

    @Test
    void grandTotalIsRoundedToTheEvenRupeeAndTheRoundOffKept() {
        // 100.25 × 2 = 200.50 drops to 200 and 100.75 × 2 = 201.50 rises to 202, halves going to
        // the even rupee; the round-off reads 0.5 both times, so its sign does not tell the
        // direction.
        InvVoucherMaster down = master(false, 0, 100.25, 2, 0);
        assertEquals(200, down.getGrandTotal());
        assertEquals(0.5, down.getRoundOff());
        InvVoucherMaster up = master(false, 0, 100.75, 2, 0);
        assertEquals(202, up.getGrandTotal());
        assertEquals(0.5, up.getRoundOff());
        // 200.50 less 10 % is 180.45, 12 % tax on it 21.65; 200.50 + 21.65 - 20.05 = 202.10
        InvVoucherMaster disc = master(false, 10, 100.25, 2, 12);
        assertEquals(20.05, disc.getDiscountAmount(), 1e-9);
        assertEquals(21.65, disc.getTaxAmount(), 1e-9);
        assertEquals(202, disc.getGrandTotal());
        assertEquals(0.10, disc.getRoundOff(), 1e-6);
    }

    @Test
    void billDiscountOfAnInclusiveBillIsTakenFromTheBilledAmount() {
        // 10 × 118 = 1180 billed; 5 % of it is 59, leaving 1121, which holds 1121 × 18 / 118 = 171
        // tax.
        InvVoucherMaster m = master(true, 5, 118, 10, 18);
        assertEquals(1180, m.getTotalAmountBilled(), 1e-9);
        assertEquals(59, m.getDiscountAmount(), 1e-9);
        assertEquals(171, m.getTaxAmount(), 1e-9);
        assertEquals(1121, m.getGrandTotal());
    }

    /**
     * A bill discount kept as an amount on a bill without items (its last item deleted) gives a
     * grand total of zero, tax included in the prices or not.
     */
    @Test
    void billDiscountAsAnAmountOnABillWithoutItems() {
        // Discount flag NO means an amount; with no lines at all, calculateAll must still give a
        // zero total in both tax modes.
        for (boolean inclusive : new boolean[]{false, true}) {
            POS_Components comp = new POS_Components(new JInternalFrame(), new POSObserver__Adapter());
            InvVoucherMaster m = new InvVoucherMaster();
            m.setDiscInPercent("NO");
            comp.setMaster(m);
            comp.setInclusiveOfTax(inclusive);
            assertEquals(0, new POS_MasterCalculator(comp).calculateAll().getGrandTotal());
        }
    }

    /**
     * Saves a sale of 100 at 18 % through the kit, inter-state or not, and reads its tax breakup.
     */
    private static JTable breakup(boolean interstate, JLabel[] labels) throws InterruptedException {
        // Each call saves a new voucher of the default SALE type with a fresh item name; the
        // inter-state flag goes on the master as Y or N before the line is added.
        TestDb.use();
        InvVchTypes.loadAll();
        JInternalFrame frame = new JInternalFrame();
        POS_Components comp = new POS_Components(frame, new POSObserver__Adapter());
        comp.setupUI(new Tbl_VchItems());
        comp.setMaster(new InvVoucherMaster());
        comp.setInvVoucherType(InvVchTypes.getDefaultVoucher("SALE"));
        comp.getMaster().setIsInterstate(interstate ? "Y" : "N");
        ViewInventory inv = new ViewInventory();
        inv.setItemName("GST ITEM " + System.nanoTime());
        inv.setUnit("NOS");
        inv.setSubUnit("NOS");
        inv.setMaintainStock("NO");
        inv.setTaxPercentage(18);
        POS_InvVoucher line = new POS_InvVoucher().setInv(inv).setPOS(comp)
                .setQnty(BigDecimal.ONE, BigDecimal.ZERO, "NOS").setPrice(BigDecimal.ZERO, new BigDecimal(100))
                .setDiscPolicy(true).setDiscount(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        line.calculate();
        // Adding the line starts the save; the loop waits up to twenty seconds until the master
        // has an id, its stored inter-state flag matches and its tax rows exist.
        comp.addItem(line.getInvVoucher());
        long end = System.currentTimeMillis() + 20000;
        while (comp.getMaster().getId() == 0
                || !new Vch_Master_Loader().loadById(comp.getMaster().getId()).getIsInterstate().equals(interstate ? "Y" : "N")
                || new InvVoucherTax_Loader().byMaster(comp.getMaster().getId()).getList().isEmpty()) {
            assertTrue(System.currentTimeMillis() < end, "voucher saved with its config");
            Thread.sleep(50);
        }
        // Columns 6, 7 and 8 are IGST, CGST and SGST, the ones whose widths the test checks.
        JTable table = new JTable(new DefaultTableModel(new String[]{"ID", "TAX %", "PRODUCT VALUE", "DISC %",
            "DISCOUNT", "TAXABLE", "IGST", "CGST", "SGST", "TOTAL TAX"}, 0));
        Tax__InA__Invoice tax = new Tax__InA__Invoice(frame);
        tax.setupTable(table);
        tax.LoadTax(comp.getMaster().getId());
        // On the inter-state bill labels 3 and 4 read 100.00 and 18.00; on the intra-state bill
        // labels 5 and 6 read 9.00 each, half of the 18 % tax.
        tax.loadFields(comp.getMaster().getId(), labels[0], labels[1], labels[2], labels[3], labels[4], labels[5], labels[6]);
        return table;
    }

    private static JLabel[] labels() {
        JLabel[] l = new JLabel[7];
        for (int i = 0; i < 7; i++) {
            l[i] = new JLabel();
        }
        return l;
    }

    @Test
    void interStateTaxIsIgstAndIntraStateTaxIsCgstPlusSgst() throws InterruptedException {
        JLabel[] inter = labels();
        JTable t = breakup(true, inter);
        assertEquals("100.00", inter[3].getText());
        assertEquals("18.00", inter[4].getText());
        // A tax column that does not apply is hidden by a maximum width of 0, so only IGST shows
        // inter-state and only CGST and SGST show intra-state.
        assertTrue(t.getColumnModel().getColumn(6).getMaxWidth() > 0);
        assertEquals(0, t.getColumnModel().getColumn(7).getMaxWidth());
        assertEquals(0, t.getColumnModel().getColumn(8).getMaxWidth());

        JLabel[] intra = labels();
        t = breakup(false, intra);
        assertEquals("9.00", intra[5].getText());
        assertEquals("9.00", intra[6].getText());
        assertEquals(0, t.getColumnModel().getColumn(6).getMaxWidth());
        assertTrue(t.getColumnModel().getColumn(7).getMaxWidth() > 0);
        assertTrue(t.getColumnModel().getColumn(8).getMaxWidth() > 0);
    }
}
