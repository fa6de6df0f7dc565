package uistyle.table.style;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The look of a list table and reading its cells. Column numbers are model numbers: a hidden
 * column keeps its place (it only gets no width), so view and model columns stay the same. Cell
 * reads take the view row, as getSelectedRow gives it.
 */
public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;

    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /**
     * Bold white headings on the program's teal, and taller rows.
     */
    public void changeHeader() {
        DefaultTableCellRenderer header = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
                    boolean focused, int row, int column) {
                super.getTableCellRendererComponent(t, value, selected, focused, row, column);
                // super sets the table's font on every call, so bold is derived again each time.
                setFont(getFont().deriveFont(Font.BOLD));
                return this;
            }
        };
        // setBackground on this renderer stores the unselected colour, which super keeps for cells
        // not passed as selected.
        header.setBackground(new Color(0, 102, 102));
        header.setForeground(Color.WHITE);
        header.setHorizontalAlignment(JLabel.CENTER);
        table.getTableHeader().setDefaultRenderer(header);
        // Without reordering, view column numbers stay equal to model numbers, which the cell
        // reads rely on.
        table.getTableHeader().setReorderingAllowed(false);
        table.setRowHeight(26);
    }

    public void HideColumn(int col) {
        // col indexes the column model, which matches the model numbering because columns cannot
        // be moved.
        TableColumn column = table.getColumnModel().getColumn(col);
        // A max width of 0 is the mark fitColumns uses to skip a hidden column.
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setResizable(false);
    }

    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        // A new renderer replaces any earlier one on this column.
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    public void setColumnWidth(int col, int width) {
        table.getColumnModel().getColumn(col).setPreferredWidth(width);
    }

    /**
     * Widens each shown column to its widest heading or cell, again whenever the rows change or
     * the window is resized; the table fills the window's width when its columns fit in it, and
     * scrolls sideways when they do not.
     */
    public void autoResize() {
        fitColumns();
        // The client property makes the listeners be added once per table, however often
        // autoResize is called.
        if (table.getClientProperty("autoResize") == null) {
            table.putClientProperty("autoResize", Boolean.TRUE);
            table.getModel().addTableModelListener(e -> {
                // FALSE while a refit is queued, so a burst of model events gives one refit after
                // them. Example: 500 rows added one by one queue a single fitColumns.
                if (table.getClientProperty("autoResize") == Boolean.TRUE) {
                    table.putClientProperty("autoResize", Boolean.FALSE);
                    SwingUtilities.invokeLater(() -> {
                        table.putClientProperty("autoResize", Boolean.TRUE);
                        fitColumns();
                    });
                }
            });
            // Refits when any ancestor resizes, so the fill-or-scroll choice follows the window.
            table.addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
                @Override
                public void ancestorResized(HierarchyEvent e) {
                    fitColumns();
                }
            });
        }
    }

    private void fitColumns() {
        int total = 0;
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            if (column.getMaxWidth() == 0) {
                continue;
            }
            Component head = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
            int width = head.getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                // prepareRenderer gives the cell as shown, with its renderer's formatting and
                // font.
                Component cell = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            // Each column gets 12 px of padding. Example: 88 px of content gives a 100 px column.
            column.setPreferredWidth(width + 12);
            total += width + 12;
        }
        // Outside a scroll pane room is 0, so the columns never stretch and keep their fitted
        // widths.
        int room = table.getParent() instanceof JViewport ? table.getParent().getWidth() : 0;
        // Columns that fit are stretched to fill the width. Otherwise widths stay as fitted and
        // the viewport scrolls sideways.
        table.setAutoResizeMode(total < room ? JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS : JTable.AUTO_RESIZE_OFF);
        // Applies the new widths now rather than at the next layout.
        table.doLayout();
    }

    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public void clearRows() {
        ClearRows();
    }

    public long getLong(int row, int col) {
        // Blank or non-numeric text throws NumberFormatException; unlike getBigDecimal, empty is
        // not read as zero.
        return Long.parseLong(getString(row, col).trim());
    }

    public String getString(int row, int col) {
        // row and col are view indices; JTable maps a sorted view row to its model row.
        Object value = table.getValueAt(row, col);
        return value == null ? "" : value.toString();
    }

    /**
     * An empty cell reads as zero.
     */
    public BigDecimal getBigDecimal(int row, int col) {
        String s = getString(row, col).trim();
        // Text with grouping separators, such as "1,000", throws NumberFormatException.
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }
}
