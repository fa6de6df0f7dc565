/*
 * Holds one proforma header row read from VIEW_PROFORMA_MASTER, plus extra fields for date-wise
 * totals such as invoice count and billed, shipped and unbilled amounts. The static query strings
 * all read the view: list queries, and COUNT or SUM queries that return a single column aliased
 * TOTAL. In the queries that take a ledger, LEDGER_ID is bound before the date bounds. A new
 * object gets its fiscal year, creator, modifier and timestamps from Application and the clock at
 * construction, and its other fields start empty or 0.
 */
package px.peasx.models.pos;

import conf.Application;

public class ProformaMaster {

    public static final String VIEW_NAME = "VIEW_PROFORMA_MASTER";
    /**
     * Has no placeholders. It returns at most 1000 rows, newest ID first, using the standard FETCH
     * FIRST clause.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";
    /**
     * Both bounds are inclusive: with bounds 1000 and 2000, rows with LONGDATE exactly 1000 or
     * 2000 are returned.
     */
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";
    /**
     * Bind the ledger id first, then the lower and upper date bounds. The parentheses keep the
     * range grouped under the ledger filter.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    /**
     * Unlike the other list queries, this one sorts by LONGDATE rather than by ID.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * The one placeholder is matched with LIKE and no wildcards are added here, so a bare value
     * matches only exactly; pass something like %ABC% for a contains-match.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";

    /**
     * Returns a single row whose count is read from the column TOTAL.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE
            = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * SQL SUM over no matching rows gives NULL, not 0, so a reader of TOTAL must handle an empty
     * range.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * Same binding order as the ledger list query: ledger id, then the from and to bounds.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID
            = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    /**
     * Counts every row for the ledger, whatever its date.
     */
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID
            = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";

    /**
     * Binding order is ledger id, then from and to; as with the other SUM queries, an empty match
     * yields NULL.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    /**
     * Sums GRAND_TOTAL over all dates for one ledger, returned as TOTAL.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ";

    private long id = 0;
    /**
     * Taken from Application.FISCAL_YEAR when the object is created; set it explicitly when
     * loading a row from another year.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchType = "";
    private int slNo = 0;
    private String perFix = "";
    private String voucherNo = "";
    /**
     * Kept as a long because the date-range queries compare LONGDATE numerically against their
     * bound values.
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

    //Total Packet of date-wise Order List ie: pkt as Total
    private int pkt = 0;

    private String deliveryMode = "";
    private String deliveryAdderss = "";
    private String deliveryNote = "";
    private String otherNote = "";
    /**
     * The discount percentage, discount amount and amount after discount are stored separately;
     * nothing in this class derives one from another, so a caller must keep them consistent.
     */
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double amountAfterDiscount = 0;

    //Items Total without Chareged AMout & Tax Amount counted.
    private double ItemTotal = 0;

    private String otherCharge = "";
    private double chargedAmount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    private double roundOff = 0;
    /**
     * The SUM queries add up the GRAND_TOTAL column.
     */
    private double grandTotal = 0;
    /**
     * Audit timestamps are epoch milliseconds taken at construction, and both user fields start as
     * Application.USERNAME.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * New objects start active with the flag Y.
     */
    private String isActive = "Y";

    /*additional field for dateWise Invoice details*/
    //count invoice
    private int totalInvoice = 0;
    //sum invoice grand total
    //Amount Billed i.e only sum of totals from the existsing invoice. Must be used with Amount Shipped
    private double totalAmountBilled = 0;
    //Amount Shipped ie: Total Ordered Amount From the Customer
    private double totalAmountShipped = 0;
    //Amount Unbilled = Amount Shipped - Amount Billed 
    private double totalAmountUnbilled = totalAmountShipped - totalAmountBilled;

    /**
     * Leaves every field at its initializer value.
     */
    public ProformaMaster() {

    }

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

    /**
     * The getter and setter names follow the field's spelling, MOdifyBy.
     */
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

    public void getChargedAmount(double amount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getPkt() {
        return pkt;
    }

    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    public double getTotalAmountShipped() {
        return totalAmountShipped;
    }

    public void setTotalAmountShipped(double totalAmountShipped) {
        this.totalAmountShipped = totalAmountShipped;
    }

    /**
     * Returns the stored value only; it is not computed from the shipped and billed amounts.
     */
    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

    /**
     * The only way to give this field a value other than 0.
     */
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    public double getItemTotal() {
        return ItemTotal;
    }

    public void setItemTotal(double ItemTotal) {
        this.ItemTotal = ItemTotal;
    }

    public double getRoundOff() {
        return roundOff;
    }

    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    /**
     * Holds a count such as the TOTAL returned by the COUNT queries; it is 0 until set.
     */
    public int getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(int totalInvoice) {
        this.totalInvoice = totalInvoice;
    }
}
