/*
 * A holder whose values go in through setters and, apart from id, do not come back out: getId is
 * the only getter. Unlike the other models here its setters carry no Column annotation and are
 * named after snake_case columns. Each stock quantity comes twice, as a double in units and as an
 * int in sub units, with one amount beside them.
 */
package px.peasx.models.inv;

/**
 * The stock and value columns of one stock row, in units and in sub units (_su), without the
 * item's names; Value_Loaders.getById fills it.
 */
public class InvStockValue {

    private long id = 0;
    private long inv_id = 0;
    private int unit_value = 1;
    /**
     * The unit figure is a double and can hold a fraction of a unit, while the matching _su field
     * holds a whole count of sub units.
     */
    private double opening_stock = 0;
    private int opening_stock_su = 0;
    private double opening_value = 0;
    private double inward_stock = 0;
    private int inward_stock_su = 0;
    private double inward_value = 0;
    private double outward_stock = 0;
    private int outward_stock_su = 0;
    private double outward_value = 0;
    private double closing_stock = 0;
    private int closing_stock_su = 0;
    private double closing_value = 0;

    /**
     * id is the one value this class lets a caller read back.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setInv_id(long inv_id) {
        this.inv_id = inv_id;
    }

    public void setUnit_value(int unit_value) {
        this.unit_value = unit_value;
    }

    public void setOpening_stock(double opening_stock) {
        this.opening_stock = opening_stock;
    }

    public void setOpening_stock_su(int opening_stock_su) {
        this.opening_stock_su = opening_stock_su;
    }

    public void setOpening_value(double opening_value) {
        this.opening_value = opening_value;
    }

    public void setInward_stock(double inward_stock) {
        this.inward_stock = inward_stock;
    }

    public void setInward_stock_su(int inward_stock_su) {
        this.inward_stock_su = inward_stock_su;
    }

    public void setInward_value(double inward_value) {
        this.inward_value = inward_value;
    }

    public void setOutward_stock(double outward_stock) {
        this.outward_stock = outward_stock;
    }

    public void setOutward_stock_su(int outward_stock_su) {
        this.outward_stock_su = outward_stock_su;
    }

    public void setOutward_value(double outward_value) {
        this.outward_value = outward_value;
    }

    public void setClosing_stock(double closing_stock) {
        this.closing_stock = closing_stock;
    }

    public void setClosing_stock_su(int closing_stock_su) {
        this.closing_stock_su = closing_stock_su;
    }

    public void setClosing_value(double closing_value) {
        this.closing_value = closing_value;
    }
}
