/*
 * Holds one stock statement row for an item: its id, a date held as a long, per-item value, stock
 * count and stock value. Setters store values unchanged, and stockValue is not computed here from
 * stock and valuePerItem. Unlike InvSchemes, no setter carries @Column.
 */
package px.peasx.models.inv;

public class InvStatement {

    /**
     * Name of the view whose rows this class mirrors; nothing here uses it.
     */
    public static final String VIEW_NAME = "VIEW_STOCK_STATEMENT";

    /* Props */
    private long itemId = 0, longDate = 0;
    private double valuePerItem = 0, stockValue = 0;
    private int stock = 0;

    public long getItemId() {
        return itemId;
    }

    public long getLongDate() {
        return longDate;
    }

    public double getValuePerItem() {
        return valuePerItem;
    }

    public int getStock() {
        return stock;
    }

    public double getStockValue() {
        return stockValue;
    }

    /* Setters */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public void setValuePerItem(double valuePerItem) {
        this.valuePerItem = valuePerItem;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStockValue(double stockValue) {
        this.stockValue = stockValue;
    }

}
