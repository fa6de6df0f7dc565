/*
 * Holds one customer loyalty record and the SQL used to deactivate one. Each setter carries a
 * Column annotation naming its database column, while the getters carry none. The constructor
 * gives every field a default: zero for amounts and dates, empty strings for text, point
 * configuration 1, active flag "Y", and creation and modification stamps from the current time and
 * Application.USERNAME. Deactivation goes through QUERY_DELETE against TABLE_NAME, which keeps the
 * row.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import conf.Application;

public class CustomerMaster {

    /**
     * QUERY_DELETE writes to TABLE_NAME, not to the view named below.
     */
    public static final String TABLE_NAME = "CUSTOMER_MASTER";
    public static final String VIEW_NAME = "VIEW_CUSTOMER_MASTER";

    /**
     * The row stays in place and only its flag and audit columns change. Parameters are bound in
     * order as the new IS_ACTIVE value, the modifier name, the modification time in epoch
     * milliseconds like createOn, and the ID of the row to change.
     */
    public static String QUERY_DELETE = "UPDATE "
            + TABLE_NAME
            + " SET IS_ACTIVE = ?, MODIFY_BY = ? , MODIFY_ON = ? WHERE ID = ? ";

    private long id;
    private long ledgerId;
    private String custCode;
    private String custName;
    private String custPhone;
    /**
     * totalPoint, redeemPoint and balancePoint are stored independently. After setTotalPoint(100)
     * and setRedeemPoint(30), balancePoint stays at whatever was last set (0 by default), not 70.
     */
    private double totalPoint;
    private double redeemPoint;
    private double balancePoint;
    private double totalValue;
    private double totalDiscount;
    /**
     * Dates here are epoch-millisecond longs that default to 0 until set.
     */
    private long lastRedeemDate;
    private double lastRedeemPoint;
    /**
     * Starts at 1 in the constructor, matching the fallback in getPointConfigId.
     */
    private long pointConfigId;
    private long dateOfBirth;
    private long dateofAnn;
    private long lsatVisitDate;
    /**
     * isMember starts as an empty string, while isActive starts as "Y".
     */
    private String isMember;
    private String memberType;
    private String isActive;
    private long createOn;
    private String createBy;
    private String modifyBy;
    private long modifyOn;

    public CustomerMaster() {
        this.id = 0;
        this.ledgerId = 0;
        this.custCode = "";
        this.custName = "";
        this.custPhone = "";
        this.totalPoint = 0;
        this.redeemPoint = 0;
        this.balancePoint = 0;
        this.totalValue = 0;
        this.totalDiscount = 0;
        this.lastRedeemDate = 0;
        this.lastRedeemPoint = 0;
        this.pointConfigId = 1;
        this.dateOfBirth = 0;
        this.dateofAnn = 0;
        this.lsatVisitDate = 0;
        this.isMember = "";
        this.memberType = "";
        this.isActive = "Y";
        this.createOn = System.currentTimeMillis();
        this.createBy = Application.USERNAME;
        this.modifyBy = Application.USERNAME;
        this.modifyOn = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    /**
     * Only the setters carry Column annotations; the getters carry none.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getCustCode() {
        return custCode;
    }

    @Column(name = "CUST_CODE")
    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    @Column(name = "CUST_NAME")
    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    @Column(name = "CUST_PHONE")
    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public double getTotalPoint() {
        return totalPoint;
    }

    @Column(name = "TOTAL_POINT")
    public void setTotalPoint(double totalPoint) {
        this.totalPoint = totalPoint;
    }

    public double getRedeemPoint() {
        return redeemPoint;
    }

    @Column(name = "REDEEM_POINT")
    public void setRedeemPoint(double redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public double getBalancePoint() {
        return balancePoint;
    }

    @Column(name = "BALANCE_POINT")
    public void setBalancePoint(double balancePoint) {
        this.balancePoint = balancePoint;
    }

    public double getTotalValue() {
        return totalValue;
    }

    @Column(name = "TOTAL_VALUE")
    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    @Column(name = "TOTAL_DISCOUNT")
    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public long getLastRedeemDate() {
        return lastRedeemDate;
    }

    @Column(name = "LAST_REDEEM_DATE")
    public void setLastRedeemDate(long lastRedeemDate) {
        this.lastRedeemDate = lastRedeemDate;
    }

    public double getLastRedeemPoint() {
        return lastRedeemPoint;
    }

    @Column(name = "LAST_REDEEM_POINT")
    public void setLastRedeemPoint(double lastRedeemPoint) {
        this.lastRedeemPoint = lastRedeemPoint;
    }

    // An unset (zero) config id falls back to config 1
    public long getPointConfigId() {
        return pointConfigId == 0 ? 1 : pointConfigId;
    }

    @Column(name = "POINT_CONFIG_ID")
    public void setPointConfigId(long pointConfigId) {
        // A 0 is stored as given, so the field can hold 0 while getPointConfigId reports 1;
        // negative values pass through unchanged.
        this.pointConfigId = pointConfigId;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    @Column(name = "DATE_OF_BIRTH")
    public void setDateOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public long getDateofAnn() {
        return dateofAnn;
    }

    @Column(name = "DATE_OF_ANN")
    public void setDateofAnn(long dateofAnn) {
        this.dateofAnn = dateofAnn;
    }

    public String getIsMember() {
        return isMember;
    }

    @Column(name = "IS_MEMBER")
    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getMemberType() {
        return memberType;
    }

    @Column(name = "MEMBER_TYPE")
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLsatVisitDate() {
        return lsatVisitDate;
    }

    /**
     * The annotation spells the column LAST_VISIT_DATE while the field and its accessors use
     * lsatVisitDate, so a search by column name won't find the field name.
     */
    @Column(name = "LAST_VISIT_DATE")
    public void setLsatVisitDate(long lsatVisitDate) {
        this.lsatVisitDate = lsatVisitDate;
    }

}
