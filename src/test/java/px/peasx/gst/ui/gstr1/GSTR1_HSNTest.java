package px.peasx.gst.ui.gstr1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

import px.peasx.gst.gen.gstr1.R1_B2CS;

import px.peasx.gst.ui.pos.GstData;

/**
 * The HSN summary of GstData's day: the sales grouped by HSN, intra- and inter-state lines of one
 * code in one row.
 */
class GSTR1_HSNTest {

    @Test
    void groupsTheSalesByHsn() throws InterruptedException {
        GstData.ensure();
        GSTR1_HSN f = new GSTR1_HSN();
        GstData.waitFor(() -> GstData.loaded(f.L_Invoice));
        GstData.onDay(f);
        f.load();
        GstData.waitFor(() -> f.L_Taxable.getText().equals("1700.00"));
        assertEquals(2, GstData.table(f).getRowCount());
        assertEquals("1001", GstData.table(f).getValueAt(0, 1));
        assertEquals("3", GstData.table(f).getValueAt(0, 4));
        assertEquals("1500.00", GstData.table(f).getValueAt(0, 6));
        assertEquals("90.00", GstData.table(f).getValueAt(0, 7));
        assertEquals("90.00", GstData.table(f).getValueAt(0, 8));
        assertEquals("2002", GstData.table(f).getValueAt(1, 1));
        assertEquals("1700.00", f.L_Taxable.getText());
        assertEquals("100.00", f.L_Igst.getText());
        assertEquals("90.00", f.L_Cgst.getText());
        assertEquals("90.00", f.L_Sgst.getText());
        assertEquals("2", f.L_Invoice.getText());
    }

    /**
     * The B2CS JSON holds the day's sale to the party without a GSTIN.
     */
    @Test
    void b2csJsonHoldsTheUnregisteredSale() {
        GstData.ensure();
        JSONArray b2cs = new R1_B2CS(GstData.DAY - 1000, GstData.DAY + 1000).getJson();
        assertEquals(1, b2cs.length());
        assertEquals("1000.00", b2cs.getJSONObject(0).get("txval").toString());
    }
}
