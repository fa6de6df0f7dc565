package px.peasx.gst.ui.gstr1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.DbUpdater;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

import px.peasx.gst.gen.gstr1.R1_B2CL;
import px.peasx.gst.gen.gstr1.R1_B2CS;

import px.peasx.gst.ui.pos.GstData;
import px.peasx.models.pos.InvVoucherMaster;

/**
 * GSTR-1 of GstData's day: the HSN summary (the sales grouped by HSN, intra- and inter-state lines
 * of one code in one row), and the B2CS and B2CL rows.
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

    /**
     * A sale of 300000 to an unregistered party of another state is a B2CL row whose taxable value
     * is the item total; it is moved a day on, out of the other tests' day.
     */
    @Test
    void b2clRowShowsTheTaxableValue() {
        GstData.ensure();
        long party = GstData.party("GST LARGE " + System.nanoTime(), "KARNATAKA", "");
        InvVoucherMaster m = GstData.voucher("SALE", party, "Y", new double[]{1, 300000, 18, 1001});
        long day = GstData.DAY + 86400000;
        for (String table : new String[]{"INV_VOUCHER_MASTER SET LONGDATE = ? WHERE ID = ?",
            "INV_VOUCHER SET LONGDATE = ? WHERE MASTER_ID = ?"}) {
            new DbUpdater().setQuery("UPDATE " + table).bindParam(day).bindParam(m.getId()).executeRow();
        }
        ArrayList<Object[]> b2cl = new R1_B2CL(day, day).getList();
        assertEquals(1, b2cl.size());
        assertEquals("300000.00", b2cl.get(0)[7]);
    }
}
