/*
 * Holds one HSN entry: a code, its description and an active flag defaulting to YES. Setters map
 * the code to HSN_NO and the description to HSN_DESCRIPTION, so field names and column names
 * differ; getters return the stored values.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvHSN {
    
    long id = 0 ;
    String hsnCode = "" ;
    String hsnDescr  = "" ;
    String isActive = "YES" ;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "HSN_NO")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "HSN_DESCRIPTION")
    public void setHsnDescr(String hsnDescr) {
        this.hsnDescr = hsnDescr;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    
    public long getId() {
        return id;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getHsnDescr() {
        return hsnDescr;
    }

    public String getIsActive() {
        return isActive;
    }


    

    
    

}
