/*
 * Carries the header data of a single purchase record as a getter/setter bean, together with the
 * SQL used to list, search, count and total rows of VIEW_PURCHASE_MASTER. The SQL strings are
 * assembled when the class loads and take positional parameters, with a ledger id, when present,
 * always bound before the date range. A fresh object is prefilled with zeros, empty strings, the
 * fiscal year and user current in Application at that moment, and construction-time timestamps.
 * Values pass through unchanged, and nothing in the class computes totals, discounts or tax from
 * other fields.
 */
package px.peasx.models.pos;

import conf.Application;

public class PurchaseMaster {

    /**
     * The queries that follow are concatenated from this constant at class initialisation, so
     * renaming the view means editing only this line.
     */
    public static final String VIEW_NAME = "VIEW_PURCHASE_MASTER";
    /**
     * The listing returns at most 1000 rows, ordered by descending ID, so the highest IDs come
     * back first and anything past the cap is dropped.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM "+VIEW_NAME+" ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";
    /**
     * The range is closed at both ends: with bounds 500 and 900, a row dated exactly 500 or 900 is
     * included. Passing the bounds in reverse order matches nothing.
     */
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    /**
     * Parameter 1 is the ledger id, and parameters 2 and 3 are the inclusive date bounds. The
     * bracketed range is ANDed with the ledger test as a single condition.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * This listing orders by LONGDATE, not ID, and applies no row limit.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * The caller's value is the whole LIKE pattern. For example "ab%" finds names starting with
     * ab, and a value with no % or _ needs an exact match.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";
    
    /**
     * The count comes back as a single TOTAL row even when no rows match, in which case it is 0.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * When the range holds no rows, SQL's SUM returns NULL in TOTAL, not zero, and the reader must
     * expect that.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LONGDATE >= ? AND LONGDATE <= ?";
    
    /**
     * Bind order matches the ledger listing above: ledger id, then start, then end.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * This totals all rows of one ledger regardless of date. An unused ledger id yields NULL, not
     * 0.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "+VIEW_NAME+" WHERE LEDGER_ID = ? ";
    
    private long id = 0;
    /**
     * The fiscal year is copied from Application.FISCAL_YEAR at construction, so objects created
     * earlier keep the year that was current then.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchType = "";
    private int slNo=0;
    private String perFix = "";
    private String voucherNo = "";
    /**
     * The numeric date that the range queries compare against. orderDate and billDate, by
     * contrast, are untyped strings.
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
     * Each amount from here to grandTotal is kept on its own. For example, raising taxPercentage
     * leaves taxAmount and grandTotal untouched.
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
     * Set from System.currentTimeMillis() as each object is built. createOn and ModifyOn therefore
     * begin equal, or nearly so, and differ only once a setter changes one of them.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * Starts as "Y". No code in this class tests or alters it.
     */
    private String isActive ="Y";
    /**
     * A plain int defaulting to 0. Within this class it changes only through setTotalInvoice and
     * is never filled from the count queries.
     */
    private int totalInvoice = 0;
    private double totalAmountBilled = 0;
    private double totalAmountShipped = 0;
    /**
     * Computed once from two fields that are still 0 at that point, so it begins at 0.0. Later
     * changes to shipped or billed do not update it.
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
     * Accepts any long without checking it, including negative values.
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
        // Changes only the shipped amount. The unbilled amount stays as it was until its own
        // setter runs.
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
        // Overwrites the construction-time value with the caller's number, which need not equal
        // shipped minus billed.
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
        // Stores the given string as is. The search query filters a column with the same name, but
        // nothing here links the two.
        this.ledgerName = ledgerName;
    }

    /**
     * @return the totalInvoice
     */
    public int getTotalInvoice() {
        return totalInvoice;
    }

    /**
     * @param totalInvoice the totalInvoice to set
     */
    public void setTotalInvoice(int totalInvoice) {
        // Stores the count as given, with no range check, so zero or negative values are kept.
        this.totalInvoice = totalInvoice;
    }

}
