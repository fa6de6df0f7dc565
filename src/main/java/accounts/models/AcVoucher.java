/*
 * Bean for an account voucher row: each setter's @Column names the column that a loader fills it
 * from, and the getters return the values for saving and display. A new object is already dated
 * now, active, in the current fiscal year, and stamped as created and modified now by the current
 * user, so a new voucher needs only its number, ledgers and amounts set. A loaded row overwrites
 * all of these defaults.
 */
package accounts.models;

import app.db.schema.Column;
import conf.Application;

/**
 * An account voucher (payment, receipt, journal, contra, debit or credit note): the AC_VOUCHER row
 * with the ledger names of the voucher views. TOTAL_COUNT is filled only by summary queries.
 */
public class AcVoucher {

    /**
     * Soft delete: IS_ACTIVE, MODIFY_BY, MODIFY_ON, then the row ID.
     */
    public static final String QUERY_DELETE = "UPDATE AC_VOUCHER SET IS_ACTIVE = ?, MODIFY_BY = ?, MODIFY_ON = ? WHERE ID = ?";

    /**
     * Zero until the row is saved or loaded.
     */
    private long id = 0;
    private long aeId = 0;
    /**
     * The voucher date in milliseconds, filled from the LONGDATE column, with the time of
     * construction as its default.
     */
    private long logdate = System.currentTimeMillis();
    private String prefix = "";
    /**
     * Read from Application.FISCAL_YEAR when the object is constructed, so a voucher built before
     * the year is switched keeps the earlier year.
     */
    private String fyear = Application.FISCAL_YEAR;
    /**
     * PREFIX, NUM and VCH_NO are separate columns; nothing in this class builds the voucher number
     * from the other two.
     */
    private int num = 0;
    private String voucherNo = "";
    private String voucherType = "";
    /**
     * Each side has both an id and a name, set on their own; changing the id does not update the
     * name.
     */
    private long dr_ledgerId = 0;
    private String dr_ledgerName = "";
    private long crLedgerId = 0;
    private String crLedgerName = "";
    private String particulars = "";
    private String notes = "";
    private double amount = 0;
    /**
     * The mode and the instrument number, date and bank are plain text; INST_DATE is a string,
     * unlike the millisecond dates.
     */
    private String mode = "";
    private String instNo = "";
    private String instDate = "";
    private String bankName = "";
    /**
     * The reference fields are stored as given; REF_DATE and REF_DUE_DATE are text, not
     * milliseconds.
     */
    private String refType = "";
    private String refNo = "";
    private String refDate = "";
    private double refAmount = 0;
    private String refDueDate = "";
    /**
     * No method here computes TAX_AMOUNT or TOTAL_AMOUNT from AMOUNT and TAX_PERCENTAGE; each
     * holds whatever its setter was given.
     */
    private long statutoryId = 0;
    private String taxName = "";
    private String taxType = "";
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double totalAmount = 0;
    /**
     * The create and modify stamps both start at construction time and the Application.USERNAME of
     * that moment; they change only when a caller sets them.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * "YES" while the voucher is live; QUERY_DELETE changes IS_ACTIVE and keeps the row.
     */
    private String isActive = "YES";

    /**
     * The annotations sit on the setters, so the column names are tied to the setters rather than
     * to the fields or getters.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "AE_ID")
    public void setAeId(long aeId) {
        this.aeId = aeId;
    }

    public long getAeId() {
        return aeId;
    }

    /**
     * The column is LONGDATE while the property is logdate; a query must use the column name.
     */
    @Column(name = "LONGDATE")
    public void setLogdate(long logdate) {
        this.logdate = logdate;
    }

    public long getLogdate() {
        return logdate;
    }

    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    @Column(name = "FYEAR")
    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    public String getFyear() {
        return fyear;
    }

    /**
     * NUM is an int, unlike the long ids.
     */
    @Column(name = "NUM")
    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    @Column(name = "VCH_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    @Column(name = "VCH_TYPE")
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucherType() {
        return voucherType;
    }

    @Column(name = "DR_LEDGER_ID")
    public void setDr_ledgerId(long dr_ledgerId) {
        this.dr_ledgerId = dr_ledgerId;
    }

    public long getDr_ledgerId() {
        return dr_ledgerId;
    }

    @Column(name = "DR_LEDGER_NAME")
    public void setDr_ledgerName(String dr_ledgerName) {
        this.dr_ledgerName = dr_ledgerName;
    }

    public String getDr_ledgerName() {
        return dr_ledgerName;
    }

    @Column(name = "CR_LEDGER_ID")
    public void setCrLedgerId(long crLedgerId) {
        this.crLedgerId = crLedgerId;
    }

    public long getCrLedgerId() {
        return crLedgerId;
    }

    @Column(name = "CR_LEDGER_NAME")
    public void setCrLedgerName(String crLedgerName) {
        this.crLedgerName = crLedgerName;
    }

    public String getCrLedgerName() {
        return crLedgerName;
    }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getParticulars() {
        return particulars;
    }

    @Column(name = "NOTES")
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * AMOUNT is one positive figure for the whole voucher; the debit and credit sides are told
     * apart by the ledger ids, not by sign.
     */
    @Column(name = "AMOUNT")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    @Column(name = "MODE")
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    @Column(name = "INST_NO")
    public void setInstNo(String instNo) {
        this.instNo = instNo;
    }

    public String getInstNo() {
        return instNo;
    }

    @Column(name = "INST_DATE")
    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    public String getInstDate() {
        return instDate;
    }

    @Column(name = "BANK_NAME")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    @Column(name = "REF_TYPE")
    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getRefType() {
        return refType;
    }

    @Column(name = "REF_NO")
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRefNo() {
        return refNo;
    }

    @Column(name = "REF_DATE")
    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public String getRefDate() {
        return refDate;
    }

    @Column(name = "REF_AMOUNT")
    public void setRefAmount(double refAmount) {
        this.refAmount = refAmount;
    }

    public double getRefAmount() {
        return refAmount;
    }

    @Column(name = "REF_DUE_DATE")
    public void setRefDueDate(String refDueDate) {
        this.refDueDate = refDueDate;
    }

    public String getRefDueDate() {
        return refDueDate;
    }

    @Column(name = "STATUTORY_ID")
    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    public long getStatutoryId() {
        return statutoryId;
    }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getTaxName() {
        return taxName;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxType() {
        return taxType;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    /**
     * Also stored as set; the class comment explains which queries fill it.
     */
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    /**
     * The same "YES" default as the AC_VOUCHER row uses for live vouchers.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }
}
