/*
 * Holds one row of the inventory day book as a plain bean that a loader fills column by column.
 * Each setter carries a @Column annotation that names the result column it takes. Every field
 * starts at a neutral default: an empty string, zero, 1 for the alt-unit value and the conversion
 * rate, and "YES" for the active flag. A column the query leaves out therefore keeps that default
 * rather than null. Only some fields have getters, so readers of a loaded row see the voucher,
 * item, unit, price, quantity, amount, discount and tax values and nothing else.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * One voucher line with its item's units, as the inventory day book reads it from VIEW_INV_VOUCHER
 * joined with INVENTORY_CONFIG.
 */
public class Inv_Voucher_Items {

    /**
     * Key of this line row itself, taken from ID. It is not the voucher's key, which arrives in
     * masterId.
     */
    private long id = 0;
    private String vchType = "";
    private String vchNo = "";
    /**
     * Taken from MASTER_ID. The GST fixtures set it on every line of a voucher to that voucher's
     * master id, so the lines of one voucher share this value.
     */
    private long masterId = 0;
    /**
     * LONGDATE is a date in epoch milliseconds, as the GST fixtures write it with a millisecond
     * timestamp.
     */
    private long longdate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private long itemGroup = 0;
    private long itemCategory = 0;
    private String hsnCode = "";
    private double itemPrice = 0;
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * Defaults to 1 rather than 0, so a row read without SUB_UNIT_VALUE still carries a neutral
     * ratio between the main and alt units.
     */
    private int itemAltUnitValue = 1;
    private String itemCurrency = "";
    /**
     * Defaults to 1 for the same reason: a row without CONVERSION_RATE behaves as if no conversion
     * applies.
     */
    private double conversionRate = 1;
    private String batchNo = "";
    private String unit = "";
    private double price = 0;
    /**
     * Quantities are ints, and the item entry refuses any quantity with a fractional part. A part
     * of a unit has to be entered in the alt unit instead.
     */
    private int qntyBilledd = 0;
    private int qntyShipped = 0;
    private int qntyUnbilled = 0;
    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    private double discPercentage = 0;
    private double discAmount = 0;
    private double treadDiscAmount = 0;
    private double amountAfterDiscount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double cessPercentage = 0;
    private double cessAmount = 0;
    private double totalAmount = 0;
    /**
     * The active flag is a text value, "YES" by default, not a boolean.
     */
    private String isActive = "YES";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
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
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getLongdate() {
        return longdate;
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

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "ITEM_GROUP")
    public void setItemGroup(long itemGroup) {
        this.itemGroup = itemGroup;
    }

    @Column(name = "ITEM_CATEGORY")
    public void setItemCategory(long itemCategory) {
        this.itemCategory = itemCategory;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "ITEM_PRICE")
    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    /**
     * The column is ITEM_SUB_UNIT although the field is named for the alt unit. Only the
     * annotation links the two.
     */
    @Column(name = "ITEM_SUB_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    /**
     * SUB_UNIT_VALUE fills the alt-unit value field. The int type means a fractional ratio cannot
     * be held here.
     */
    @Column(name = "SUB_UNIT_VALUE")
    public void setItemAltUnitValue(int itemAltUnitValue) {
        this.itemAltUnitValue = itemAltUnitValue;
    }

    @Column(name = "ITEM_CURRENCY")
    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    @Column(name = "CONVERSION_RATE")
    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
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

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The annotation maps QNTY_BILLED to this setter despite the spelling of the method name.
     * Callers such as the GST fixtures use setQntyBilledd and getQntyBilledd by that exact name.
     */
    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(int qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    public int getQntyBilledd() {
        return qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(int qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    /**
     * The unbilled amount, like the unbilled quantity, is read from the view as stored. Nothing in
     * this class derives it from the billed and shipped values.
     */
    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    @Column(name = "DISC_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    @Column(name = "DISC_AMOUNT")
    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    /**
     * TREAD_DISC_AMOUNT is kept separately from DISC_AMOUNT, so a reader can total either one.
     */
    @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) {
        this.treadDiscAmount = treadDiscAmount;
    }

    public double getTreadDiscAmount() {
        return treadDiscAmount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    /**
     * Read as stored. The class never adds amount, tax and cess itself, so a change to a part
     * leaves this value as it was.
     */
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Overwrites the "YES" default only when IS_ACTIVE is in the result.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
