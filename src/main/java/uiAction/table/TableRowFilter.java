package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Shows only the table rows with a cell (hidden columns included) that contains the given text,
 * case-sensitive. The model keeps all its rows; an empty text shows them all again.
 */
public class TableRowFilter {

    JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    public void filter(String text) {
        TableRowSorter<TableModel> sorter;
        // A sorter is reused only if it is over the current model; otherwise a new one is made and
        // any sort order is lost.
        if (table.getRowSorter() instanceof TableRowSorter
                && table.getRowSorter().getModel() == table.getModel()) {
            sorter = (TableRowSorter<TableModel>) table.getRowSorter();
        } else {
            sorter = new TableRowSorter<>(table.getModel());
            table.setRowSorter(sorter);
        }
        // An empty text removes the filter instead of matching everything.
        if (text == null || text.isEmpty()) {
            sorter.setRowFilter(null);
            return;
        }
        sorter.setRowFilter(new RowFilter<TableModel, Integer>() {
            @Override
            public boolean include(Entry<? extends TableModel, ? extends Integer> row) {
                // getValueCount is the model's column count, so columns hidden from view still
                // match.
                for (int col = 0; col < row.getValueCount(); col++) {
                    // A null cell gives an empty string, so it matches nothing.
                    if (row.getStringValue(col).contains(text)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Filters on every key released in the field, by its text upper-cased, as the other search fields of the lists do.
     */
    public void filterOnKeyPress(JTextField tfSearch) {
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Upper-cased, so cells written in lower case do not match; an empty field clears
                // the filter.
                filter(tfSearch.getText().toUpperCase());
            }
        });
    }
}
