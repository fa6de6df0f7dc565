/*
 * Holds one stock row for reading and writing: the Column annotation on each setter pairs it with
 * a result column, and the two query strings list their columns in the order the binding code must
 * follow. Neither query lists the item's code, name, units or prices, so changes to those fields
 * are not saved through them. New objects start with zero stock, godown 1, active, and stamps
 * taken from the clock and Application.USERNAME.
 */
package px.peasx.models.inv;

import app.db.schema.Column;
import conf.Application;

/**
 * Stock of one item batch in one godown: the INVENTORY_STOCKS row, and as VIEW_STOCK shows it with
 * the item's code, name, units and values. Stock counts are in sub units.
 */
public class InvStock {

    /**
     * Both query strings are built from this name, so renaming the table changes them together.
     */
    public static final String TABLE_NAME = "INVENTORY_STOCKS";
    /**
     * 19 parameters in the order Pricing_Save binds them: PRICING_ID, INV_ID, BATCH_NO, GODOWN_ID,
     * the four stock/value pairs (opening, inward, outward, lost), closing pair, then the stamps.
     */
    public static final String QUERY_INSERT = "INSERT INTO " + TABLE_NAME + " (PRICING_ID, INV_ID, BATCH_NO, GODOWN_ID, "
            + "OPENING_STOCK, OPENING_VALUE, INWARD_STOCK, INWARD_VALUE, OUTWARD_STOCK, OUTWARD_VALUE, "
            + "LOST_STOCK, LOST_VALUE, CLOSING_STOCK, CLOSING_VALUE, CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * 1 to 13 are the SET columns in the order Stock_Save.updateStock binds them; 14 is INV_ID and
     * 15 is BATCH_NO.
     */
    public static final String QUERY_UPDATE_BY_BATCH = "UPDATE " + TABLE_NAME + " SET GODOWN_ID = ?, "
            + "OPENING_STOCK = ?, OPENING_VALUE = ?, INWARD_STOCK = ?, INWARD_VALUE = ?, LOST_STOCK = ?, LOST_VALUE = ?, "
            + "OUTWARD_STOCK = ?, OUTWARD_VALUE = ?, CLOSING_STOCK = ?, CLOSING_VALUE = ?, MODIFY_ON = ?, MODIFY_BY = ? "
            + "WHERE INV_ID = ? AND BATCH_NO = ?";

    /**
     * QUERY_INSERT has no ID column and leaves it to the database; this stays 0 on a new object
     * until it is set from a read.
     */
    private long id = 0;
    private long invId = 0;
    private long pricingId = 0;
    /**
     * QUERY_UPDATE_BY_BATCH is keyed on INV_ID and BATCH_NO, so every row of the item with this
     * batch is updated, whatever godown it was in, and all of them get the same GODOWN_ID.
     */
    private String batchNo = "";
    /**
     * New rows go to godown 1 unless it is set otherwise.
     */
    private long godownId = 1;
    /**
     * This field and the ones down to MRP are absent from both queries, so setting them does not
     * reach INVENTORY_STOCKS through either query.
     */
    private String itemCode = "";
    private String itemName = "";
    private String unit = "";
    private String subUnit = "";
    private int subUnitValue = 1;
    private double productValue = 0;
    private double productValueWithTax = 0;
    private double salesValue = 0;
    private double MRP = 0;
    /**
     * Stock counts are int sub units and values are double amounts; each of the five pairs
     * (opening, inward, outward, lost, closing) is written together by both queries.
     */
    private int openingStock = 0;
    private double openingValue = 0;
    private int inwardStock = 0;
    private double inwardValue = 0;
    private int outwardStock = 0;
    private double outwardValue = 0;
    private int lostStock = 0;
    private double lostValue = 0;
    /**
     * Nothing here derives closing from the other pairs; the object keeps whatever was set, and
     * both queries write it as given.
     */
    private int closingStock = 0;
    private double closingValue = 0;
    /**
     * Stamped with the clock when the object is built, so a row inserted later still carries the
     * build time unless the setter is called.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * Read from Application.USERNAME when the object is constructed; a later change to that value
     * does not reach objects already built.
     */
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * A text flag, YES on new objects; it is the last insert parameter and the update leaves it
     * unchanged.
     */
    private String isActive = "YES";

    /**
     * Each Column annotation sits on the setter, not on the field or getter, and names the result
     * column that setter takes.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    public long getInvId() {
        return invId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    public long getPricingId() {
        return pricingId;
    }

    /**
     * BATCH_NO is parameter 3 of the insert and parameter 15 of the update, where it narrows the
     * key together with INV_ID.
     */
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * GODOWN_ID is the first SET parameter of the update, so an update can move the batch's rows
     * to another godown.
     */
    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    public long getGodownId() {
        return godownId;
    }

    @Column(name = "CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    @Column(name = "NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }

    public int getSubUnitValue() {
        return subUnitValue;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    public double getProductValue() {
        return productValue;
    }

    @Column(name = "PRODUCT_VALUE_WITH_TAX")
    public void setProductValueWithTax(double productValueWithTax) {
        this.productValueWithTax = productValueWithTax;
    }

    public double getProductValueWithTax() {
        return productValueWithTax;
    }

    @Column(name = "SALES_VALUE")
    public void setSalesValue(double salesValue) {
        this.salesValue = salesValue;
    }

    public double getSalesValue() {
        return salesValue;
    }

    @Column(name = "MRP")
    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getMRP() {
        return MRP;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(int openingStock) {
        this.openingStock = openingStock;
    }

    public int getOpeningStock() {
        return openingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(int inwardStock) {
        this.inwardStock = inwardStock;
    }

    public int getInwardStock() {
        return inwardStock;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    public double getInwardValue() {
        return inwardValue;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(int outwardStock) {
        this.outwardStock = outwardStock;
    }

    public int getOutwardStock() {
        return outwardStock;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    public double getOutwardValue() {
        return outwardValue;
    }

    /**
     * In QUERY_UPDATE_BY_BATCH the lost pair comes before the outward pair (parameters 6 and 7),
     * while QUERY_INSERT has outward first (9 and 10), so each query needs its own binding order.
     */
    @Column(name = "LOST_STOCK")
    public void setLostStock(int lostStock) {
        this.lostStock = lostStock;
    }

    public int getLostStock() {
        return lostStock;
    }

    @Column(name = "LOST_VALUE")
    public void setLostValue(double lostValue) {
        this.lostValue = lostValue;
    }

    public double getLostValue() {
        return lostValue;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(int closingStock) {
        this.closingStock = closingStock;
    }

    public int getClosingStock() {
        return closingStock;
    }

    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
    }

    public double getClosingValue() {
        return closingValue;
    }

    /**
     * CREATE_ON and CREATE_BY appear only in QUERY_INSERT, so an update keeps the stored creation
     * stamps.
     */
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    /**
     * Mapped to MODIFY_BY, which is parameter 18 of QUERY_INSERT and parameter 13 of
     * QUERY_UPDATE_BY_BATCH.
     */
    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }
}
