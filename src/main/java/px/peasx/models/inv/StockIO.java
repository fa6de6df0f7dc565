/*
 * Holds one VIEW_STOCK_IO row for the stock loaders. StockIO_Loader fills whole rows with SELECT
 * *, while StockIO_Counter selects only INVENTORY_IO and the two sums, so its objects keep the
 * other fields at their starting values. Several setters, such as those for ledger id, code,
 * packing, batch and the unit quantity, have no getter here, so those values are taken in but not
 * read back through this class.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

/**
 * One stock movement (a voucher line that moves stock) as VIEW_STOCK_IO shows it. INVENTORY_IO is
 * IN, OUT or TL (lost); IO_QNTY_SUB_UNIT is the quantity in sub units.
 */
public class StockIO {

    /**
     * StockIO_Loader sorts by LONGDATE then ID, so ID orders movements that share a date.
     */
    private long id = 0;
    private String vchGroup = "";
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    /**
     * Both loaders compare it with from and to inclusively, so a movement stamped exactly at
     * either bound is included.
     */
    private long longDate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private long itemId = 0;
    private String code = "";
    private String itemName = "";
    private String packing = "";
    private long groupId = 0;
    private String groupName = "";
    private long categoryId = 0;
    private String categoryName = "";
    private String batchNo = "";
    private String unit = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * Starts at 1 while unset, which includes StockIO_Counter rows, as they select no UNIT_VALUE.
     */
    private int unitValue = 1;
    private int qntyShipped = 0;
    /**
     * In StockIO_Counter rows this is SUM(SHIPPED_AMOUNT) over every movement of one direction, so
     * two IN lines of 100 and 50 give 150.
     */
    private double shippedAmount = 0;
    /**
     * Starts as N/A; StockIO_Counter groups by this column, so an item with IN and OUT movements
     * comes back as two objects, one per value.
     */
    private String inventoryIO = "N/A";
    /**
     * Set through setIO_QntyUnit, but no getter in this class reads it.
     */
    private int IO_QntyUnit = 0;
    /**
     * The quantity the counter sums: IN lines of 5 and 7 sub units give one IN object holding 12.
     */
    private int IO_QntySubUnit = 0;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchType() {
        return vchType;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public String getVchNo() {
        return vchNo;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public long getMasterId() {
        return masterId;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLongDate() {
        return longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    @Column(name = "CODE")
    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    @Column(name = "ITEM_SUB_UNIT")
    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    @Column(name = "UNIT_VALUE")
    public void setUnitValue(int unitValue) {
        this.unitValue = unitValue;
    }

    public int getUnitValue() {
        return unitValue;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    /**
     * Also fed by the counter's SHIPPED_AMOUNT alias, so in those rows it holds the per-direction
     * total, not one line's amount.
     */
    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    @Column(name = "IO_QNTY_UNIT")
    public void setIO_QntyUnit(int IO_QntyUnit) {
        this.IO_QntyUnit = IO_QntyUnit;
    }

    /**
     * StockIO_Counter aliases its sum as IO_QNTY_SUB_UNIT so that this setter receives the total.
     */
    @Column(name = "IO_QNTY_SUB_UNIT")
    public void setIO_QntySubUnit(int IO_QntySubUnit) {
        this.IO_QntySubUnit = IO_QntySubUnit;
    }

    public int getIO_QntySubUnit() {
        return IO_QntySubUnit;
    }
}
