/*
 * A cell renderer that keeps the default label rendering and only recolours the foreground for one
 * column. The sign test sits in the overridable isNegative, which the amount subclass replaces
 * with a numeric parse.
 */
package inventory.hack.uiStyle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a stock text ("-2 BOX -6 PCS") of the given column right-aligned, in red when the stock
 * is below zero.
 */
public class TableCell_NegativeStockHighlighter extends DefaultTableCellRenderer {

    int column;

    public TableCell_NegativeStockHighlighter(int column) {
        this.column = column;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
            boolean focused, int row, int col) {
        // super sets the text, background and selection colours first.
        super.getTableCellRendererComponent(table, value, selected, focused, row, col);
        if (col == column && isNegative(value)) {
            setForeground(Color.RED);
        } else {
            // One renderer instance paints every cell, so without this reset the red from a
            // negative cell would carry over to the cells after it.
            setForeground(selected ? table.getSelectionForeground() : table.getForeground());
        }
        return this;
    }

    protected boolean isNegative(Object value) {
        // This is a text test: "-2 BOX" counts as negative, while "0 PCS" and null do not.
        return value != null && value.toString().trim().startsWith("-");
    }
}
