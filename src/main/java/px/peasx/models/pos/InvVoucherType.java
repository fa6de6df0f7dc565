/*
 * Describes one voucher type stored in INV_VOUCHER_TYPES: its name, alias and group, numbering
 * settings (auto-numbering flag, start number, prefix, fiscal-year flag), the print name, and the
 * ledger ids postings use for the party, the main account, tax parts, extra charges, adjustments
 * and round-off. Static constants give the voucher type names as literal strings. Setters carry
 * @Column annotations for loading from the table, and the class holds no logic beyond storing
 * values.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

public class InvVoucherType {

    public static final String TABLE_NAME = "INV_VOUCHER_TYPES";
    /**
     * Values are literal text. Several put a space where the constant name has an underscore, such
     * as "SALE RETURN", and STOCK_JOURNAL uses a hyphen, while DRNOTE and CRNOTE have neither, so
     * a value cannot be derived from its constant name.
     */
    public static final String SALE = "SALE";
    public static final String SALE_RETURN = "SALE RETURN";
    public static final String PURCHASE = "PURCHASE";
    public static final String PURCHASE_RETURN = "PURCHASE RETURN";
    public static final String PROFORMA = "PROFORMA";
    public static final String CHALLAN = "CHALLAN";
    public static final String SALE_ORDER = "SALE ORDER";
    public static final String PURCHASE_ORDER = "PURCHASE ORDER";
    public static final String GRN = "GRN";
    public static final String PRODUCTION = "PRODUCTION";
    public static final String CONSUMPTION = "CONSUMPTION";
    public static final String DRNOTE = "DRNOTE";
    public static final String CRNOTE = "CRNOTE";
    public static final String STOCK_JOURNAL = "STOCK-JOURNAL";

    private long id = 0;
    /**
     * Names read "N/A" until the matching column is loaded.
     */
    private String voucherName = "N/A";
    private String aliasName = "N/A";
    private String groupName = "N/A";
    private long applyFrom = 0;
    /**
     * Auto-numbering is a "YES"-style string flag rather than a boolean; numbering starts from
     * startNumber, which defaults to 0.
     */
    private String autoNumbering = "YES";
    private int startNumber = 0;
    private String voucherPrefix = "";
    private String addFiscalYear = "";
    private String printName = "";
    private String description = "";
    /**
     * Party ledger defaults to ledger id 1, while every other ledger id defaults to 0, so a type
     * whose PARTY_LEDGER_ID is never set still points at ledger 1.
     */
    private long partyLedger = 1;
    private long ledgerId = 0;
    /**
     * A general tax ledger is kept apart from the separate integrated, central, state and cess
     * ledgers below.
     */
    private long taxLedgerId = 0;
    private long igstLedgerId = 0;
    private long cgstLedgerId = 0;
    private long sgstLedgerId = 0;
    private long cessLedgerId = 0;
    private long extraChargeLedgerId = 0;
    private long adjustmentLedgerId = 0;
    /**
     * The field name lacks the Id suffix, but its setter maps it to ROUND_OFF_LEDGER_ID.
     */
    private long roundOffLedger = 0;
    private String isActive = "YES";

    /**
     * An explicit no-argument constructor leaves every field at the defaults declared above.
     */
    public InvVoucherType() {
    }

    public long getId() {
        return id;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public String getAutoNumbering() {
        return autoNumbering;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public String getVoucherPrefix() {
        return voucherPrefix;
    }

    public String getAddFiscalYear() {
        return addFiscalYear;
    }

    public String getPrintName() {
        return printName;
    }

    public String getDescription() {
        return description;
    }

    public String getIsActive() {
        return isActive;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public long getIgstLedgerId() {
        return igstLedgerId;
    }

    public long getCgstLedgerId() {
        return cgstLedgerId;
    }

    public long getSgstLedgerId() {
        return sgstLedgerId;
    }

    public long getCessLedgerId() {
        return cessLedgerId;
    }

    public long getRoundOffLedger() {
        return roundOffLedger;
    }

    public long getExtraChargeLedgerId() {
        return extraChargeLedgerId;
    }

    public long getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "ALIAS_NAME")
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    @Column(name = "AUTO_NUMBERING")
    public void setAutoNumbering(String autoNumbering) {
        this.autoNumbering = autoNumbering;
    }

    @Column(name = "START_NO")
    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    @Column(name = "VOUCHER_PREFIX")
    public void setVoucherPrefix(String voucherPrefix) {
        this.voucherPrefix = voucherPrefix;
    }

    @Column(name = "ADD_FISCAL_YEAR")
    public void setAddFiscalYear(String addFiscalYear) {
        this.addFiscalYear = addFiscalYear;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "TAX_LEDGER_ID")
    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtraChargeLedgerId(long extraChargeLedgerId) {
        this.extraChargeLedgerId = extraChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedger(long roundOffLedger) {
        this.roundOffLedger = roundOffLedger;
    }

    public long getPartyLedger() {
        return partyLedger;
    }

    /**
     * PARTY_LEDGER_ID is loaded here; its getter sits just above, away from the other getters.
     */
    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedger(long partyLedger) {
        this.partyLedger = partyLedger;
    }

    @Column(name = "IGST_LEDGER_ID")
    public void setIgstLedgerId(long igstLedgerId) {
        this.igstLedgerId = igstLedgerId;
    }

    @Column(name = "CESS_LEDGER_ID")
    public void setCessLedgerId(long cessLedgerId) {
        this.cessLedgerId = cessLedgerId;
    }

    @Column(name = "SGST_LEDGER_ID")
    public void setSgstLedgerId(long sgstLedgerId) {
        this.sgstLedgerId = sgstLedgerId;
    }

    @Column(name = "CGST_LEDGER_ID")
    public void setCgstLedgerId(long cgstLedgerId) {
        this.cgstLedgerId = cgstLedgerId;
    }

}
