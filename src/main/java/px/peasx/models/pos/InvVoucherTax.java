/*
 * Carries the tax figures for one voucher master as read from VIEW_INV_VOUCHER_TAX: tax type,
 * statutory id, integrated tax, VAT and cess rates, totals and tax amounts, filled through
 * @Column-annotated setters. Several getters derive values instead of returning a field. Central
 * and state tax amounts and rates are each half of the integrated ones, the discount is rebuilt
 * from percentage and total, and the tax total adds integrated tax and VAT.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InvVoucherTax {

    /**
     * Same view name as InvVoucherTaxSummary.VIEW_NAME.
     */
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_TAX";

    private long masterId = 0;
    private String taxType = "";
    private long statutoryId = 0;
    private double itaxRate = 0;
    private double cessRate = 0;
    private double vatRate = 0;
    private double totalAmount = 0;
    private double disPercentage = 0;
    private double discount = 0;
    private double taxableValue = 0;
    private double iTax = 0;
    private double cess = 0;
    private double vat = 0;

    long ledgerId = 0;
    String ledgerName = "";
    int stateCode = 0;
    String state = "";

    public long getMasterId() {
        return masterId;
    }

    public String getTaxType() {
        return taxType;
    }

    public long getStatutoryId() {
        return statutoryId;
    }

    public double getItaxRate() {
        return itaxRate;
    }

    public double getVatRate() {
        return vatRate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDisPercentage() {
        return disPercentage;
    }

    /**
     * Rebuilds the discount from disPercentage and totalAmount instead of returning the value
     * given to setDiscount. The percentage is divided by 100 to six decimals with HALF_EVEN
     * rounding, then multiplied by the total; 12.5 percent of 200 gives 0.125000 × 200 = 25.
     * Because new BigDecimal(double) keeps the exact binary value, the six-decimal rounding is
     * applied to that exact value.
     */
    public double getDiscount() {
        BigDecimal disc = new BigDecimal(disPercentage);
        BigDecimal pVal = new BigDecimal(totalAmount);
        BigDecimal amount = disc.divide(new BigDecimal(100), 6, RoundingMode.HALF_EVEN).multiply(pVal);
        return amount.doubleValue();
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public double getiTax() {
        return iTax;
    }

    public double getVat() {
        return vat;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "STATUTORY_ID")
    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    @Column(name = "INTEGRATED_TAX")
    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    @Column(name = "VAT")
    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDisPercentage(double disPercentage) {
        this.disPercentage = disPercentage;
    }

    @Column(name = "DISCOUNT")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Column(name = "TAXABLE")
    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    @Column(name = "IGST_TOTAL")
    public void setiTax(double iTax) {
        this.iTax = iTax;
    }

    @Column(name = "VAT_TOTAL")
    public void setVat(double vat) {
        this.vat = vat;
    }

    /**
     * Half of the integrated tax amount, so an iTax of 18 gives 9 here and 9 from getcTax, and the
     * two add back to iTax.
     */
    public double getsTax() {
        return getiTax() / 2;
    }

    public double getcTax() {
        return getiTax() / 2;
    }

    /**
     * Rates split the same way: an itaxRate of 18 gives 9 for both getStaxRate and getCtaxRate.
     */
    public double getStaxRate() {
        return getItaxRate() / 2;
    }

    public double getCtaxRate() {
        return getItaxRate() / 2;
    }

    /**
     * Adds only the integrated tax and VAT amounts; cess is not part of this total.
     */
    public double getTaxTotal() {
        return iTax + vat;
    }

    public double getCessRate() {
        return cessRate;
    }

    public double getCess() {
        return cess;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

}
