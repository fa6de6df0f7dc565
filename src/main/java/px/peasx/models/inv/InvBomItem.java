/*
 * Holds one row of a bill-of-materials line: a component item with its quantity and unit, tied to
 * a parent record through masterId. Fields are package-private and start with defaults, so an
 * object no setter has touched reads id 0, an empty name, quantity 0, unit NOS and active YES.
 * Each setter is tagged with the database column it stores, while the getters carry no tag and
 * return the fields unchanged.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvBomItem {
    
    long id = 0 ;
    long masterId = 0;
    long itemId = 0 ;
    String itemName = "";
    int itemQnty = 0;
    String itemUnit = "NOS";
    String isActive = "YES";


    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemQnty() {
        return itemQnty;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getIsActive() {
        return isActive;
    } 

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "ITEM_QNTY")
    public void setItemQnty(int itemQnty) {
        this.itemQnty = itemQnty;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    


    
}
