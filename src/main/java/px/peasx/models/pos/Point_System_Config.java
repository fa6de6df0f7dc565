/*
 * Holds one loyalty-point configuration row: earning settings, spending and redemption settings,
 * an active flag and audit fields. Each setter carries a @Column annotation naming a
 * POINT_SYSTEM_CONFIG column, while the getters carry none. The only computed value is
 * getPointValue, which derives its result from scorePoint and pointPerValue instead of returning
 * its own stored field. QUERY_DELETE rewrites the IS_ACTIVE flag and the modify fields of a row by
 * ID rather than removing it.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import conf.Application;

public class Point_System_Config {

    public static final String TABLE_NAME = "POINT_SYSTEM_CONFIG";
    public static final String VIEW_NAME = "VIEW_POINT_SYSTEM_CONFIG";

    /**
     * Despite its name this is an UPDATE on the table, not the view. Bind its four placeholders in
     * order: the IS_ACTIVE value, MODIFY_BY, MODIFY_ON and the row ID. The row stays in the table.
     */
    public static String QUERY_DELETE = "UPDATE " + TABLE_NAME + " SET"
            + " IS_ACTIVE = ?, "
            + "MODIFY_BY = ? , MODIFY_ON = ? "
            + "WHERE ID = ? ";

    /**
     * Stays 0 until setId is called.
     */
    private long id = 0;
    private String configName = "";
    private String calculationType = "";

    //Earn point config
    private double scorePoint = 0;
    /**
     * Divisor for getPointValue; at 0 that getter returns 0 instead of dividing.
     */
    private double pointPerValue = 0;
    private String roundingMode = "";

    //Spend point config
    private double pointValue = 0;
    private double discpPerPoint = 0;
    private double discaPerPoint = 0;
    private double maxRedeemPoint = 0;
    private double minRedeemPoint = 0;

    /**
     * New objects start active. QUERY_DELETE writes the IS_ACTIVE column of an existing row.
     */
    private String isActive = "Y";
    /**
     * Both timestamps are epoch milliseconds taken when the object is built, so they must be
     * overwritten with stored values when a saved row is loaded.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * The username is read from Application.USERNAME once, at construction; a later change to that
     * value does not reach objects that already exist.
     */
    private String createBy = Application.USERNAME;
    private String modifyBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getConfigName() {
        return configName;
    }

    @Column(name = "CONFIG_NAME")
    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getCalculationType() {
        return calculationType;
    }

    @Column(name = "CALCULATION_TYPE")
    public void setCalculationType(String calculationType) {
        this.calculationType = calculationType;
    }

    public double getScorePoint() {
        return scorePoint;
    }

    @Column(name = "SCORE_POINT")
    public void setScorePoint(double scorePoint) {
        this.scorePoint = scorePoint;
    }

    public double getPointPerValue() {
        return pointPerValue;
    }

    @Column(name = "POINT_PER_VALUE")
    public void setPointPerValue(double pointPerValue) {
        this.pointPerValue = pointPerValue;
    }

    public String getRoundingMode() {
        return roundingMode;
    }

    @Column(name = "ROUNDING_MODE")
    public void setRoundingMode(String roundingMode) {
        this.roundingMode = roundingMode;
    }

    /**
     * Returns scorePoint divided by pointPerValue, e.g. 10 and 100 give 0.1. The zero check comes
     * first because double division by 0 gives Infinity, or NaN when scorePoint is also 0.
     */
    public double getPointValue() {
        if (pointPerValue == 0) {
            return 0;
        }
        return scorePoint / pointPerValue;
    }

    @Column(name = "POINT_VALUE")
    public void setPointValue(double pointValue) {
        this.pointValue = pointValue;
    }

    public double getDiscpPerPoint() {
        return discpPerPoint;
    }

    @Column(name = "DISCP_PER_POINT")
    public void setDiscpPerPoint(double discpPerPoint) {
        this.discpPerPoint = discpPerPoint;
    }

    public double getDiscaPerPoint() {
        return discaPerPoint;
    }

    @Column(name = "DISCA_PER_POINT")
    public void setDiscaPerPoint(double discaPerPoint) {
        this.discaPerPoint = discaPerPoint;
    }

    public double getMaxRedeemPoint() {
        return maxRedeemPoint;
    }

    @Column(name = "MAX_REDEEM_POINT")
    public void setMaxRedeemPoint(double maxRedeemPoint) {
        this.maxRedeemPoint = maxRedeemPoint;
    }

    public double getMinRedeemPoint() {
        return minRedeemPoint;
    }

    @Column(name = "MIN_REDEEM_POINT")
    public void setMinRedeemPoint(double minRedeemPoint) {
        this.minRedeemPoint = minRedeemPoint;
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
}
