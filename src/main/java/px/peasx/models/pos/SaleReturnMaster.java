/*
 * Holds one sale return read from VIEW_SALE_RETURN_MASTER, together with the SQL texts run against
 * that view. The list queries return whole rows newest first, and ID breaks ties within one
 * LONGDATE. The count and sum queries return a single TOTAL column. Each query filters on an
 * inclusive LONGDATE range, a LEDGER_ID, or both, and its placeholders must be bound in the order
 * they appear in the text. Rows are filled through the setters marked with @Column.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * Row model for one sale return as read from VIEW_SALE_RETURN_MASTER, with the queries on that view.
 */
public class SaleReturnMaster {

    /**
     * Every query below is built from this name when the class loads, so renaming the view means
     * changing only this constant.
     */
    public static final String VIEW_NAME = "VIEW_SALE_RETURN_MASTER";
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
     * Counts and sums come back as TOTAL; a sum over no rows is NULL, read as 0.
     */
    public static final String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Binding order: ledger id, then from and to.
     */
    public static final String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * Takes only a ledger id and counts that ledger's returns over all dates.
     */
    public static final String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ?";
    /**
     * Adds up GRAND_TOTAL of each return in the range; binding order is from, then to.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * Binding order: ledger id, from, to, as in the matching count query.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM "
            + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    /**
     * Sums one ledger's returns over all dates, with the ledger id as its only parameter.
     */
    public static final String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ?";

    /**
     * Fields start at zero or empty text, so an instance that no row has filled reports those
     * values rather than null.
     */
    private long id = 0;
    private String voucherNo = "";
    /**
     * Compared against the from and to values in the date queries, so those bounds must use the
     * same encoding as this column.
     */
    private long longDate = 0;
    private String ledgerName = "";
    private String billNo = "";
    private String billDate = "";
    private double totalAmountBilled = 0;
    private double itemTotal = 0;
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double chargedAmount = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    /**
     * The figure that the SUM queries add up for each matching return.
     */
    private double grandTotal = 0;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLongDate() {
        return longDate;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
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

    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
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

    @Column(name = "CHARGED_AMOUNT")
    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getChargedAmount() {
        return chargedAmount;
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

    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }
}
