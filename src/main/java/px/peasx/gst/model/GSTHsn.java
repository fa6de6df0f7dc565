/*
 * Holds one summary row for an HSN code: its description and unit, tax and cess rates, billed
 * quantity, voucher identifiers, an interstate flag, the taxable amount and the per-tax totals.
 * Each setter is tagged with @Column, which ties it to a column name, while the getters hand back
 * the stored values. Every field starts at zero or an empty string, so any column that is never
 * set reads back as that default.
 */
package px.peasx.gst.model;

import app.db.schema.Column;

public class GSTHsn {

    /**
     * The fields have no access modifier, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    long id = 0;
    String hsnCode = "";
    String hsnDescr = "";
    String unit = "";
    /**
     * Percentages are kept exactly as set. Unlike GSTPos, no getter here rounds.
     */
    double taxP = 0;
    double cessP = 0;
    /**
     * Held as an int, so a fractional billed quantity has to be turned into a whole number before
     * setQnty takes it.
     */
    int qnty = 0;
    String vchGroup = "";
    String vchType = "";
    String vchNo = "";
    /**
     * A text flag, not a boolean. No value is checked on set.
     */
    String isInterState = "";
    /**
     * Nothing in this class ties the totals to taxable times taxP, so, for example, a taxable of
     * 100 at 18 percent is not checked against the IGST or CGST and SGST amounts set here.
     */
    double taxable = 0;
    double igstTotal = 0;
    double sgstTotal = 0;
    double cgstTotal = 0;
    double cessTotal = 0;

    /**
     * The setter name does not match its column: it fills id from MASTER_ID.
     */
    @Column(name = "MASTER_ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "HSN_DESCRIPTION")
    public void setHsnDescr(String hsnDescr) {
        this.hsnDescr = hsnDescr;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessP(double cessP) {
        this.cessP = cessP;
    }

    @Column(name = "QNTY_BILLED")
    public void setQnty(int qnty) {
        this.qnty = qnty;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VOUCHER_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    @Column(name = "TAXABLE")
    public void setTaxable(double taxable) {
        this.taxable = taxable;
    }

    @Column(name = "IGST_TOTAL")
    public void setIgstTotal(double igstTotal) {
        this.igstTotal = igstTotal;
    }

    @Column(name = "CESS_TOTAL")
    public void setCessTotal(double cessTotal) {
        this.cessTotal = cessTotal;
    }

    @Column(name = "CGST_TOTAL")
    public void setCgstTotal(double cgstTotal) {
        this.cgstTotal = cgstTotal;
    }

    @Column(name = "SGST_TOTAL")
    public void setSgstTotal(double sgstTotal) {
        this.sgstTotal = sgstTotal;
    }

    // <-- Here goes the getters

    public long getId() {
        // Each getter returns its field as stored, so a null passed to a String setter comes back
        // as null rather than the empty-string default.
        return id;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getHsnDescr() {
        return hsnDescr;
    }

    public String getUnit() {
        return unit;
    }

    public double getTaxP() {
        return taxP;
    }

    public double getCessP() {
        return cessP;
    }

    public int getQnty() {
        return qnty;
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

    public String getIsInterState() {
        // Returns the raw text flag, so callers must compare strings instead of testing a boolean.
        return isInterState;
    }

    public double getTaxable() {
        return taxable;
    }

    public double getIgstTotal() {
        return igstTotal;
    }

    public double getCessTotal() {
        return cessTotal;
    }

    public double getCgstTotal() {
        return cgstTotal;
    }

    public double getSgstTotal() {
        return sgstTotal;
    }

}
