/*
 * Holds one company record with an id, a name and an active flag defaulting to YES; setters carry
 * @Column names for ID, COMPANY_NAME and IS_ACTIVE, and getters return the fields unchanged.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvCompany {
    
    private long id = 0 ;
    private String companyName = "" ;
    private String isActive = "YES" ;

    public long getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    
    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    

}
