/*
 * Holds the header of a bill of materials: its name, the item it yields, the batch quantity and
 * unit, and an active flag. Values start at defaults (id 0, empty strings, quantity 0, unit NOS,
 * active YES) until setters replace them. Setters are tagged with @Column names; the ITEM_ID and
 * ITEM_NAME tags match those on InvBomItem's setters, and InvBomItem links back to a header
 * through its MASTER_ID column.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvBomMaster {

    long id = 0 ;
    String bomName = "";
    long itemId = 0 ;
    String itemName = "";
    /**
     * bomQnty is an int, so fractional batch quantities cannot be held.
     */
    int bomQnty = 0 ; 
    String bomUnit = "NOS";
    String isActive = "YES";

    public long getId() {
        return id;
    }

    public String getBomName() {
        return bomName;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getBomQnty() {
        return bomQnty;
    }

    public String getBomUnit() {
        return bomUnit;
    }

    public String getIsActive() {
        return isActive;
    } 

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "BOM_NAME")
    public void setBomName(String bomName) {
        this.bomName = bomName;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "BOM_QNTY")
    public void setBomQnty(int bomQnty) {
        this.bomQnty = bomQnty;
    }

    @Column(name = "BOM_UNIT")
    public void setBomUnit(String bomUnit) {
        this.bomUnit = bomUnit;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    
    
    
}
