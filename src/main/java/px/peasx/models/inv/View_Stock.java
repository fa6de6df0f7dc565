/*
 * Holds the SQL text for the stock view and a mutable row object for one item's stock movement.
 * Each movement stage (opening, inward, outward, closing) is held three ways: a double quantity,
 * an int sub-unit count and a double value. Most queries read VIEW_STOCK, where each row's item is
 * identified by INV_ID. One query reads the INVENTORY_STOCK_VALUE table by its own ID instead. The
 * join fields carry the item's code, name, units, group and category from the same result row.
 */
package px.peasx.models.inv;

public class View_Stock {

    // query
    public static final String VIEW_NAME = "VIEW_STOCK";
    /**
     * Used only by QUERY_LOAD_BY_ID, so that lookup returns table columns, not the view's joined
     * columns.
     */
    public static final String TABLE_NAME = "INVENTORY_STOCK_VALUE";

    public static String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY NAME ASC";
    /**
     * The test is <= 0, so negative sub-unit stock also matches: a closing count of -3 is listed
     * next to 0.
     */
    public static String QUERY_LOAD_ALL_ZERO_STOCK = "SELECT * FROM " + VIEW_NAME + " WHERE CLOSING_STOCK_SU <= 0 ORDER BY NAME ASC";
    /**
     * Filters on INV_ID. QUERY_LOAD_BY_ID instead filters the table's own ID, so passing an item
     * ID there finds a different row or none.
     */
    public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ?";
    public static String QUERY_LOAD_BY_ID = "SELECT * FROM " + TABLE_NAME + " WHERE ID = ?";
    public static String QUERY_LOAD_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY NAME ASC";
    public static String QUERY_LOAD_BY_CATEGORY = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_ID = ? ORDER BY NAME ASC";
    /**
     * Sorts newest first by ID, unlike the name-sorted loads, and stops after 1000 rows.
     */
    public static String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY";
    public static String QUERY_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE NAME LIKE ? ORDER BY NAME ASC";

    // Account related
    public static String QUERY_TOTAL_OPENING = "SELECT SUM(OPENING_VALUE) AS OPENING FROM " + VIEW_NAME + " ";
    public static String QUERY_TOTAL_CLOSING = "SELECT SUM(CLOSING_VALUE) AS CLOSING FROM " + VIEW_NAME + " ";
    /**
     * Returns one row with three totals. The aliases INWARD, OUTWARD and CLOSING are the labels a
     * reader must use.
     */
    public static String QUERY_TOTAL_IN_OUT_CLOSE_VALUES = "SELECT SUM(INWARD_VALUE) AS INWARD, SUM(OUTWARD_VALUE) AS OUTWARD, "
	    + " SUM(CLOSING_VALUE) AS CLOSING FROM " + VIEW_NAME + " ";
    public static String QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_GROUP = "SELECT SUM(INWARD_VALUE) AS INWARD, SUM(OUTWARD_VALUE) AS OUTWARD, "
	    + " SUM(CLOSING_VALUE) AS CLOSING FROM " + VIEW_NAME + " " + "WHERE GROUP_ID = ? ";

    public static String QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_CATEGORY = "SELECT SUM(INWARD_VALUE) AS INWARD, SUM(OUTWARD_VALUE) AS OUTWARD, "
	    + " SUM(CLOSING_VALUE) AS CLOSING FROM " + VIEW_NAME + " " + "WHERE CATEGORY_ID = ? ";
    /**
     * COUNT without DISTINCT counts every row whose INV_ID is not null, so an item on two rows
     * counts twice. The group and category totals below count distinct values instead.
     */
    public static String QUERY_TOTAL_ITEM = "SELECT COUNT(INV_ID) AS TOTAL FROM " + VIEW_NAME + " ";
    public static String QUERY_TOTAL_GROUP = "SELECT COUNT(DISTINCT GROUP_ID) AS TOTAL FROM " + VIEW_NAME + " ";
    public static String QUERY_TOTAL_CATEGORY = "SELECT COUNT(DISTINCT CATEGORY_ID) AS TOTAL FROM " + VIEW_NAME + " ";

    // fields
    private long id = 0;
    private long inv_id = 0;
    /**
     * Starts at 1 rather than 0 like the other numbers, so an unfilled row never holds 0 here.
     */
    private int unit_value = 1;
    /**
     * The _su fields are int counts. CLOSING_STOCK_SU is the column that QUERY_LOAD_ALL_ZERO_STOCK
     * compares against 0.
     */
    private double opening_stock = 0;
    private int opening_stock_su = 0;
    private double opening_value = 0;
    private double inward_stock = 0;
    private int inward_stock_su = 0;
    private double inward_value = 0;
    private double outward_stock = 0;
    private int outward_stock_su = 0;
    private double outward_value = 0;
    private double closing_stock = 0;
    private int closing_stock_su = 0;
    private double closing_value = 0;

    // join
    private String code = "";
    private String name = "";
    private String unit = "";
    private String subUnit = "";
    private long group_id = 0;
    private String group_name = "";
    private long category_id = 0;
    private String category_name = "";

    public long getId() {
	return id;
    }

    public long getInv_id() {
	return inv_id;
    }

    public int getUnit_value() {
	return unit_value;
    }

    public double getOpening_stock() {
	return opening_stock;
    }

    public int getOpening_stock_su() {
	return opening_stock_su;
    }

    public double getOpening_value() {
	return opening_value;
    }

    public double getInward_stock() {
	return inward_stock;
    }

    public int getInward_stock_su() {
	return inward_stock_su;
    }

    public double getInward_value() {
	return inward_value;
    }

    public double getOutward_stock() {
	return outward_stock;
    }

    public int getOutward_stock_su() {
	return outward_stock_su;
    }

    public double getOutward_value() {
	return outward_value;
    }

    public double getClosing_stock() {
	return closing_stock;
    }

    public int getClosing_stock_su() {
	return closing_stock_su;
    }

    public double getClosing_value() {
	return closing_value;
    }

    public String getCode() {
	return code;
    }

    public String getName() {
	return name;
    }

    public long getGroup_id() {
	return group_id;
    }

    public String getGroup_name() {
	return group_name;
    }

    public long getCategory_id() {
	return category_id;
    }

    public String getCategory_name() {
	return category_name;
    }

    public void setId(long id) {
	this.id = id;
    }

    public void setInv_id(long inv_id) {
	this.inv_id = inv_id;
    }

    public void setUnit_value(int unit_value) {
	this.unit_value = unit_value;
    }

    public void setOpening_stock(double opening_stock) {
	this.opening_stock = opening_stock;
    }

    public void setOpening_stock_su(int opening_stock_su) {
	this.opening_stock_su = opening_stock_su;
    }

    public void setOpening_value(double opening_value) {
	this.opening_value = opening_value;
    }

    public void setInward_stock(double inward_stock) {
	this.inward_stock = inward_stock;
    }

    public void setInward_stock_su(int inward_stock_su) {
	this.inward_stock_su = inward_stock_su;
    }

    public void setInward_value(double inward_value) {
	this.inward_value = inward_value;
    }

    public void setOutward_stock(double outward_stock) {
	this.outward_stock = outward_stock;
    }

    public void setOutward_stock_su(int outward_stock_su) {
	this.outward_stock_su = outward_stock_su;
    }

    public void setOutward_value(double outward_value) {
	this.outward_value = outward_value;
    }

    public void setClosing_stock(double closing_stock) {
	this.closing_stock = closing_stock;
    }

    public void setClosing_stock_su(int closing_stock_su) {
	this.closing_stock_su = closing_stock_su;
    }

    public void setClosing_value(double closing_value) {
	this.closing_value = closing_value;
    }

    public void setCode(String code) {
	this.code = code;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setGroup_id(long group_id) {
	this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
	this.group_name = group_name;
    }

    public void setCategory_id(long category_id) {
	this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
	this.category_name = category_name;
    }

    public String getUnit() {
	return unit;
    }

    public String getSubUnit() {
	return subUnit;
    }

    public void setUnit(String unit) {
	this.unit = unit;
    }

    /**
     * Stores the sub-unit label as given, including null. Its accessors use camel case, unlike the
     * snake-case names of the other fields.
     */
    public void setSubUnit(String uubUnit) {
	this.subUnit = uubUnit;
    }

}
