/*
 * Names integer numbers for inventory and sale settings. Each value equals the 1-based position of
 * the matching default in Preference_Insert's list, for example SUPPLY_TYPE is 1 for "Default
 * Supply Type" and ENABLE_RACK is 26 for "Enable Reck Or Inhouse location".
 */
package preference.models;

public class PreferenceNos {

    public static final int SUPPLY_TYPE = 1;
    public static final int STOCK = 2;
    public static final int BATCH = 3;
    public static final int GODOWN = 4;
    public static final int PRICE = 5;
    public static final int STANDARD_PRICE = 6;
    public static final int APPLY_INVENTORY_TAX = 7;
    public static final int DEFAULT_TAX = 8;
    public static final int ENABLE_ITEM_DESCRIPTION = 9;
    public static final int MEASURE_OF_UNIT = 10;
 public static final int INCLUSIVE_TAX = 11;
    public static final int ENABLE_PACKAGING = 12;
    public static final int ENABLE_ITEM_COMPANY = 13;
    /**
     * These inventory numbers run from 26 to 30 because those inventory defaults sit after the
     * sale entries in the default list.
     */
    public static final int ENABLE_RACK = 26;
    public static final int ENABLE_ITEM_SL_NO = 27;
    public static final int ENABLE_ITEM_GROUP = 29;
    public static final int ENABLE_MANUAL_ITEM_CODE = 30;
       
    public static final int SALE_INVENTORY_PRICE = 14;    
    public static final int SALE_DISCOUNT = 15;
    public static final int SALE_DISCOUNT_POLICY = 16;
    public static final int SALE_ADJUSTMENT = 17;
    public static final int SALE_EXTRA_DISCOUNT = 18;
    public static final int SALE_ENABLE_POINT_SYSTEM = 19;    
    /**
     * 21 matches "Allow Item Entry when Out of Stock" in the default list.
     */
    public static final int SALE_NETAGIVE_STOCK_ENTRY = 21; 
    public static final int SALE_DIFFERENT_SHIPPED_AND_BILLED_QNTY = 22;
    public static final int SALE_ROUND_OFF_GRAND_TOTAL = 23;
    public static final int SALE_ALLOW_DUPLICATE_ENTRY = 24;
    public static final int SALE_ENABLE_COUNTER_SALE = 25;
    public static final int SALE_ENABLE_ITEM_DESCRIPTION = 28;
    public static final int SALE_ALT_UNIT_IS_DEFAULT = 31;
}
