/*
 * Bean for one ADDRESS_BOOK row keyed by LEDGER_ID: the setters carry the column names that a
 * loader maps by, and every field starts empty or 0.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * The address and phone of a ledger (ADDRESS_BOOK row).
 */
public class Address_Book {

    /**
     * Stays 0 until set, so a fresh object points at no ledger.
     */
    private long ledgerId = 0;
    private String address = "";
    private String phoneNo = "";

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
