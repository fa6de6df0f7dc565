package inventory.hack.uiStyle;

/**
 * Renders an amount of the given column right-aligned, in red when it is below zero; text that is
 * no number stays plain.
 */
public class TableCell_NegativeValueHighlighter extends TableCell_NegativeStockHighlighter {

    public TableCell_NegativeValueHighlighter(int column) {
        super(column);
    }

    @Override
    protected boolean isNegative(Object value) {
        try {
            // "-12.50" is red; "-0.00" parses to -0.0, which is not below zero; "1,200.00" does
            // not parse and stays plain.
            return value != null && Double.parseDouble(value.toString().trim()) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
