/*
 * Saves an amount-only voucher of 500 in the SALE VCH group on DAY1, together with its config row,
 * and then lists DAY1 on the voucher-mode screen. The new voucher must show 500.00, no row may be
 * an item sale, and the INVOICE total must equal the number of rows listed.
 */
package px.peasx.v20.pos.vchMode.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import app.db.query.DbUpdater;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;

/**
 * The voucher-mode sales (amount only, group SALE VCH) of a range, without the item sales.
 */
class VchMode_DatewiseTest {

    @Test
    void listsTheVoucherModeSales() {
        ensure();
        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup("SALE VCH");
        m.setVchType("SALE VCH");
        m.setVoucherNo("VM/" + System.nanoTime());
        m.setLongDate(DAY1);
        m.setLedgerId(PARTY_A);
        m.setInventoryIO("N/A");
        m.setTaxIO("N/A");
        m.setTotalAmountBilled(500);
        m.setItemTotal(500);
        m.setGrandTotal(500);
        m.setIsActive("YES");
        // The master row and the INV_VOUCHER_CONFIG row are written as two separate steps, and the
        // test needs both before the screen loads.
        new Save_VchMaster(m).create();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();

        VchMode_Datewise screen = new VchMode_Datewise();
        range(screen, DAY1, DAY1);
        assertEquals("500.00", cell(table(screen), 3, m.getVoucherNo(), 9));
        // Column 2 holds the voucher group, so zero rows with "SALE" there means the item sales
        // are left out.
        assertEquals(0, rows(table(screen), 2, "SALE"));
        // One invoice per listed row, so the count is compared with the row count as a string.
        assertEquals("" + table(screen).getRowCount(), total(screen, "INVOICE"));
    }
}
