/*
 * Computes tax for one line of a voucher from an item total, a discount percentage and VAT,
 * integrated, state, central and cess rates. Callers set those inputs and then call
 * setCalculateTax, which writes taxableValue and reads it back to price each tax through
 * getCalculateTax and getCalculateCess. Results are held as doubles rounded to three decimals. The
 * class is marked @Deprecated, and unlike its neighbours its setters carry no @Column annotations.
 */
package px.peasx.models.pos;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Deprecated
public class InvVoucherTaxSummary {

    /**
     * Same view name string as InvVoucherTax.VIEW_NAME.
     */
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_TAX";
    private long id = 0;
    private long masterId = 0;
    private String vchType = "";
    private String taxIO = "";
    private double itemTotal = 0;
    private double discPercentage = 0;
    private double taxableValue = 0;
    private String taxType = "";
    private long statutoryId = 0;
    private long statutoryLedgerId = 0;
    private double vatRate = 0;
    private double itaxRate = 0;
    private double staxRate = 0;
    private double ctaxRate = 0;
    private double cessRate = 0;
    private double vatAmount = 0;
    private double itaxAmount = 0;
    private double staxAmount = 0;
    private double ctaxAmount = 0;
    private double cessAmount = 0;
    private double totalTax = 0;
    /**
     * Active flag is the word "YES", not "Y" as in InvVoucherPoints.
     */
    private String isActive = "YES";

    /**
     * Needs itemTotal, discPercentage and the rate fields set first, because it reads them through
     * the getters. It overwrites taxableValue and every amount field, so calling it twice on the
     * same inputs gives the same result.
     */
    public void setCalculateTax() {

        /* 1 - Get Taxable Value From All Items */
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        BigDecimal ONE_HUNDRED = new BigDecimal(100);
        BigDecimal __item_total = new BigDecimal(getItemTotal());
        BigDecimal __discPercentage = new BigDecimal(getDiscPercentage());
        // The discount fraction is computed exactly before it is applied. For example
        // 12.5 percent gives 0.125, and 200 − 200 × 0.125 = 175.
        BigDecimal __taxable = __item_total.subtract(__item_total.multiply(__discPercentage.divide(ONE_HUNDRED)));
        // Taxable value is narrowed to double here, and each tax below builds a new BigDecimal
        // from that double, so every tax is priced from the narrowed value.
        setTaxableValue(__taxable.doubleValue());

        /* 2 - Calculate Statutory Tax Values */
        BigDecimal va = getCalculateTax(new BigDecimal(getVatRate()), new BigDecimal(getTaxableValue()));
        BigDecimal ia = getCalculateTax(new BigDecimal(getItaxRate()), new BigDecimal(getTaxableValue()));
        BigDecimal sa = getCalculateTax(new BigDecimal(getStaxRate()), new BigDecimal(getTaxableValue()));
        BigDecimal ca = getCalculateTax(new BigDecimal(getCtaxRate()), new BigDecimal(getTaxableValue()));
        BigDecimal cess = getCalculateCess(new BigDecimal(getItaxRate()), new BigDecimal(getCessRate()), new BigDecimal(getTaxableValue()));
        // The total adds VAT, integrated tax and cess; the state and central amounts are computed
        // and stored but left out. With VAT 8.75, integrated 21 and cess 21, the total is 50.75.
        BigDecimal total = va.add(ia).add(cess);

        /* 3 - Set All Value Into This Object */
        setVatAmount(new Double(df.format(va)));
        setItaxAmount(new Double(df.format(ia)));
        setStaxAmount(new Double(df.format(sa)));
        setCtaxAmount(new Double(df.format(ca)));
        setCessAmount(new Double(df.format(cess)));
        setTotalTax(new Double(df.format(total)));

        // Writes the total to standard output on every call.
        System.out.println("CALCULATED TAX : " + getTotalTax());

    }

    /**
     * A zero rate returns 0 without dividing; the test compares as a double. Otherwise the value
     * is divided by 100 and rounded to three decimals, HALF_EVEN, before the rate is applied, so
     * finer digits are lost: a value of 175.0005 gives 1.750005, which rounds to 1.750.
     */
    public BigDecimal getCalculateTax(BigDecimal rate, BigDecimal value) {
        BigDecimal zero = new BigDecimal(0);
        BigDecimal ONE_HUNDRED = new BigDecimal(100);
        return rate.doubleValue() == 0 ? zero : rate.multiply(value.divide(ONE_HUNDRED, 3, RoundingMode.HALF_EVEN));
    }

    /**
     * The result is the cess rate applied to TaxableValue; the tax rate is not used.
     * For example a taxable value of 175 and a cess rate of 12 give 12 × 1.75 = 21.
     * The divisions have no scale, so a quotient that does not end throws
     * ArithmeticException.
     */
    public BigDecimal getCalculateCess(BigDecimal taxRate, BigDecimal cessRate, BigDecimal TaxableValue) {
        BigDecimal cess = new BigDecimal(0);
        BigDecimal ONE_HUNDRED = new BigDecimal(100);

        // A zero cess rate returns 0 before any division.
        if (cessRate.doubleValue() == 0) {
            return new BigDecimal(0);
        } else {
            cess = cessRate.multiply(TaxableValue.divide(ONE_HUNDRED));
            return cess;
        }
    }

    public long getId() {
        return id;
    }

    public String getVchType() {
        return vchType;
    }

    public long getMasterId() {
        return masterId;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public String getTaxType() {
        return taxType;
    }

    public long getStatutoryId() {
        return statutoryId;
    }

    public long getStatutoryLedgerId() {
        return statutoryLedgerId;
    }

    public double getVatRate() {
        return vatRate;
    }

    public double getItaxRate() {
        return itaxRate;
    }

    public double getStaxRate() {
        return staxRate;
    }

    public double getCtaxRate() {
        return ctaxRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getItaxAmount() {
        return itaxAmount;
    }

    public double getStaxAmount() {
        return staxAmount;
    }

    public double getCtaxAmount() {
        return ctaxAmount;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    public void setStatutoryLedgerId(long statutoryLedgerId) {
        this.statutoryLedgerId = statutoryLedgerId;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    public void setStaxRate(double staxRate) {
        this.staxRate = staxRate;
    }

    public void setCtaxRate(double ctaxRate) {
        this.ctaxRate = ctaxRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    public void setVatAmount(double vatAmount) {
        this.vatAmount = vatAmount;
    }

    public void setItaxAmount(double itaxAmount) {
        this.itaxAmount = itaxAmount;
    }

    public void setStaxAmount(double staxAmount) {
        this.staxAmount = staxAmount;
    }

    public void setCtaxAmount(double ctaxAmount) {
        this.ctaxAmount = ctaxAmount;
    }

    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
