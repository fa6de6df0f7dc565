/*
 * Builds a four-column table, exports three of its columns to an .xls file in a temporary folder,
 * and reads the file back with POI to check the headings, the text cells and the numeric cells.
 */
package exporter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Export writes the chosen columns of the table's rows to .xls, and they read back.
 */
class Table_To_ExcelTest {

    @Test
    void exportWritesRowsThatReadBack() throws Exception {
        // The ID column is in the model but not among the exported columns, so it must not appear
        // in the file.
        DefaultTableModel model = new DefaultTableModel(new Object[]{"ID", "NAME", "PRICE", "STOCK"}, 0);
        model.addRow(new Object[]{1L, "BATH SOAP", "20.00", 12});
        model.addRow(new Object[]{2L, "BASMATI RICE", "300.00", 4});
        File dir = Files.createTempDirectory("xls").toFile();

        // setColumns takes model column indexes, paired in order with the given headings. Each
        // setter returns the exporter so the calls can be chained.
        new Table_To_Excel()
                .setColumnNames(new String[]{"ITEM NAME", "PRICE", "STOCK"})
                .setColumns(new int[]{1, 2, 3})
                .setFileName(dir + "/items")
                .setTable(new JTable(model))
                .export();

        try (FileInputStream in = new FileInputStream(new File(dir, "items.xls"));
                HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means a heading row plus the two data rows.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("ITEM NAME", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("STOCK", sheet.getRow(0).getCell(2).getStringCellValue());
            assertEquals("BATH SOAP", sheet.getRow(1).getCell(0).getStringCellValue());
            // Prices held as strings are written as text cells.
            assertEquals("300.00", sheet.getRow(2).getCell(1).getStringCellValue());
            // The Integer stock 4 is written as a numeric cell.
            assertEquals(4, sheet.getRow(2).getCell(2).getNumericCellValue());
        }
    }
}
