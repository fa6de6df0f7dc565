/*
 * A builder whose setters each return this so calls chain, after which export writes the table to
 * an HSSF (.xls) workbook file. Header cells come from columnNames by position and body cells from
 * the model columns listed in columns, so both arrays line up index by index. Both results and IO
 * errors are reported through tell.
 */
package exporter;

import java.awt.GraphicsEnvironment;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes the rows a table shows (in view order) to an .xls file: a header row of the given
 * names, then the given model columns of each row, numbers as numbers.
 */
public class Table_To_Excel {

    public Table_To_Excel setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
        return this;
    }

    public Table_To_Excel setColumns(int[] columns) {
        this.columns = columns;
        return this;
    }

    /**
     * The name of the file; ".xls" is added when missing.
     */
    public Table_To_Excel setFileName(String fileName) {
        // The check ignores case: "Stock.XLS" stays as it is, and "stock" becomes "stock.xls".
        this.fileName = fileName.toLowerCase().endsWith(".xls") ? fileName : fileName + ".xls";
        return this;
    }

    public Table_To_Excel setTable(JTable table) {
        this.table = table;
        return this;
    }

    public void export() {
        // table must be set before export is called, because its model is read first.
        TableModel model = table.getModel();
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(fileName)) {
            Sheet sheet = book.createSheet("Sheet1");
            Row head = sheet.createRow(0);
            for (int i = 0; i < columnNames.length; i++) {
                head.createCell(i).setCellValue(columnNames[i]);
            }
            // Rows follow the view, so the table's sorting and filtering carry into the file;
            // sheet row 0 is the header, so view row r goes to sheet row r + 1.
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < columns.length; i++) {
                    // A listed column past the model's width gives an empty cell instead of an
                    // exception; the view row is mapped to its model row before reading.
                    Object value = columns[i] < model.getColumnCount()
                            ? model.getValueAt(table.convertRowIndexToModel(r), columns[i]) : null;
                    // Numbers are written as double cells so a spreadsheet can sum them;
                    // everything else is written as text, and null as an empty string.
                    if (value instanceof Number) {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else {
                        row.createCell(i).setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            book.write(out);
            tell("Exported to " + fileName);
        } catch (IOException ex) {
            tell("Export failed: " + ex.getMessage());
        }
    }

    /**
     * Without a display no dialog can be shown, so the message is printed instead.
     */
    private void tell(String msg) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(msg);
        } else {
            JOptionPane.showMessageDialog(null, msg);
        }
    }

    String[] columnNames = {};
    int[] columns = {};
    String fileName = "export.xls";
    JTable table;
}
