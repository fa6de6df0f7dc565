/*
 * Writes a fixture item and two voucher lines straight into the database. It then fills the
 * default tax-invoice layout with a parameter map that carries the voucher's id and header values.
 * The printed text must hold the header, the party, the item and the active line's total, but not
 * the inactive line's. The same layout is then exported to a PDF file.
 */
package print;

import data.Kanexon;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

import reports.gen.PdfExporter;

import testsupport.TestDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static printPreview.Print_JTableTest.text;

/**
 * The default invoice layout fills with a saved voucher's items and POS_PrintMap's parameters,
 * and saves as PDF.
 */
class PrintParameterTest {

    @Test
    void invoiceLayoutFillsForSavedVoucher() throws Exception {
        TestDb.use();
        // A fixed master id that the INV_VOUCHER rows point at and that the layout receives as ID.
        long masterId = 7_000_001L;
        try (Connection conn = new Kanexon().db(); Statement st = conn.createStatement()) {
            st.executeUpdate("INSERT INTO INVENTORY_MASTER (NAME) VALUES ('BATH SOAP')", Statement.RETURN_GENERATED_KEYS);
            long itemId;
            try (ResultSet rs = st.getGeneratedKeys()) {
                rs.next();
                itemId = rs.getLong(1);
            }
            try (PreparedStatement ps = conn.prepareStatement("INSERT INTO INV_VOUCHER (MASTER_ID, ITEM_ID, ITEM_SL_NO, "
                    + "UNIT, QNTY_BILLED, PRICE, TAX_PERCENTAGE, TAX_AMOUNT, TOTAL_AMOUNT, IS_ACTIVE) "
                    + "VALUES (?, ?, ?, 'PCS', ?, 20, 18, ?, ?, ?)")) {
                // Each row is serial, quantity, tax, total and IS_ACTIVE, at price 20 and 18 %: 3
                // x 20 = 60, plus 10.8 tax, gives 70.8; 5 x 20 = 100, plus 18.0, gives 118.0.
                Object[][] rows = {{"1", 3, 10.8, 70.8, "YES"}, {"2", 5, 18.0, 118.0, "NO"}};
                for (Object[] r : rows) {
                    ps.setLong(1, masterId);
                    ps.setLong(2, itemId);
                    ps.setString(3, (String) r[0]);
                    ps.setInt(4, (Integer) r[1]);
                    ps.setDouble(5, (Double) r[2]);
                    ps.setDouble(6, (Double) r[3]);
                    ps.setString(7, (String) r[4]);
                    ps.executeUpdate();
                }
            }
        }

        PrintSetup setup = new PrintSetup_Loader().LoadDefaultPrint(PrintSetup.TAX_INVOICE);
        assertEquals("vch_invoice.jasper", setup.getFileName());

        Map<String, Object> map = new HashMap<>();
        map.put("ID", masterId);
        map.put("MASTER_VOUCHER_NO", "INV/7");
        map.put("MASTER_NAME", "");
        map.put("LEDGER_LEDGER_NAME", "JOHN TRADING");
        map.put("MASTER_GRAND_TOTAL", 70.8);
        map.put("COMPANY_NAME", "ACME TRADERS");
        String file = "info/print/" + setup.getFileName();

        // PrintParameter.fill loads the layout at file with map; text() then flattens the printed
        // pages.
        String text = text(new PrintParameter().fill(file, map));
        for (String s : new String[]{"ACME TRADERS", "TAX INVOICE", "NO : INV/7", "JOHN TRADING", "BATH SOAP", "70.80"}) {
            assertTrue(text.contains(s), s + " missing in:\n" + text);
        }
        // The second line is IS_ACTIVE NO, so its 118.00 total must stay out of the print.
        assertFalse(text.contains("118.00"), "a removed line was printed");

        File pdf = new File(Files.createTempDirectory("pdf").toFile(), "document.pdf");
        new PdfExporter(file, pdf.getPath()).export(map, false);
        // A non-empty file is the only check made on the PDF.
        assertTrue(pdf.length() > 0);
    }
}
