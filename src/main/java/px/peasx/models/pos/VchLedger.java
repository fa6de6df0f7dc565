/*
 * Holds one party's id, name, address and phone as plain properties with no column annotations;
 * each starts at 0 or empty text.
 */
package px.peasx.models.pos;

/**
 * A party that appears on vouchers of one type, with its address and phone (Vch_LedgerLoader).
 */
public class VchLedger {

    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * Address and phone start empty, so a party with no contact data returns empty text rather
     * than null.
     */
    private String ledgerAddress = "";
    private String ledgerPhone = "";

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerAddress(String ledgerAddress) {
        this.ledgerAddress = ledgerAddress;
    }

    public String getLedgerAddress() {
        return ledgerAddress;
    }

    public void setLedgerPhone(String ledgerPhone) {
        this.ledgerPhone = ledgerPhone;
    }

    public String getLedgerPhone() {
        return ledgerPhone;
    }
}
