/*
 * Describes an inventory category with its name, supply type, stock flag, active flag and the
 * group it belongs to. Setters are tagged with @Column names and getters read the fields back.
 * Supply type defaults to GOODS, and both flags default to YES. The nested SupplyTypes interface
 * holds the allowed supply-type strings.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvCategory {

    private long id = 0;
    private long pId = 0;
    private String categoryName = "";
    private String supplyType = SupplyTypes.GOODS;
    private String maintainStock = "YES";
    private String isActive = "YES";

    private long groupId = 0 ;
    private String groupName = "" ; 

    /**
     * Interface fields are implicitly public static final, so these strings act as shared
     * constants without any class instance.
     */
    public static interface SupplyTypes {
        
        String GOODS = "GOODS";
        String SERVICE = "SERVICE";
        String BILL_SUNDRY = "BILL-SUNDRY";
        String ROW_MATERIAL = "ROW-MATERIAL";
        String FIXED_ASSETS = "FIXED-ASSETS";

        /**
         * Gathers all five types in declaration order, with GOODS at index 0 and FIXED_ASSETS at
         * index 4.
         */
        String listOfTypes[] = {GOODS, SERVICE, BILL_SUNDRY, ROW_MATERIAL , FIXED_ASSETS};

    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Tagged with GROUP_ID, the same column as setGroupId below, so pId and groupId are both
     * declared to come from one column.
     */
    @Column(name = "GROUP_ID")
    public void setpId(long pId) {
        this.pId = pId;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    
    public long getId() {
        return id;
    }

    public long getpId() {
        return pId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getMaintainStock() {
        return maintainStock;
    }


    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    
    public String getIsActive() {
        return isActive;
    }
}
