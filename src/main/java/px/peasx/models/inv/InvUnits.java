/*
 * Carries one unit of measure, its code and name, read through Column-annotated setters and
 * returned by plain getters.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

/**
 * A unit of measure (UNIT_OF_MEASURE row).
 */
public class InvUnits {

    /**
     * Stays 0 until it is set from a read.
     */
    private long id = 0;
    private String unitCode = "";
    private String unitName = "";
    /**
     * A text flag rather than a boolean; new objects start as YES.
     */
    private String isActive = "YES";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "UNIT_CODE")
    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    @Column(name = "UNIT_NAME")
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }
}
