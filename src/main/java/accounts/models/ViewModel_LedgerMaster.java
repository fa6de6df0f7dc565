/*
 * Copies a ledger's name, group, address and phone into final fields once, at construction, for
 * the party reports to read; later changes to the Ledgers object are not reflected here.
 */
package accounts.models;

/**
 * What the party reports print about a ledger: its name, group, address and phone.
 */
public class ViewModel_LedgerMaster {

    private final String ledgerName;
    private final String groupName;
    private final String address;
    private final String phone;

    /**
     * Each getter is read once here, so a null ledger throws at this point.
     */
    public ViewModel_LedgerMaster(Ledgers ledger) {
        this.ledgerName = ledger.getLedgerName();
        this.groupName = ledger.getGroupName();
        this.address = ledger.getAddress();
        this.phone = ledger.getPhoneNo();
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
