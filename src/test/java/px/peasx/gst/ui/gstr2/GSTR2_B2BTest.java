package px.peasx.gst.ui.gstr2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import px.peasx.gst.ui.pos.GstData;

/**
 * The B2B register of GstData's day lists the inter-state sale to the party with a GSTIN (one row
 * per tax rate) and leaves out the sale to the party without one. The export heads each column as
 * the screen does.
 */
class GSTR2_B2BTest {

    @Test
    void listsTheSalesToRegisteredParties() throws Exception {
        GstData.ensure();
        GSTR2_B2B f = new GSTR2_B2B();
        GstData.onDay(f);
        f.load();
        assertEquals(2, GstData.table(f).getRowCount());
        double tax = 0;
        // Both rows belong to the inter-state sale, one per tax rate, each showing the invoice
        // value 800.00. Their taxes in column 12 add up to 100.
        for (int row = 0; row < 2; row++) {
            assertEquals(GstData.GSTIN, GstData.table(f).getValueAt(row, 1));
            assertEquals(GstData.INTER_SALE_NO, GstData.table(f).getValueAt(row, 3));
            assertEquals("800.00", GstData.table(f).getValueAt(row, 5));
            tax += Double.parseDouble(GstData.table(f).getValueAt(row, 12).toString());
        }
        assertEquals(100, tax, 0.001);

        File dir = Files.createTempDirectory("xls").toFile();
        f.ctrl.exportToXL(dir);
        // The first 13 headings of the screen must match those of the exported sheet.
        assertEquals(GstData.headings(GstData.table(f), 13), GstData.headings(new File(dir, "GSTR1_B2B_GST_Report.xls")));
    }
}
