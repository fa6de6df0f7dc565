/*
 * Fills a report from a Swing table and shows it in an internal frame. fill copies the caller's
 * parameters, adds a HEADER_n default per model column and passes the report file and a TableRows
 * source to JasperFillManager. TableRows steps through the view rows and answers each COLUMN_n
 * field from the model row behind the current one.
 */
package printPreview;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Preview window of a list report: fills the named .jasper with the rows the table shows (in view
 * order, so a search filter applies) and the caller's parameters.
 * Field COLUMN_n is model column n as text; parameter HEADER_n is that column's header.
 */
public class Print_JTable extends JInternalFrame {

    /**
     * The four true flags make the frame resizable, closable, maximizable and iconifiable; a
     * failed fill puts a label with the message where the viewer would be.
     */
    public Print_JTable(String title, String fileName, Map<String, ?> params, JTable table) {
        super(title, true, true, true, true);
        setLayout(new BorderLayout());
        try {
            add(new JRViewer(fill(fileName, params, table)), BorderLayout.CENTER);
        } catch (JRException ex) {
            add(new JLabel("Report cannot be shown: " + ex.getMessage()), BorderLayout.NORTH);
        }
        setSize(900, 600);
    }

    public static JasperPrint fill(String fileName, Map<String, ?> params, JTable table) throws JRException {
        TableModel model = table.getModel();
        // Copying leaves the caller's map unchanged, and putIfAbsent lets a HEADER_n the caller
        // already passed win over the column name.
        Map<String, Object> map = new HashMap<>(params);
        for (int col = 0; col < model.getColumnCount(); col++) {
            map.putIfAbsent("HEADER_" + col, model.getColumnName(col));
        }
        return JasperFillManager.fillReport(fileName, map, new TableRows(table));
    }

    private static class TableRows implements JRDataSource {

        TableRows(JTable table) {
            this.table = table;
        }

        @Override
        public boolean next() {
            // row starts at -1, so with three visible rows the calls return true for 0, 1 and 2,
            // then false.
            return ++row < table.getRowCount();
        }

        @Override
        public Object getFieldValue(JRField field) {
            // The first seven characters are dropped unchecked, so COLUMN_12 gives 12 and a
            // non-numeric rest throws NumberFormatException.
            int col = Integer.parseInt(field.getName().substring("COLUMN_".length()));
            TableModel model = table.getModel();
            if (col >= model.getColumnCount()) {
                return null;
            }
            // The view row is mapped to its model row, so the table's sorting and filtering decide
            // which rows are read.
            Object value = model.getValueAt(table.convertRowIndexToModel(row), col);
            return value == null ? null : value.toString();
        }

        JTable table;
        int row = -1;
    }
}
