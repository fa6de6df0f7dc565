/*
 * Holds one row of loyalty-style point movement for a customer against a voucher master: points
 * added, taken out, redeemed and the running balance, plus two discount values and audit fields.
 * Each setter carries an @Column annotation naming its database column, while the getters carry
 * none, so the annotated setters are the only link between fields and columns. Audit fields get
 * their values when the object is built and stay that way unless a setter replaces them.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import conf.Application;

public class InvVoucherPoints {

    /**
     * Table name for this row type; nothing in this class reads it.
     */
    public static final String TBL_INV_VOUCHER_POINT = "INV_VOUCHER_POINT";

    long id = 0;
    long customerId = 0;
    long vchMasterId = 0;
    double pointInward = 0;
    double pointOutward = 0;
    double pointRedeem = 0;
    double pointBalance = 0;
    double discP = 0;
    double discA = 0;

    /**
     * Set at construction from System.currentTimeMillis(), widened from long to double; loading a
     * stored row through setCreateOn or setModifyOn replaces it.
     */
    double createOn = System.currentTimeMillis();
    /**
     * String concatenation turns the user id into text whatever its type; it is read once, when
     * the instance is created.
     */
    String createBy = "" + Application.PEASX_USER_ID;
    double modifyOn = System.currentTimeMillis();
    String modifyBy = "" + Application.PEASX_USER_ID;
    /**
     * Defaults to "Y", whereas InvVoucherType and InvVoucherTaxSummary default their isActive to
     * "YES".
     */
    String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "CUSTOMER_ID")
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    @Column(name = "VCH_MASTER_ID")
    public void setVchMasterId(long vchMasterId) {
        this.vchMasterId = vchMasterId;
    }

    @Column(name = "POINT_INWARD")
    public void setPointInward(double pointInward) {
        this.pointInward = pointInward;
    }

    @Column(name = "POINT_OUTWARD")
    public void setPointOutward(double pointOutward) {
        this.pointOutward = pointOutward;
    }

    /**
     * The column is REDEEM_POINT, with the words in the opposite order to the field pointRedeem
     * and to the other POINT_ columns.
     */
    @Column(name = "REDEEM_POINT")
    public void setPointRedeem(double pointRedeem) {
        this.pointRedeem = pointRedeem;
    }

    @Column(name = "POINT_BALANCE")
    public void setPointBalance(double pointBalance) {
        this.pointBalance = pointBalance;
    }

    @Column(name = "DISC_P")
    public void setDiscP(double discP) {
        this.discP = discP;
    }

    @Column(name = "DISC_A")
    public void setDiscA(double discA) {
        this.discA = discA;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(double createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(double modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public long getCustomerId() {
        return customerId;
    }

    public long getVchMasterId() {
        return vchMasterId;
    }

    public double getPointInward() {
        return pointInward;
    }

    public double getPointOutward() {
        return pointOutward;
    }

    public double getPointRedeem() {
        return pointRedeem;
    }

    public double getPointBalance() {
        return pointBalance;
    }

    public double getDiscP() {
        return discP;
    }

    public double getDiscA() {
        return discA;
    }

    public double getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public double getModifyOn() {
        return modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

}
