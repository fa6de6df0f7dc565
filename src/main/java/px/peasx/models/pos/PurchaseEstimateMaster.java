/*
 * Holds the header values of one purchase estimate as a mutable bean, and carries the SQL text for
 * reading such headers from VIEW_PURCHASE_ESTIMATE_MASTER. The query strings are built once at
 * class load by joining VIEW_NAME into each one, and callers bind their ? placeholders by
 * position, so placeholder order matters. Each new instance starts with zero numbers and empty
 * strings, the current Application fiscal year and user, and creation and modification times taken
 * when the object is built. No method derives one amount from another, so every total is stored
 * exactly as a caller sets it.
 */
package px.peasx.models.pos;

import conf.Application;

public class PurchaseEstimateMaster {

    /**
     * Every query below embeds this name during class initialisation, so changing it here changes
     * all of them with no other edit.
     */
    public static final String VIEW_NAME = "VIEW_PURCHASE_ESTIMATE_MASTER";
    /**
     * Newest first by ID. The FETCH FIRST clause caps the result at 1000 rows, so older estimates
     * beyond that count never appear in this listing.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM "+VIEW_NAME+" ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";
    /**
     * Both bounds are inclusive. Binding 1000 and 2000 returns rows whose LONGDATE is 1000, 2000
     * or anything between, and a start greater than the end returns no rows.
     */
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    /**
     * The ledger id binds first, then the range start, then the range end. The parentheses keep
     * the two date tests together as one group, joined to the ledger filter by AND.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * Unlike the other listings, this one sorts by LONGDATE rather than ID and has no row cap.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * The bound value is used as a LIKE pattern, so the caller supplies any wildcards. Binding
     * "%ab%" matches names containing ab anywhere, while "ab" alone matches only that exact name.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";
    
    /**
     * COUNT(*) always yields one row aliased TOTAL, which holds 0 when nothing falls in the range.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Under SQL rules, SUM over zero matching rows gives NULL rather than 0 in TOTAL, so whoever
     * reads this result must handle that case.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
    
    /**
     * This uses the same binding order as the dated ledger listing: ledger id, range start, range
     * end.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * This sums every row for the ledger with no date limit. As with the dated sum, a ledger with
     * no rows gives NULL.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
    
    private long id = 0;
    /**
     * The value is read from Application.FISCAL_YEAR when the instance is constructed, so a later
     * change there does not reach objects already built.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchType = "";
    private int slNo=0;
    private String perFix = "";
    private String voucherNo = "";
    /**
     * The date is held as a long and compared numerically by the range queries above, unlike
     * orderDate and billDate, which are free strings.
     */
    private long longDate = 0;
    private long ledgerId  = 0;
    private String ledgerName  = "";
    private String orderNo  = "";
    private String orderDate  = "";
    private String name  = "";
    private String address  = "";
    private String phoneNo  = "";
    private String billNo  = "";
    private String billDate  = "";
    private String convered  = "";
    private String weight  = "";
    private int pkt = 0;
    private String deliveryMode  = "";
    private String deliveryAdderss  = "";
    private String deliveryNote  = "";
    private String otherNote  = "";
    /**
     * The amount fields from here through grandTotal are separate stores. Setting
     * discountPercentage, for example, changes neither discountAmount nor grandTotal.
     */
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double amountAfterDiscount = 0;
    private double ItemTotal = 0;
    private String otherCharge  = "";
    private double chargedAmount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    private double roundOff = 0;
    private double grandTotal = 0;
    /**
     * Both timestamps are System.currentTimeMillis() at construction, in milliseconds since the
     * epoch, and stay fixed unless a setter replaces them.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * Defaults to "Y". The class never reads or changes this value itself.
     */
    private String isActive ="Y";
    private double totalAmountBilled = 0;
    private double totalAmountShipped = 0;
    /**
     * This is evaluated once during construction, while both operands above are still 0, so it
     * starts at 0.0. The setters for the shipped and billed amounts do not recompute it.
     */
    private double totalAmountUnbilled = (totalAmountShipped - totalAmountBilled);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getfYear() {
        return fYear;
    }

    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    public String getVchType() {
        return vchType;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getPerFix() {
        return perFix;
    }

    public void setPerFix(String perFix) {
        this.perFix = perFix;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public long getLongDate() {
        return longDate;
    }

    /**
     * Stores the numeric date without any check, so any long value, including a negative one, is
     * accepted.
     */
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getConvered() {
        return convered;
    }

    public void setConvered(String convered) {
        this.convered = convered;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryAdderss() {
        return deliveryAdderss;
    }

    public void setDeliveryAdderss(String deliveryAdderss) {
        this.deliveryAdderss = deliveryAdderss;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getOtherNote() {
        return otherNote;
    }

    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getModifyOn() {
        return ModifyOn;
    }

    public void setModifyOn(long ModifyOn) {
        this.ModifyOn = ModifyOn;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void getChargedAmount(double aDouble) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * @return the phoneNo
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * @param phoneNo the phoneNo to set
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * @return the weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * @return the pkt
     */
    public int getPkt() {
        return pkt;
    }

    /**
     * @param pkt the pkt to set
     */
    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    /**
     * @return the totalAmountBilled
     */
    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    /**
     * @param totalAmountBilled the totalAmountBilled to set
     */
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    /**
     * @return the totalAmountShipped
     */
    public double getTotalAmountShipped() {
        return totalAmountShipped;
    }

    /**
     * @param totalAmountShipped the totalAmountShipped to set
     */
    public void setTotalAmountShipped(double totalAmountShipped) {
        // Only this field changes. totalAmountUnbilled keeps its old value until
        // setTotalAmountUnbilled is called.
        this.totalAmountShipped = totalAmountShipped;
    }

    /**
     * @return the totalAmountUnbilled
     */
    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

    /**
     * @param totalAmountUnbilled the totalAmountUnbilled to set
     */
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        // This replaces the value fixed at construction with whatever the caller passes, whether
        // or not it equals shipped minus billed.
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    /**
     * @return the ItemTotal
     */
    public double getItemTotal() {
        return ItemTotal;
    }

    /**
     * @param ItemTotal the ItemTotal to set
     */
    public void setItemTotal(double ItemTotal) {
        this.ItemTotal = ItemTotal;
    }

    /**
     * @return the roundOff
     */
    public double getRoundOff() {
        return roundOff;
    }

    /**
     * @param roundOff the roundOff to set
     */
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    /**
     * @return the ledgerName
     */
    public String getLedgerName() {
        return ledgerName;
    }

    /**
     * @param ledgerName the ledgerName to set
     */
    public void setLedgerName(String ledgerName) {
        // The search query filters a column of the same name, but this setter only stores the
        // string it is given.
        this.ledgerName = ledgerName;
    }

}
