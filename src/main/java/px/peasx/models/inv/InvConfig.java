/*
 * Carries the per-item inventory settings and the SQL text used to store and load them in
 * INVENTORY_CONFIG. The insert and update strings take their ? parameters in different orders, so
 * the caller must bind values to match each statement. Several defaults come from Preference at
 * the moment an object is constructed, so a new instance reflects the preferences current then.
 * Unlike the models beside it, its setters carry no @Column tags.
 */
package px.peasx.models.inv;

import preference.models.Preference;
import preference.models.PreferenceNos;

public class InvConfig {
    
    /**
     * Takes ten parameters with INV_ID first: binding 1 is the inventory id and binding 10 the
     * sub-unit value.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_CONFIG(INV_ID , SUPPLY_TYPE , STOCK , BATCH ,  TAX , PACKING , STANDARD_PRICE , UNIT , SUB_UNIT , SUB_UNIT_VALUE)" +
            " VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)  ";

    /**
     * The nine SET values come first and INV_ID is bound last as parameter 10, the reverse of its
     * position in the insert.
     */
    public static String QUERY_UPDATE = "UPDATE INVENTORY_CONFIG SET "
            + "SUPPLY_TYPE = ? , STOCK = ? , BATCH = ? ,  TAX = ? , PACKING = ? , STANDARD_PRICE = ? ,"
            + " UNIT = ? , SUB_UNIT = ? , SUB_UNIT_VALUE = ? "
            + " WHERE INV_ID = ?  ";

    public static String QUERY_DELETE = "UPDATE INVENTORY_CONFIG SET IS_ACTIVE = \'N\' WHERE ID = ?"; // soft delete ;

    /**
     * Selects by the owning item's INV_ID rather than the row's own ID, which QUERY_LOAD_BY_ID
     * uses.
     */
    public static String QUERY_LOAD_BY_INVENTORY = "SELECT * FROM INVENTORY_CONFIG WHERE INV_ID = ?";

    public static String QUERY_LOAD_BY_ID = "SELECT * FROM INVENTORY_CONFIG WHERE ID = ?";

    
    private long id = 0 ;
    private long InvId = 0 ;

    // defaults are read from the stored preferences by their index
    private String supplyType = InvCategory.SupplyTypes.GOODS;
    private String stock = Preference.getValue(PreferenceNos.STOCK);
    private String batch  = Preference.getValue(PreferenceNos.BATCH);
    private String tax  = Preference.getValue(PreferenceNos.APPLY_INVENTORY_TAX);
    private String packing = "";
    private String standardPrice = Preference.getValue(PreferenceNos.STANDARD_PRICE);
    private String unit = "";
    private String subUnit = "";
    /**
     * The sub-unit count is an int starting at 0, alongside empty unit and sub-unit strings, until
     * a setter replaces them.
     */
    private int subUnitValue = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getInvId() {
        return InvId;
    }

    public void setInvId(long InvId) {
        this.InvId = InvId;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    
    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public int getSubUnitValue() {
        return subUnitValue;
    }

    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }

    
    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    
}
