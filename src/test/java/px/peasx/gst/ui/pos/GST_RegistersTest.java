/*
 * Runs each GST register screen over GstData's voucher day. The check helper waits for the
 * screen's own first load, then moves the date pickers to that day and reloads. It waits until the
 * worker thread has written the totals and compares them with GstData's fixed figures. The export
 * tests compare exported heading rows with the table's column names.
 */
package px.peasx.gst.ui.pos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each GST register, loaded by its controller for the day of GstData, shows that day's vouchers of
 * its group and their totals.
 */
class GST_RegistersTest {

    @BeforeAll
    static void data() {
        GstData.ensure();
    }

    /**
     * Waits for the screen's first load (this month), loads GstData's day and checks the totals.
     */
    private void check(GST_Register f) throws InterruptedException {
        GstData.waitFor(() -> GstData.loaded(f.L_Invoice));
        GstData.onDay(f);
        f.loadAll();
        // waitFor returns silently after five seconds, so a load that never finishes shows up as
        // failed assertions below.
        GstData.waitFor(() -> f.L_Taxable.getText().equals("1700.00"));
        assertEquals(3, GstData.table(f).getRowCount());
        assertEquals("1700.00", f.L_Taxable.getText());
        assertEquals("100.00", f.L_IGST.getText());
        assertEquals("90.00", f.L_CGST.getText());
        assertEquals("90.00", f.L_SGST.getText());
        assertEquals("280.00", f.L_TotalTax.getText());
        assertEquals("3", f.L_Invoice.getText());
        assertEquals("2", f.L_InterState.getText());
        assertEquals("1", f.L_IntraState.getText());
    }

    @Test
    void sales() throws InterruptedException {
        GST_Sales f = new GST_Sales();
        check(f);
        // Row 2, column 5 holds the inter-state party's state.
        assertEquals("KARNATAKA", GstData.table(f).getValueAt(2, 5));
    }

    /**
     * Ctrl+E heads each exported column as the screen heads it, STATE and TOTAL GST included.
     */
    @Test
    void salesExportKeepsTheScreensHeadings() throws Exception {
        GST_Sales f = new GST_Sales();
        check(f);
        JDesktopPane desk = new JDesktopPane();
        desk.add(f);
        f.exportToXL();
        // The export dialog opens as a second internal frame on the desktop; the next line picks
        // whichever frame is not f.
        GstData.waitFor(() -> desk.getAllFrames().length == 2);
        JInternalFrame export = desk.getAllFrames()[desk.getAllFrames()[0] == f ? 1 : 0];
        // Field 0 takes the target folder and field 1 the file name; the action event on the name
        // field starts the export.
        List<JTextField> fields = GstData.find(export.getContentPane(), JTextField.class, new ArrayList<>());
        File dir = Files.createTempDirectory("xls").toFile();
        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText(dir.getPath());
            fields.get(1).setText("gst");
            fields.get(1).postActionEvent();
        });
        // Columns 1 to 12 of the screen must match the heading row of the written gst.xls.
        assertEquals(GstData.headings(GstData.table(f), 12), GstData.headings(new File(dir, "gst.xls")));
    }

    @Test
    void salesReturns() throws Exception {
        GST_Sales_Return f = new GST_Sales_Return();
        check(f);
        File dir = Files.createTempDirectory("xls").toFile();
        // The return register's controller writes GST_Sale_Return.xls straight into dir, with no
        // dialog.
        f.ctrl.exportXls(dir);
        assertEquals(GstData.headings(GstData.table(f), 12), GstData.headings(new File(dir, "GST_Sale_Return.xls")));
    }

    @Test
    void purchases() throws InterruptedException {
        check(new GST_Purchase());
    }

    @Test
    void purchaseReturns() throws InterruptedException {
        check(new GST_Purchase_Return());
    }
}
