/*
 * Holds one sale row as fields filled through @Column-annotated setters, together with SQL strings
 * that list, search, count and sum sales on a single view. The listing queries return whole rows
 * newest first, with ID breaking ties on the same LONGDATE. The count and sum queries return one
 * TOTAL value and take the same parameters, in the same order, as the listing they match. Fields
 * take defaults when the object is built: fiscal year and user name from Application, creation and
 * modification times from the clock, text as "" and numbers as 0.
 */
package px.peasx.models.pos;

import app.db.schema.Column;
import conf.Application;

/**
 * Row model for one sale as read from VIEW_SALE_MASTER, with the queries on that view.
 */
public class SaleMaster {

    /**
     * Joined into every query below, so renaming the view here changes all ten statements at once.
     */
    public static final String VIEW_NAME = "VIEW_SALE_MASTER";
    /**
     * Inclusive range on LONGDATE: from, then to.
     */
    public static final String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, ID DESC";
    /**
     * Binding order: ledger id, from, to.
     */
    public static final String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE DESC, ID DESC";
    /**
     * One parameter, the ledger id, and no date bound, so it lists every sale of that ledger,
     * newest first; two sales at the same LONGDATE with ids 12 and 15 come out 15 then 12.
     */
    public static final String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC, ID DESC";
    /**
     * Two patterns, the caller's LIKE text: one for LEDGER_NAME, one for the buyer NAME.
     */
    public static final String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_NAME LIKE ? OR NAME LIKE ? ORDER BY LONGDATE DESC, ID DESC";
    /**
     * Counts and sums come back as TOTAL; a sum over no rows is NULL, read as 0.
     */
    public static final String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Binding order: ledger id, from, to; all three conditions must hold, so it counts exactly the
     * rows QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID lists for the same values.
     */
    public static final String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * Takes only the ledger id and counts the same rows that QUERY_SELECT_ALL_BY_LEDGER_ID returns
     * for that id.
     */
    public static final String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ?";
    /**
     * Uses the same inclusive range as QUERY_SELECT_ALL_DATEWISE, so TOTAL is the sum of
     * GRAND_TOTAL over exactly the rows that query lists; sales of 150.0 and 250.5 in the range
     * give 400.5.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Binding order: ledger id, from, to, the same order as the matching listing and count.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "
            + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * Sums GRAND_TOTAL across all dates for one ledger id, the only parameter.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ?";

    private long id = 0;
    /**
     * Copied from Application.FISCAL_YEAR when the object is built; setfYear replaces it from a
     * row.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchType = "";
    private int slNo = 0;
    private String perFix = "";
    private String voucherNo = "";
    /**
     * Starts at 0 here rather than at the clock, so an object that is never filled from a row
     * carries epoch zero as its date.
     */
    private long longDate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private String orderNo = "";
    private String orderDate = "";
    private String name = "";
    private String address = "";
    private String phoneNo = "";
    private String billNo = "";
    private String billDate = "";
    private String convered = "";
    private String weight = "";
    private int pkt = 0;
    private String deliveryMode = "";
    private String deliveryAdderss = "";
    private String deliveryNote = "";
    private String otherNote = "";
    /**
     * Amounts are doubles stored exactly as set; no setter recomputes the totals from one another.
     */
    private double totalAmountBilled = 0;
    private double totalAmountShipped = 0;
    private double totalAmountUnbilled = 0;
    private double itemTotal = 0;
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double amountAfterDiscount = 0;
    private String otherCharge = "";
    private double chargedAmount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    private double roundOff = 0;
    private double grandTotal = 0;
    /**
     * createOn and modifyOn each take their own clock reading at construction, and createBy and
     * MOdifyBy copy Application.USERNAME at that moment; a loaded row overwrites them.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * Active flag uses "Y"/"N".
     */
    private String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * The lower-case f follows the field name fYear; the column is FYEAR.
     */
    @Column(name = "FYEAR")
    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchType() {
        return vchType;
    }

    @Column(name = "SL_NO")
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    /**
     * The field is spelled perFix, but the column is PREFIX.
     */
    @Column(name = "PREFIX")
    public void setPerFix(String perFix) {
        this.perFix = perFix;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * Takes epoch milliseconds, the unit the date-range queries bind as from and to.
     */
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

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillNo() {
        return billNo;
    }

    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillDate() {
        return billDate;
    }

    /**
     * The field is spelled convered, but the column is CONVERTED.
     */
    @Column(name = "CONVERTED")
    public void setConvered(String convered) {
        this.convered = convered;
    }

    @Column(name = "WEIGHT")
    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Column(name = "PKT")
    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * The field is spelled deliveryAdderss, but the column is DELIVERY_ADDRESS.
     */
    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAdderss(String deliveryAdderss) {
        this.deliveryAdderss = deliveryAdderss;
    }

    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    @Column(name = "TOTAL_AMOUNT_SHIPPED")
    public void setTotalAmountShipped(double totalAmountShipped) {
        this.totalAmountShipped = totalAmountShipped;
    }

    @Column(name = "TOTAL_AMOUNT_UNBILLED")
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    @Column(name = "OTHER_CHARGE")
    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    @Column(name = "CHARGED_AMOUNT")
    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getChargedAmount() {
        return chargedAmount;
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

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getAdjustment() {
        return adjustment;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    /**
     * GRAND_TOTAL is the column the three sum queries add up.
     */
    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    /**
     * The setter keeps the field's spelling MOdifyBy, with a capital O, while the column is
     * MODIFY_BY.
     */
    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
