/*
 * Holds one challan row as read from VIEW_CHALLAN_MASTER, along with the parameterised SQL used to
 * list, search, count and total those rows. Each query string is built once, when the class loads,
 * by joining VIEW_NAME to fixed clauses, and every one of them only reads from the view. Callers
 * bind the placeholders in the order they appear, and the date bounds are long values compared
 * against LONGDATE. The instance part is a bean whose constructor sets text fields to empty
 * strings and numbers to zero, stamps the creation and modification fields with the current time
 * and Application.USERNAME, and marks the record active.
 */
package px.peasx.models.pos;

import conf.Application;

public class ChallanMaster {

    /**
     * Every query below is built from this name, so changing it retargets all of them at once.
     */
    public static final String VIEW_NAME = "VIEW_CHALLAN_MASTER";

    /**
     * Returns at most the 1000 highest IDs; FETCH FIRST caps the rows on the database side, so
     * older challans are left out of the result rather than paged.
     */
    public static String QUERY_SELECT_ALL = "SELECT * FROM "
            + VIEW_NAME
            + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";

    /**
     * Both bounds are inclusive, with the start bound first and the end bound second; binding 1000
     * and 2000 matches LONGDATE values of 1000, 2000 and anything between, and unlike
     * QUERY_SELECT_ALL there is no row cap.
     */
    public static String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM "
            + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";

    /**
     * Parameters are bound as ledger id, then start, then end; the result is the same date range
     * as QUERY_SELECT_ALL_DATEWISE, narrowed to one ledger.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = "SELECT * FROM "
            + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)"
            + " ORDER BY ID DESC";

    /**
     * Unlike the other listings this one sorts by LONGDATE rather than ID, so challans entered out
     * of date order still come back newest date first.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM "
            + VIEW_NAME
            + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";

    /**
     * Matches on LEDGER_NAME only, and the bound value is used as given, so the caller must add
     * any % wildcards: "ABC%" finds names starting with ABC, while a plain "ABC" matches only that
     * exact name.
     */
    public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";

    /**
     * Each aggregate query aliases its single value as TOTAL, so a caller reads the result by that
     * one column name whichever query ran; COUNT yields 0 when nothing matches.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * SUM over no matching rows yields SQL NULL rather than 0; read through JDBC getDouble that
     * NULL comes back as 0, so an empty range and a real zero total look the same.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    /**
     * Counts every challan of the ledger across all dates, with no date placeholders to bind.
     */
    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? ";

    /**
     * Parameter order matches QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID, so the same three bound
     * values can serve both the count and the sum.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    /**
     * Like the other sums, this returns NULL rather than 0 for a ledger with no challans.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL "
            + "FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? ";

    private long id;
    /**
     * Defaults to Application.FISCAL_YEAR as it stood when the object was constructed; a later
     * change there does not reach existing objects.
     */
    private String fYear;
    private String vchType;
    private int slNo;
    private String perFix;
    private String voucherNo;
    /**
     * This is the value the date-range queries compare against LONGDATE; it defaults to 0.
     */
    private long longDate;
    /**
     * This is the value bound to LEDGER_ID in the by-ledger queries.
     */
    private long ledgerId;
    private String ledgerName;
    private String orderNo;
    /**
     * Order and bill dates are kept as free text, unlike longDate, so none of the shown queries
     * can filter on them.
     */
    private String orderDate;
    private String name;
    private String address;
    private String phoneNo;
    private String billNo;
    private String billDate;
    private String convered;
    private String weight;
    private int pkt;
    private String deliveryMode;
    private String deliveryAdderss;
    private String deliveryNote;
    private String otherNote;
    /**
     * The discount, tax and total amounts are stored independently: no setter recomputes another,
     * so setting discountPercentage to 10 leaves discountAmount, amountAfterDiscount and
     * grandTotal unchanged.
     */
    private double discountPercentage;
    private double discountAmount;
    private double amountAfterDiscount;
    private double ItemTotal;
    /**
     * otherCharge is text while chargedAmount is the numeric amount, and the two are set
     * separately.
     */
    private String otherCharge;
    private double chargedAmount;
    private double taxPercentage;
    private double taxAmount;
    private double adjustment;
    private double roundOff;
    private double grandTotal;
    /**
     * createOn and ModifyOn hold epoch milliseconds from System.currentTimeMillis.
     */
    private long createOn;
    private String createBy;
    private long ModifyOn;
    private String MOdifyBy;
    private String isActive;
    /**
     * The three billing totals are separate stored values; see the constructor for how
     * totalAmountUnbilled starts.
     */
    private double totalAmountBilled;
    private double totalAmountShipped;
    private double totalAmountUnbilled;

    /**
     * Every String field is given a value here, so getters for fields that were never set return
     * an empty string rather than null, unless the Application values themselves are null.
     */
    public ChallanMaster() {
        this.id = 0;
        this.fYear = Application.FISCAL_YEAR;
        this.vchType = "";
        this.slNo = 0;
        this.perFix = "";
        this.voucherNo = "";
        this.longDate = 0;
        this.ledgerId = 0;
        this.ledgerName = "";
        this.orderNo = "";
        this.orderDate = "";
        this.name = "";
        this.address = "";
        this.phoneNo = "";
        this.billNo = "";
        this.billDate = "";
        this.convered = "";
        this.weight = "";
        this.pkt = 0;
        this.deliveryMode = "";
        this.deliveryAdderss = "";
        this.deliveryNote = "";
        this.otherNote = "";
        this.discountPercentage = 0;
        this.discountAmount = 0;
        this.amountAfterDiscount = 0;
        this.ItemTotal = 0;
        this.otherCharge = "";
        this.chargedAmount = 0;
        this.taxPercentage = 0;
        this.taxAmount = 0;
        this.adjustment = 0;
        this.roundOff = 0;
        this.grandTotal = 0;
        // The two currentTimeMillis calls are made separately, so createOn and ModifyOn can differ
        // by a millisecond on a fresh object.
        this.createOn = System.currentTimeMillis();
        this.createBy = Application.USERNAME;
        this.ModifyOn = System.currentTimeMillis();
        this.MOdifyBy = Application.USERNAME;
        this.isActive = "Y";

        this.totalAmountBilled = 0;
        this.totalAmountShipped = 0;

        // Computed once, from the two zeroes just assigned, so it starts at 0. Later calls to
        // setTotalAmountShipped(500) and setTotalAmountBilled(200) leave it at 0 until
        // setTotalAmountUnbilled(300) is called.
        this.totalAmountUnbilled = totalAmountShipped - totalAmountBilled;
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
     * Returns the stored value as last set, not shipped minus billed worked out on each call.
     */
    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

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

}
