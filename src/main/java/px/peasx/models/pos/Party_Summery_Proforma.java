/*
 * Carries one per-ledger summary of proforma records, plus the two SQL strings that build such
 * summaries by grouping VIEW_PROFORMA_MASTER on LEDGER_ID and LEDGER_NAME. The fields and setters
 * hold one such result row once it has been read. No code here runs a query or reads a result set.
 */
package px.peasx.models.pos;

public class Party_Summery_Proforma {

    /**
     * Both query strings write the view name out themselves, so moving to another view means
     * editing them as well as this constant.
     */
    public static final String VIEW_NAME = "VIEW_PROFORMA_MASTER";

    /**
     * Whole-view form with no parameters. A ledger with rows dated 5, 7 and 9 yields FROM_DATE 5,
     * TO_DATE 9 and INVOICE 3, and an empty view yields no rows at all.
     */
    public static String QUERY_SELECT_ALL = "SELECT LEDGER_ID, "
            + "LEDGER_NAME, "
            + "MIN(LONGDATE) AS FROM_DATE, "
            + "MAX(LONGDATE) AS TO_DATE, "
            + "COUNT(ID) INVOICE, "
            + "SUM(GRAND_TOTAL) AS AMOUNT, "
            + "SUM(TOTAL_AMOUNT_BILLED) AS BILLED_AMOUNT , "
            + "SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, "
            + "SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + "SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + "SUM(TAX_AMOUNT) AS TAX_AMOUNT FROM VIEW_PROFORMA_MASTER GROUP BY LEDGER_ID, LEDGER_NAME";

    /**
     * Takes two bound values, lower bound then upper, and both are inclusive. With 100 and 200,
     * rows dated exactly 100 or 200 are counted, while a lower bound above the upper one matches
     * nothing.
     */
    public static String QUERY_SELECT_ALL_BY_DATEWISE = "SELECT LEDGER_ID, "
            + "LEDGER_NAME, "
            + "MIN(LONGDATE) AS FROM_DATE, "
            + "MAX(LONGDATE) AS TO_DATE, "
            + "COUNT(ID) INVOICE, "
            + "SUM(GRAND_TOTAL) AS AMOUNT, "
            + "SUM(TOTAL_AMOUNT_BILLED) AS BILLED_AMOUNT , "
            + "SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, "
            + "SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + "SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + "SUM(TAX_AMOUNT) AS TAX_AMOUNT FROM VIEW_PROFORMA_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME";

    /**
     * Fields a caller never sets keep these zero and empty-string defaults.
     */
    private long ledgerId = 0;
    private String ledgerName = "";
    private long fromDate = 0;
    private long toDate = 0;
    /**
     * The queries' INVOICE column is a COUNT(ID), which skips rows whose ID is null.
     */
    private int invoice = 0;
    private double billedAmount = 0;
    private double taxAmount = 0;
    private double chargedAmount = 0;
    private double DiscountAmount = 0;
    private double AdjustmentAmount = 0;
    /**
     * AMOUNT in the queries sums GRAND_TOTAL, while TOTAL_AMOUNT_BILLED arrives separately as
     * BILLED_AMOUNT.
     */
    private double amount = 0;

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
