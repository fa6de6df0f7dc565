/*
 * Bean for one ledger posting: each setter's @Column names the view column that a loader fills it
 * from. A posting carries separate DEBIT and CREDIT amounts rather than one signed figure. A new
 * object has date 0 and is active, unlike AcVoucher, which dates itself at construction.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * One posting of a ledger (a LEDGER_ACCOUNT row as VIEW_LEDGER_ACCOUNT shows it).
 */
public class Accounts {

    private long id = 0;
    /**
     * Stays 0 until a row sets it; nothing here stamps the current time.
     */
    private long longdate = 0;
    private String particulars = "";
    private String note = "";
    /**
     * The voucher type and number together tie the posting to its voucher; AcUpdater and
     * Ledgers_Updater find postings by this pair.
     */
    private String voucherType = "";
    private String voucherNo = "";
    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * Ledgers_Updater.delete writes 0 into both amounts and sets IS_ACTIVE to "NO", so a voided
     * posting can be read back with zero amounts.
     */
    private double debit = 0;
    private double credit = 0;
    private String isActive = "YES";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getParticulars() {
        return particulars;
    }

    @Column(name = "NOTE")
    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * The column names VOUCHER_TYPE and VOUCHER_NO differ from AcVoucher's VCH_TYPE and VCH_NO.
     */
    @Column(name = "VOUCHER_TYPE")
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucherType() {
        return voucherType;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getDebit() {
        return debit;
    }

    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getCredit() {
        return credit;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }
}
