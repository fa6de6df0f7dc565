/*
 * Bean that gathers a ledger's columns from three tables: the setters carry the column names, so a
 * loader fills whichever columns a query returns and the rest keep their defaults. The defaults
 * describe a new plain ledger: inventory, GST and cost center flags "NO", side "Dr" with zero
 * totals, the three ledger-master and sale flags "YES", and stamped as created and modified now by
 * the current user. Totals, balance and side are stored as given; no method here recalculates them
 * from debit and credit.
 */
package accounts.models;

import app.db.schema.Column;
import conf.Application;

/**
 * A ledger: its LEDGER_MASTER row, its LEDGER_DETAIL row (totals, limits, flags) and its
 * ADDRESS_BOOK row (address, GST and membership data), as the ledger views show them together.
 * LEDGER_TYPE is written as a number (LedgerUpdate binds it with setInt) but the sale view compares
 * it with 'C', so it is not read back from rows.
 */
public class Ledgers {

    /**
     * Zero for a ledger not yet saved; DefaultLedgers fixes ids 2 and 3 for the sale and purchase
     * accounts.
     */
    private long id = 0;
    /**
     * The name and the alias are separate columns; nothing here checks either one for blanks or
     * duplicates.
     */
    private String ledgerName = "";
    private String ledgerAlias = "";
    /**
     * The parent and child group ids each point at a group; GROUP_NAME and NATURE are loaded
     * beside them and are not derived here.
     */
    private long parentGroupId = 0;
    private long childGroupId = 0;
    private String groupName = "";
    private String nature = "";
    /**
     * Taken from the clock and Application.USERNAME when the object is built; a loaded row
     * overwrites them.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * The flags are the strings "YES" and "NO", not booleans, so any comparison must use the same
     * spelling.
     */
    private String inventoryValue = "NO";
    private int ledgerType = 0;
    private String gstApplicable = "NO";
    private String costCenter = "NO";
    private double taxRate = 0;
    private double interestRate = 0;
    /**
     * Filled from TOTAL_DEBIT and TOTAL_CREDIT. Ledgers_Updater.delete recounts the totals in
     * LEDGER_DETAIL, not in this object, so a ledger loaded before such a delete keeps its old
     * totals until it is loaded again.
     */
    private double debit = 0;
    private double credit = 0;
    /**
     * The side and the balance are two columns, each set on its own; nothing here keeps them in
     * step with debit and credit.
     */
    private String crdr = "Dr";
    private double balance = 0;
    /**
     * Defaults to 0; no method here checks postings against it.
     */
    private double credit_limit = 0;
    /**
     * These three flags default to "YES" for a new ledger; only the code that reads them decides
     * what they do.
     */
    private String can_edit_from_ledger_master = "YES";
    private String show_in_ledger_master = "YES";
    private String show_in_sale = "YES";
    private String contactPerson = "";
    /**
     * Address and contact fields are free text that defaults to empty; zip and phone are strings,
     * so leading zeros are kept.
     */
    private String address = "";
    private String state = "";
    private String city = "";
    private String zip = "";
    private String phoneNo = "";
    private String email = "";
    /**
     * GSTN, PAN, sales tax, CST and licence numbers are stored as text, with no format check here.
     */
    private String gstn = "";
    private String panItNo = "";
    private String salesTaxNo = "";
    private String cstNo = "";
    private String licenseNo = "";
    private String gstRegType = "";
    /**
     * An int, so a code written with a leading zero is held without it: "07" becomes 7.
     */
    private int stateCode = 0;
    private String locality = "";
    private String area = "";
    private String route = "";
    private String customerType = "";
    /**
     * Membership number and type are text; the issue and expiry dates are millisecond longs
     * defaulting to 0, and the amount is a double.
     */
    private String memberNo = "";
    private String memberType = "";
    private long bDay = 0;
    private long aDay = 0;
    private long membershipIssued = 0;
    private long membershipExpiry = 0;
    private double membershipAmount = 0;
    /**
     * POINTS is a whole-number count; POINTS_DIVDER is a double, kept under the spelling of its
     * column.
     */
    private long points = 0;
    private double pointsDivder = 0;
    private String referBy = "";
    /**
     * Both default to 0, not to the current time as CREATE_ON and MODIFY_ON do.
     */
    private long longdate = 0;
    private long converted_date = 0;

    /**
     * As in the other beans, the annotation sits on the setter; a property whose setter has no
     * annotation is not filled from rows.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    @Column(name = "PARENT_GROUP_ID")
    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    @Column(name = "CHILD_GROUP_ID")
    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    public long getChildGroupId() {
        return childGroupId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNature() {
        return nature;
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

    @Column(name = "INVENTORY_VALUE")
    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    public String getInventoryValue() {
        return inventoryValue;
    }

    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    @Column(name = "GST_APPLICABLE")
    public void setGstApplicable(String gstApplicable) {
        this.gstApplicable = gstApplicable;
    }

    public String getGstApplicable() {
        return gstApplicable;
    }

    @Column(name = "COST_CENTER")
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCostCenter() {
        return costCenter;
    }

    @Column(name = "TAX_RATE")
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    @Column(name = "INTEREST_RATE")
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    /**
     * The property debit maps to TOTAL_DEBIT, not to a DEBIT column as it does in Accounts.
     */
    @Column(name = "TOTAL_DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getDebit() {
        return debit;
    }

    /**
     * Likewise credit maps to TOTAL_CREDIT.
     */
    @Column(name = "TOTAL_CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getCredit() {
        return credit;
    }

    /**
     * Takes the side as text; the default is "Dr".
     */
    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    public String getCrdr() {
        return crdr;
    }

    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    @Column(name = "CREDIT_LIMIT")
    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    public double getCredit_limit() {
        return credit_limit;
    }

    @Column(name = "CAN_EDIT_FROM_LEDGER_MASTER")
    public void setCan_edit_from_ledger_master(String can_edit_from_ledger_master) {
        this.can_edit_from_ledger_master = can_edit_from_ledger_master;
    }

    public String getCan_edit_from_ledger_master() {
        return can_edit_from_ledger_master;
    }

    @Column(name = "SHOW_IN_LEDGER_MASTER")
    public void setShow_in_ledger_master(String show_in_ledger_master) {
        this.show_in_ledger_master = show_in_ledger_master;
    }

    public String getShow_in_ledger_master() {
        return show_in_ledger_master;
    }

    @Column(name = "SHOW_IN_SALE")
    public void setShow_in_sale(String show_in_sale) {
        this.show_in_sale = show_in_sale;
    }

    public String getShow_in_sale() {
        return show_in_sale;
    }

    @Column(name = "CONTACT_PERSON")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "PAN_IT_NO")
    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public String getPanItNo() {
        return panItNo;
    }

    @Column(name = "SALES_TAX_NO")
    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    /**
     * The property is spelled licenseNo, but the column is LICENCE_NO; a query must use the
     * column's spelling.
     */
    @Column(name = "LICENCE_NO")
    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    @Column(name = "GST_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    public String getGstRegType() {
        return gstRegType;
    }

    /**
     * The int setter means a loader must supply a number for STATE_CODE.
     */
    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    @Column(name = "LOCALITY")
    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLocality() {
        return locality;
    }

    @Column(name = "AREA")
    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    @Column(name = "ROUTE")
    public void setRoute(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }

    @Column(name = "CUSTOMER_TYPE")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    @Column(name = "MEMBER_NO")
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    @Column(name = "MEMBER_TYPE")
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberType() {
        return memberType;
    }

    /**
     * The setters setbDay and setaDay keep a lower-case letter after "set"; code that derives
     * property names from setters must match that spelling.
     */
    @Column(name = "B_DAY")
    public void setbDay(long bDay) {
        this.bDay = bDay;
    }

    public long getbDay() {
        return bDay;
    }

    @Column(name = "A_DAY")
    public void setaDay(long aDay) {
        this.aDay = aDay;
    }

    public long getaDay() {
        return aDay;
    }

    @Column(name = "MEMBERSHIP_ISSUED")
    public void setMembershipIssued(long membershipIssued) {
        this.membershipIssued = membershipIssued;
    }

    public long getMembershipIssued() {
        return membershipIssued;
    }

    @Column(name = "MEMBERSHIP_EXPIRY")
    public void setMembershipExpiry(long membershipExpiry) {
        this.membershipExpiry = membershipExpiry;
    }

    public long getMembershipExpiry() {
        return membershipExpiry;
    }

    @Column(name = "MEMBERSHIP_AMOUNT")
    public void setMembershipAmount(double membershipAmount) {
        this.membershipAmount = membershipAmount;
    }

    public double getMembershipAmount() {
        return membershipAmount;
    }

    @Column(name = "POINTS")
    public void setPoints(long points) {
        this.points = points;
    }

    public long getPoints() {
        return points;
    }

    /**
     * The column name keeps the spelling POINTS_DIVDER.
     */
    @Column(name = "POINTS_DIVDER")
    public void setPointsDivder(double pointsDivder) {
        this.pointsDivder = pointsDivder;
    }

    public double getPointsDivder() {
        return pointsDivder;
    }

    @Column(name = "REFER_BY")
    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public String getReferBy() {
        return referBy;
    }

    /**
     * LONGDATE here is a ledger column of its own, separate from CREATE_ON.
     */
    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getLongdate() {
        return longdate;
    }

    /**
     * Stays 0 until a row or a caller sets it.
     */
    @Column(name = "CONVERTED_DATE")
    public void setConverted_date(long converted_date) {
        this.converted_date = converted_date;
    }

    public long getConverted_date() {
        return converted_date;
    }
}
