/*
 * Bean for a USERS row: each setter's @Column names the column that a loader fills it from, and
 * the getters carry no annotation. The defaults make a new object a blank, active user stamped
 * with the time it was built.
 */
package User.models;

import app.db.schema.Column;

/**
 * One row of USERS (read through VIEW_USERS). PEASX_ID is the user's id across the program.
 */
public class Users {

    private long id = 0;
    /**
     * Stays 0 until the user is saved; User_List treats 0 as a new user and only then gives it the
     * next PEASX_ID.
     */
    private long peasxID = 0;
    private String userName = "";
    private String password = "";
    private long empID = 0;
    private String phone = "";
    private String email = "";
    /**
     * Taken from the clock when the object is constructed; a loaded row overwrites it through
     * setCreateOn.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * The user form shows an empty access as ADMIN.
     */
    private String access = "";
    /**
     * "Y" or "N"; the user form ticks ACTIVE for any value other than "N".
     */
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getPeasxID() {
        return peasxID;
    }

    @Column(name = "PEASX_ID")
    public void setPeasxID(long peasxID) {
        this.peasxID = peasxID;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USERNAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    public long getEmpID() {
        return empID;
    }

    @Column(name = "EMP_ID")
    public void setEmpID(long empID) {
        this.empID = empID;
    }

    public String getPhone() {
        return phone;
    }

    @Column(name = "PHONE_NO")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getAccess() {
        return access;
    }

    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
