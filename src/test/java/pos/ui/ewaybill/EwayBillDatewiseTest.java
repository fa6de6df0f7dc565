/*
 * Adds an inter-state sale for party C on DAY1, then builds e-way bills from DAY1's sales. It
 * checks an intra-state bill's value and tax columns, and that the inter-state bill's tax falls in
 * another column. Typing a number into the bill cell is expected to store it where EwayBillLoader
 * reads it.
 */
package pos.ui.ewaybill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import app.db.query.DbUpdater;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.ewaybill.EwayBillLoader;

/**
 * E-way bills made from the sales of the range, and a bill number typed into its cell is
 * saved; an inter-state sale's tax is IGST.
 */
class EwayBillDatewiseTest {

    @Test
    void makesBillsFromSalesAndSavesTheirNumber() {
        ensure();
        // Party C's sale of 2 x 100 carries 10 of tax.
        long inter = sale(PARTY_C, DAY1, 2, 0).getId();
        // Marks that sale inter-state in its config row.
        new DbUpdater().setQuery("UPDATE INV_VOUCHER_CONFIG SET IS_INTERSTATE = ? WHERE MASTER_ID = ?")
                .bindParam(1, "Y").bindParam(2, inter).executeRow();
        EwayBillDatewise screen = new EwayBillDatewise();
        range(screen, DAY1, DAY1);
        screen.fromSales();
        // A's DAY1 sale: 210 total and 200 taxable. Its 10 of tax shows as 5.00 in column 7.
        assertEquals("210.00", cell(table(screen), 3, NAME_A, 10));
        assertEquals("200.00", cell(table(screen), 3, NAME_A, 6));
        assertEquals("5.00", cell(table(screen), 3, NAME_A, 7));
        // The inter-state sale puts all 10.00 in column 9 and nothing in column 7.
        assertEquals("10.00", cell(table(screen), 0, "" + inter, 9));
        assertEquals("0.00", cell(table(screen), 0, "" + inter, 7));

        // Column 0 holds the bill id, looked up through A's row.
        long id = Long.parseLong(cell(table(screen), 3, NAME_A, 0));
        for (int row = 0; row < table(screen).getRowCount(); row++) {
            if (table(screen).getModel().getValueAt(row, 0).toString().equals("" + id)) {
                // Writing through the model is the edit path that saves the number.
                table(screen).getModel().setValueAt("EWB123", row, 5);
            }
        }
        assertEquals("EWB123", new EwayBillLoader().byId(id).get().getEwayBillNo());
    }
}
