/*
 * Holds one inventory scheme row: which item, pricing and party ledger it applies to, its price
 * with and without tax, percentage and amount discounts, its validity window, audit fields and an
 * active flag, plus item name, code, batch, MRP and tax and cess rates. Every setter carries
 * @Column with a database column name, while getters carry none, so the column link sits on the
 * write side only. The class does no checks or arithmetic. Values pass through exactly as set.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvSchemes {
    /**
     * Table names kept as constants for callers; nothing in this class reads them.
     */
    public static final String TBL_INVENTORY_SCHEME_MASTER = "INVENTORY_SCHEME_MASTER";
    public static final String TBL_INVENTORY_SCHEMES = "INVENTORY_SCHEMES";

    /* Models */
    long id = 0, schemeId = 0, invId = 0, pricingId = 0, partyLedgerId = 0;
    /**
     * discP and discA are separate fields; neither is derived from the other or from the prices
     * here.
     */
    double priceWithTax = 0, priceWithoutTax = 0, discP = 0, discA = 0;
    /**
     * Kept as plain long values; no unit or check is applied to them, and nothing compares
     * applyFrom with validTill.
     */
    long applyFrom = 0, validTill = 0;
    long createOn = 0, createBy = 0, modifyOn = 0, modifyBy = 0;
    /**
     * Starts as the string YES rather than a boolean, and setIsActive takes any string unchanged.
     */
    String isActive = "YES";

    /**
     * Item and rate fields sit beside the scheme fields so one object can carry both.
     */
    String schemeName = "";
    String itemName = "", itemCode = "", batchNo = "";
    /**
     * taxP and cessP are kept apart here, not summed.
     */
    double mrp = 0, taxP = 0, cessP = 0;

    public long getId() {
        return id;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public long getInvId() {
        return invId;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getPartyLedgerId() {
        return partyLedgerId;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public double getDiscP() {
        return discP;
    }

    public double getDiscA() {
        return discA;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public long getValidTill() {
        return validTill;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "SCHEME_ID")
    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    @Column(name = "SCHEME_NAME")
    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedgerId(long partyLedgerId) {
        this.partyLedgerId = partyLedgerId;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    @Column(name = "DISC_P")
    public void setDiscP(double discP) {
        this.discP = discP;
    }

    @Column(name = "DISC_A")
    public void setDiscA(double discA) {
        this.discA = discA;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Maps to a column named NAME, not one carrying an ITEM prefix.
     */
    @Column(name = "NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Maps to a column named CODE.
     */
    @Column(name = "CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    /**
     * TAX_PERCENTAGE maps to taxP; like the other setters it stores the value without range
     * checks.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessP(double cessP) {
        this.cessP = cessP;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public double getMrp() {
        return mrp;
    }

    public double getTaxP() {
        return taxP;
    }

    public double getCessP() {
        return cessP;
    }

}
