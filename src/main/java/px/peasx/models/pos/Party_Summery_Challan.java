/*
 * Summarises challan vouchers per party ledger from VIEW_CHALLAN_MASTER. Two SQL strings group
 * rows by ledger id and name and return the first and last LONGDATE, a row count and sums of the
 * amount columns, one over all rows and one over a date range. Each result row fits the fields of
 * one instance, set through plain setters that carry no @Column annotations.
 */
package px.peasx.models.pos;

public class Party_Summery_Challan {

    public static final String VIEW_NAME = "VIEW_CHALLAN_MASTER";
    /**
     * AMOUNT sums GRAND_TOTAL and BILLED_AMOUNT sums TOTAL_AMOUNT_BILLED; INVOICE is COUNT(ID),
     * which counts rows whose ID is not null.
     */
    public static String QUERY_SELECT_ALL = "SELECT LEDGER_ID, LEDGER_NAME, MIN(LONGDATE) AS FROM_DATE, MAX(LONGDATE) AS TO_DATE, COUNT(ID) INVOICE, SUM(GRAND_TOTAL) AS AMOUNT, SUM(TOTAL_AMOUNT_BILLED) AS BILLED_AMOUNT , SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, SUM(ADJUSTMENT) AS ADJUSTMENT, SUM(TAX_AMOUNT) AS TAX_AMOUNT FROM "
            + VIEW_NAME + " GROUP BY LEDGER_ID, LEDGER_NAME";

    /**
     * Takes two parameters, the start bound first and the end bound second, both inclusive:
     * binding 1000 and 2000 keeps rows with LONGDATE from 1000 through 2000.
     */
    public static String QUERY_SELECT_ALL_BY_DATEWISE = "SELECT LEDGER_ID, LEDGER_NAME, MIN(LONGDATE) AS FROM_DATE, MAX(LONGDATE) AS TO_DATE, COUNT(ID) INVOICE, SUM(GRAND_TOTAL) AS AMOUNT, SUM(TOTAL_AMOUNT_BILLED) AS BILLED_AMOUNT , SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, SUM(ADJUSTMENT) AS ADJUSTMENT, SUM(TAX_AMOUNT) AS TAX_AMOUNT FROM "
            + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME";

    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * fromDate and toDate hold the MIN and MAX LONGDATE of the grouped rows, in whatever long form
     * LONGDATE is stored.
     */
    private long fromDate = 0;
    private long toDate = 0;
    /**
     * Holds the COUNT(ID) of a ledger's challan rows.
     */
    private int invoice = 0;
    private double billedAmount = 0;
    private double taxAmount = 0;
    private double chargedAmount = 0;
    /**
     * The two capitalised fields are read through getDiscountAmount and getAdjustmentAmount; the
     * queries alias those sums DISCOUNT_AMOUNT and ADJUSTMENT.
     */
    private double DiscountAmount = 0;
    private double AdjustmentAmount = 0;
    private double amount = 0;

    public Party_Summery_Challan() {
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public long getFromDate() {
        return fromDate;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public double getAdjustmentAmount() {
        return AdjustmentAmount;
    }

    public void setAdjustmentAmount(double AdjustmentAmount) {
        this.AdjustmentAmount = AdjustmentAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

}
