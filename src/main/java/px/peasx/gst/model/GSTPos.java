/*
 * Holds one voucher line's GST data: voucher identity, party ledger, invoice and taxable values,
 * tax rates and amounts, state details and flags. Its setters are tagged with @Column names. Every
 * double getter except getApplPercent rounds the stored value to two decimals on each read, while
 * the field itself keeps the raw value. GSTR3b_4 reads the GSTIN, the inter-state flag, the
 * integrated tax amount and the cess amount to build its credit totals.
 */
package px.peasx.gst.model;

import app.db.schema.Column;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GSTPos {

    /**
     * Matches a 15-character identifier made of two digits, five uppercase letters, four digits
     * and one letter. These are followed by one character from 1-9 or A-Z, a literal Z, then one
     * digit or uppercase letter.
     */
    public final static String GSTN_REGEX = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$";

    private long masterId = 0;

    /**
     * String fields default to "" rather than null, so callers such as GSTR3b_4 can call isEmpty
     * and contains on a fresh object.
     */
    private String vchGroup = "";
    private String vchType = "";
    private String vchNo = "";
    private long longDate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private double invoiceValue = 0;
    private double itemTotal = 0;

    private double itaxRate = 0;
    private double applPercent = 0;
    private double staxRate = 0;
    private double ctaxRate = 0;
    private double cessRate = 0;

    private double itaxAmount = 0;
    private double staxAmount = 0;
    private double ctaxAmount = 0;
    private double cessAmount = 0;
    private double totalTax = 0;

    private int stateCode = 0;
    private String state = "";
    private String placeOfSupply = "";
    /**
     * Defaults to N, while the other flag strings start empty.
     */
    private String isGSTRcm = "N";
    /**
     * GSTR3b_4 treats any value containing Y as inter-state.
     */
    private String isInterState = "";
    private String isRegistered = "";
    private String gstin = "";

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VOURCHER_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VOUCHER_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "INVOICE_VALUE")
    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    @Column(name = "TAXABLE")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * The INTEGRATED_TAX column feeds the rate. The amount comes through setItaxAmount from
     * IGST_TOTAL.
     */
    @Column(name = "INTEGRATED_TAX")
    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    public void setApplPercent(double applPercent) {
        this.applPercent = applPercent;
    }

    public void setStaxRate(double staxRate) {
        this.staxRate = staxRate;
    }

    public void setCtaxRate(double ctaxRate) {
        this.ctaxRate = ctaxRate;
    }

    @Column(name = "CESS")
    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    @Column(name = "IGST_TOTAL")
    public void setItaxAmount(double itaxAmount) {
        this.itaxAmount = itaxAmount;
    }

    public void setStaxAmount(double staxAmount) {
        this.staxAmount = staxAmount;
    }

    public void setCtaxAmount(double ctaxAmount) {
        this.ctaxAmount = ctaxAmount;
    }

    @Column(name = "CESS_TOTAL")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public void setPlaceOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    @Column(name = "GST_REGISTERED")
    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    @Column(name = "GSTN")
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    public long getMasterId() {
        return masterId;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public double getInvoiceValue() {
        // new BigDecimal(double) takes the exact binary value, so a stored 2.675, really just
        // below it, rounds to 2.67 rather than 2.68. A NaN or infinite value makes the constructor
        // throw NumberFormatException.
        return new BigDecimal(invoiceValue).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItemTotal() {
        return new BigDecimal(itemTotal).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItaxRate() {
        return new BigDecimal(itaxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getApplPercent() {
        // Returned raw, without the two-decimal rounding the other double getters apply.
        return applPercent;
    }

    public double getStaxRate() {
        return new BigDecimal(staxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCtaxRate() {
        return new BigDecimal(ctaxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCessRate() {
        return new BigDecimal(cessRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItaxAmount() {
        // GSTR3b_4 adds this to its IGST or its local total, depending on the inter-state flag.
        return new BigDecimal(itaxAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getStaxAmount() {
        return new BigDecimal(staxAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCtaxAmount() {
        return new BigDecimal(ctaxAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCessAmount() {
        // GSTR3b_4 sums this for every purchase that has a GSTIN.
        return new BigDecimal(cessAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getTotalTax() {
        return new BigDecimal(totalTax).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getState() {
        return state;
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public String getIsInterState() {
        return isInterState;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getGstin() {
        // An empty GSTIN makes GSTR3b_4 skip the purchase.
        return gstin;
    }

    public String getIsGSTRcm() {
        return isGSTRcm;
    }

}
