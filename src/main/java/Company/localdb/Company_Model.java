/*
 * Holds one COMPANY row as a bean: each private field has a getter and a setter, and each setter
 * carries an @Column name tying it to a COMPANY column. It also supplies the SQL other classes run
 * against that table: Company_Loader builds a model from the result of QUERY_LOAD_COMPANY, and
 * Company_Save binds getter values into QUERY_INSERT and QUERY_UPDATE by position and runs
 * QUERY_CUT_VALIDITY. Field defaults decide what is written for any value the caller never sets.
 */
package Company.localdb;

import app.db.schema.Column;
import app.http.crm.tbls.T__Company;

public class Company_Model implements T__Company{
    public static final String TABLE_NAME = "COMPANY";

    /**
     * Lists 35 columns, which Company_Save.insert binds by index 1–35 in this exact order, so
     * adding, removing or reordering a column here means renumbering every set call there.
     * APP_NAME, LAST_BACKUP and LAST_ACTIVE are not among them, so those fields are never written
     * by this statement.
     */
    public static String QUERY_INSERT = "INSERT INTO COMPANY  (ID , USER_ID , PLAN_ID, PIN_NO , COMPANY_NAME , TAG_LINE , EMAIL , PHONE_NO , GSTN ,  PAN_NO , TIN_NO , CST_NO , ADDRESS , CITY , STATE , ZIP , CURRENT_FYEAR ,  SYNC_URL , BACKUP_URL , ONLINE_ACCESS_URL , REGISTRANT_NAME , REGISTRANT_TYPE , REGISTER_ON ,  VALID_TILL , ACTIVATION_CODE , TOTAL_USAGE , TOTAL_USERS , SERVER_NAME , OS , PARTNER_ID , SOLD_BY ,  CONSULTANT_ID , IS_LICENCED , LICENCED_DATE , IS_ACTIVE)  VALUES (?, ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)  ";

    /**
     * Has no WHERE clause, so it rewrites every row in COMPANY; ID is simply the last assigned
     * column, bound at index 35 after the other 34 in Company_Save.update. Like the insert, it
     * leaves APP_NAME, LAST_BACKUP and LAST_ACTIVE untouched.
     */
    public static String QUERY_UPDATE = "UPDATE  COMPANY SET USER_ID = ? , PLAN_ID = ?, PIN_NO = ? , COMPANY_NAME = ? , TAG_LINE = ? , EMAIL = ? ,  PHONE_NO = ? , GSTN = ? , PAN_NO = ? , TIN_NO = ? , CST_NO = ? , ADDRESS = ? , CITY = ? , STATE = ? , ZIP = ? , CURRENT_FYEAR = ? ,  SYNC_URL = ? , BACKUP_URL = ? , ONLINE_ACCESS_URL = ? , REGISTRANT_NAME = ? , REGISTRANT_TYPE = ? , REGISTER_ON = ? ,  VALID_TILL = ? , ACTIVATION_CODE = ? , TOTAL_USAGE = ? , TOTAL_USERS = ? , SERVER_NAME = ? , OS = ? , PARTNER_ID = ? , SOLD_BY = ? , CONSULTANT_ID = ? , IS_LICENCED = ? , LICENCED_DATE = ? , IS_ACTIVE = ? , ID = ? ";
    
    /**
     * Flips the sign of VALID_TILL on every row: 5000 becomes -5000, and running it again turns
     * -5000 back into 5000. A negative VALID_TILL is also the form Company_Save.update writes for
     * a validity already past.
     */
    public static String QUERY_CUT_VALIDITY = "UPDATE COMPANY SET VALID_TILL = ( VALID_TILL * -1 )";
    /**
     * Reads all columns of all rows; Company_Loader turns the result into one Company_Model.
     */
    public static String QUERY_LOAD_COMPANY = "SELECT * FROM " + TABLE_NAME;
    
    
    
    /**
     * Numeric fields start at 0, except that planId, partnerId, soldBy and consultantId start at
     * 1, so a model inserted without setting them stores 1 in those columns.
     */
    private long id = 0;
    private long userId = 0;
    private long planId=1;
    private int pinNo = 0;
    /**
     * String fields start as empty strings rather than null, so Company_Save binds an empty string
     * for any text the caller leaves unset.
     */
    private String appName = "";
    private String companyName = "";
    private String tagLine = "";
    private String email = "";
    private String phoneNo = "";
    private String gstn = "";
    private String panNo = "";
    private String tinNo = "";
    private String cstNo = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String currentFyear = "";
    private String syncUrl = "";
    private String backUpUrl = "";
    private String onlineAccessUrl = "";
    private String registrantName = "";
    private String registrantType = "";
    private long registerOn = 0;
    /**
     * Compared against System.currentTimeMillis() in Company_Save.update; a positive value below
     * the current time is written negated, and 0 is written unchanged.
     */
    private long validTill = 0;
    private String activationCode = "";
    private long totalUsages = 0;
    private int totalUsers = 0;
    private String serverName="";
    private String os="";
    private long partnerId=1;
    private long soldBy=1;
    private long consultantId=1;
    /**
     * The two flag fields default to differently spelled values, "NO" here and "Y" for isActive.
     */
    private String isLicenced="NO";
    private long licencedDate=0;
    /**
     * lastBackup and lastActive, like appName, are filled only through their setters; neither
     * write query includes them.
     */
    private long lastBackup=0;
    private long lastActive=0;
    private String isActive = "Y";
    
    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public int getPinNo() {
        return pinNo;
    }

    @Column(name = "PIN_NO")
    public void setPinNo(int pinNo) {
        this.pinNo = pinNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCurrentFyear() {
        return currentFyear;
    }

    @Column(name = "CURRENT_FYEAR")
    public void setCurrentFyear(String currentFyear) {
        this.currentFyear = currentFyear;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    @Column(name = "SYNC_URL")
    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public String getBackUpUrl() {
        return backUpUrl;
    }

    @Column(name = "BACKUP_URL")
    public void setBackUpUrl(String backUpUrl) {
        this.backUpUrl = backUpUrl;
    }

    public String getOnlineAccessUrl() {
        return onlineAccessUrl;
    }

    @Column(name = "ONLINE_ACCESS_URL")
    public void setOnlineAccessUrl(String onlineAccessUrl) {
        this.onlineAccessUrl = onlineAccessUrl;
    }

    public String getRegistrantName() {
        return registrantName;
    }

    @Column(name = "REGISTRANT_NAME")
    public void setRegistrantName(String registrantName) {
        this.registrantName = registrantName;
    }

    public String getRegistrantType() {
        return registrantType;
    }

    @Column(name = "REGISTRANT_TYPE")
    public void setRegistrantType(String registrantType) {
        this.registrantType = registrantType;
    }

    public long getRegisterOn() {
        return registerOn;
    }

    @Column(name = "REGISTER_ON")
    public void setRegisterOn(long registerOn) {
        this.registerOn = registerOn;
    }

    public long getValidTill() {
        return validTill;
    }

    /**
     * Accepts negative values, which mark a validity stored negated by Company_Save.
     */
    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    public String getActivationCode() {
        return activationCode;
    }

    @Column(name = "ACTIVATION_CODE")
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public long getTotalUsages() {
        return totalUsages;
    }

    /**
     * The column is TOTAL_USAGE in the singular while the field is totalUsages; the annotation
     * carries the column name.
     */
    @Column(name = "TOTAL_USAGE")
    public void setTotalUsages(long totalUsages) {
        this.totalUsages = totalUsages;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    @Column(name = "TOTAL_USERS")
    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getServerName() {
        return serverName;
    }

    @Column(name = "SERVER_NAME")
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getOs() {
        return os;
    }

    @Column(name = "OS")
    public void setOs(String os) {
        this.os = os;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getTagLine() {
        return tagLine;
    }

    @Column(name = "TAG_LINE")
    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public long getSoldBy() {
        return soldBy;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public String getIsLicenced() {
        return isLicenced;
    }

    public long getLicencedDate() {
        return licencedDate;
    }

    @Column(name = "PARTNER_ID")
    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    @Column(name = "SOLD_BY")
    public void setSoldBy(long soldBy) {
        this.soldBy = soldBy;
    }

    @Column(name = "CONSULTANT_ID")
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    @Column(name = "IS_LICENCED")
    public void setIsLicenced(String isLicenced) {
        this.isLicenced = isLicenced;
    }

    @Column(name = "LICENCED_DATE")
    public void setLicencedDate(long licencedDate) {
        this.licencedDate = licencedDate;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name = "PAN_NO")
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    @Column(name = "TIN_NO")
    public void setTinNo(String tinNo) {
        this.tinNo = tinNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public long getUserId() {
        return userId;
    }

    @Column(name = "USER_ID")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * APP_NAME appears in neither QUERY_INSERT nor QUERY_UPDATE, so a value set here is not
     * written by Company_Save.
     */
    @Column(name = "APP_NAME")
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getLastBackup() {
        return lastBackup;
    }

    public long getLastActive() {
        return lastActive;
    }
    
    @Column(name = "LAST_BACKUP")
    public void setLastBackup(long lastBackup) {
        this.lastBackup = lastBackup;
    }

    @Column(name = "LAST_ACTIVE")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public long getPlanId() {
        return planId;
    }

    /**
     * planId starts at 1, so a model saved without calling this writes PLAN_ID 1; it is bound at
     * index 3 on insert and 2 on update.
     */
    @Column(name = "PLAN_ID")
    public void setPlanId(long planId) {
        this.planId = planId;
    }
    
    
}
