/*
 * Plain holder for one ledger line: voucher type, a date held as a long, particulars, ledger id,
 * and separate debit and credit amounts. It has no behaviour beyond getters and setters.
 */
package px.peasx.models.pos;

public class PosLedgerModel {

    private String vchType = "";
    private long longdate = 0;
    private String particulars = "";
    private long ledgerId = 0;
    /**
     * Debit and credit are stored independently, both 0 by default; nothing here stops both from
     * being set on one line.
     */
    private double debit = 0;
    private double credit = 0;

    public PosLedgerModel() {

    }

    public long getLongdate() {
        return longdate;
    }

    public String getParticulars() {
        return particulars;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public String getVchType() {
        return vchType;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

}
