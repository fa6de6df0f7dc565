package pos.ui.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

/**
 * Keeps a label at the sum of one column of a table (or at its row count) whenever the rows
 * change, for controllers that fill the table on their own thread and write no totals.
 */
public class TableTotals {

    /**
     * col below 0 counts the rows; pattern formats the sum, e.g. "0" or "0.00".
     */
    public static void follow(DefaultTableModel model, JLabel label, int col, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        model.addTableModelListener(e -> {
            BigDecimal sum = BigDecimal.ZERO;
            // A negative col stops the loop before any cell is read, so only the row count is
            // shown.
            for (int row = 0; col >= 0 && row < model.getRowCount(); row++) {
                Object value = model.getValueAt(row, col);
                // Blank and null cells count as zero; any other cell must hold a number once
                // trimmed, e.g. " 12.50 " adds 12.50.
                if (value != null && !value.toString().isBlank()) {
                    sum = sum.add(new BigDecimal(value.toString().trim()));
                }
            }
            label.setText(col < 0 ? "" + model.getRowCount() : df.format(sum));
        });
    }
}
