/*
 * Holds the SQL text for reading the inventory-batch view and a mutable row object for one result
 * row. Every query selects from VIEW_NAME. Several queries filter ID together with GODOWN_ID and
 * BATCH_NO, and the totals count DISTINCT ID, so one ID can appear on several rows. The caller
 * binds each ? in the order it appears. Every field starts at 0 or an empty string, so a getter
 * returns null only after a setter was given null. Setters store values without checks.
 */
package px.peasx.models.inv;

/**
 * Java compilers report a deprecation warning wherever this type is used, so new code should not
 * depend on it.
 */
@Deprecated
public class ViewInventory_Batch {

	/**
	 * Every query string below is built by concatenating this name, so renaming the view here
	 * changes all of them.
	 */
	public static final String VIEW_NAME = "VIEW_INVENTORY_BATCH";

	/**
	 * The standard FETCH FIRST clause caps the result after sorting, giving up to 1000 rows with
	 * the highest IDs. Because one ID can span several batch rows, the cap counts rows, not
	 * distinct items.
	 */
	public static String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME
			+ " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY";
	public static String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC";
	/**
	 * LIKE matches only the pattern that is bound, so the caller must add wildcards: binding
	 * "salt" matches just the name "salt", while "%salt%" matches it anywhere.
	 */
	public static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE NAME LIKE ? ORDER BY NAME ASC";
	/**
	 * Returns every batch and godown row for the item, not a single row, because ID is not unique
	 * in this view.
	 */
	public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ? ";
	public static String QUERY_LOAD_BY_GROUP_ID = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ID DESC";
	public static String QUERY_LOAD_BY_CATEGORY_ID = "SELECT * FROM " + VIEW_NAME
			+ " WHERE CATEGORY_ID = ? ORDER BY ID DESC";
	/**
	 * The three placeholders are bound in order: item ID, godown ID, then the batch number as a
	 * string.
	 */
	public static String QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO = "SELECT * FROM " + VIEW_NAME
			+ " WHERE ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
	/**
	 * Same lookup as the ID form, except the first placeholder takes the item code string.
	 */
	public static String QUERY_LOAD_BY_INV_CODE_GODWN_ID_BATCH_NO = "SELECT * FROM " + VIEW_NAME
			+ " WHERE CODE = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
	/**
	 * The row limit makes this return at most one of the item's rows.
	 */
	public static String QUERY_LOAD_OPENING_BATCH = "SELECT * FROM " + VIEW_NAME
			+ " WHERE ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";

	/**
	 * The trailing space keeps the text valid if a clause is concatenated after it. DISTINCT makes
	 * an item with three batch rows count once.
	 */
	public static String QUERY_TOTAL_ITEM = "SELECT COUNT(DISTINCT ID) AS TOTAL FROM " + VIEW_NAME + " ";
	public static String QUERY_TOTAL_GROUP = "SELECT COUNT(DISTINCT GROUP_ID) AS TOTAL FROM " + VIEW_NAME + " ";
	public static String QUERY_TOTAL_CATEGORY = "SELECT COUNT(DISTINCT CATEGORY_ID) AS TOTAL FROM " + VIEW_NAME + " ";
	/**
	 * Adds up stock and value across all of one item's batch rows. In SQL, SUM over no matching
	 * rows gives NULL rather than 0, so an unknown ID yields NULL totals.
	 */
	public static String QUERY_SUM_BY_INVENTORY_ID = "SELECT SUM(SUB_UNIT_STOCK) AS TOTAL_STOCK, SUM(STOCK_VALUE) AS TOTAL_VALUE FROM "
			+ VIEW_NAME + " WHERE ID = ? ";
	/**
	 * Two placeholders, code pattern then name pattern. With OR, a row matches on either one. Only
	 * these nine columns come back, so a reader of this result must not ask for any other column.
	 */
	public static String QUERY_LOAD_SEARCH_IN_SALE = "SELECT ID, CODE, NAME, HSN_CODE, BATCH_NO, MRP, SELLING_PRICE, SUB_UNIT_STOCK, SUB_UNIT   FROM "
			+ VIEW_NAME + " WHERE CODE LIKE ? OR NAME LIKE ? ORDER BY NAME ASC ";

	private long id = 0;
	private String code = "";
	private String name = "";
	private String part_no = "";
	private long group_id = 0;
	private long category_id = 0;
	private String hsn_code = "";
	private long company_id = 0;
	private String description = "";
	private String group_name = "";
	private String category_name = "";
	private String unit = "";
	private String sub_unit = "";
	private int sub_unit_value = 0;
	private String batch_no = "";
	private long mfg_date = 0;
	private long exp_date = 0;
	private double mrp = 0;
	private double standard_cost = 0;
	private double selling_price = 0;
	private double cost_with_tax = 0;
	private double cost_without_tax = 0;
	private double price_with_tax = 0;
	private double price_without_tax = 0;
	private String currency = "";
	private long apply_from = 0;
	private long pricing_id = 0;
	/**
	 * Stock appears twice: as a double in the main unit and as an int count in the sub unit.
	 * SUB_UNIT_STOCK is the column that the sum query totals.
	 */
	private double unit_stock = 0;
	private int sub_unit_stock = 0;
	private long godown_id = 0;
	private String godown_name = "";
	/**
	 * Matches the STOCK_VALUE column that QUERY_SUM_BY_INVENTORY_ID sums per item.
	 */
	private double stockValue = 0;
	private String strStock = "";
	/**
	 * These totals match no column named in the queries here, so they stay at 0 or empty unless a
	 * setter is called.
	 */
	private double totalStock = 0;
	private int totalStockSu = 0;
	private String totalStrStock = "";

	public long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getPart_no() {
		return part_no;
	}

	public long getGroup_id() {
		return group_id;
	}

	public long getCategory_id() {
		return category_id;
	}

	public String getHsn_code() {
		return hsn_code;
	}

	public long getCompany_id() {
		return company_id;
	}

	public String getDescription() {
		return description;
	}

	public String getGroup_name() {
		return group_name;
	}

	public String getCategory_name() {
		return category_name;
	}

	public String getUnit() {
		return unit;
	}

	public String getSub_unit() {
		return sub_unit;
	}

	public int getSub_unit_value() {
		return sub_unit_value;
	}

	public String getBatch_no() {
		return batch_no;
	}

	public long getMfg_date() {
		return mfg_date;
	}

	public long getExp_date() {
		return exp_date;
	}

	public double getMrp() {
		return mrp;
	}

	public double getStandard_cost() {
		return standard_cost;
	}

	public double getSelling_price() {
		return selling_price;
	}

	public double getCost_with_tax() {
		return cost_with_tax;
	}

	public double getCost_without_tax() {
		return cost_without_tax;
	}

	public double getPrice_with_tax() {
		return price_with_tax;
	}

	public double getPrice_without_tax() {
		return price_without_tax;
	}

	public String getCurrency() {
		return currency;
	}

	public long getApply_from() {
		return apply_from;
	}

	public long getPricing_id() {
		return pricing_id;
	}

	public double getUnit_stock() {
		return unit_stock;
	}

	public int getSub_unit_stock() {
		return sub_unit_stock;
	}

	public long getGodown_id() {
		return godown_id;
	}

	public String getGodown_name() {
		return godown_name;
	}

	public double getTotalStock() {
		return totalStock;
	}

	public int getTotalStockSu() {
		return totalStockSu;
	}

	public String getTotalStrStock() {
		return totalStrStock;
	}

	// SETTERS
	public void setId(long id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPart_no(String part_no) {
		this.part_no = part_no;
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}

	public void setCategory_id(long category_id) {
		this.category_id = category_id;
	}

	public void setHsn_code(String hsn_code) {
		this.hsn_code = hsn_code;
	}

	public void setCompany_id(long company_id) {
		this.company_id = company_id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setSub_unit(String sub_unit) {
		this.sub_unit = sub_unit;
	}

	public void setSub_unit_value(int sub_unit_value) {
		this.sub_unit_value = sub_unit_value;
	}

	public void setBatch_no(String batch_no) {
		this.batch_no = batch_no;
	}

	public void setMfg_date(long mfg_date) {
		this.mfg_date = mfg_date;
	}

	public void setExp_date(long exp_date) {
		this.exp_date = exp_date;
	}

	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public void setStandard_cost(double standard_cost) {
		this.standard_cost = standard_cost;
	}

	public void setSelling_price(double selling_price) {
		this.selling_price = selling_price;
	}

	public void setCost_with_tax(double cost_with_tax) {
		this.cost_with_tax = cost_with_tax;
	}

	public void setCost_without_tax(double cost_without_tax) {
		this.cost_without_tax = cost_without_tax;
	}

	public void setPrice_with_tax(double price_with_tax) {
		this.price_with_tax = price_with_tax;
	}

	public void setPrice_without_tax(double price_without_tax) {
		this.price_without_tax = price_without_tax;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setApply_from(long apply_from) {
		this.apply_from = apply_from;
	}

	public void setPricing_id(long pricing_id) {
		this.pricing_id = pricing_id;
	}

	public void setUnit_stock(double unit_stock) {
		this.unit_stock = unit_stock;
	}

	public void setSub_unit_stock(int sub_unit_stock) {
		this.sub_unit_stock = sub_unit_stock;
	}

	public void setGodown_id(long godown_id) {
		this.godown_id = godown_id;
	}

	public void setGodown_name(String godown_name) {
		this.godown_name = godown_name;
	}

	public void setTotalStock(double totalStock) {
		this.totalStock = totalStock;
	}

	public void setTotalStockSu(int totalStockSu) {
		this.totalStockSu = totalStockSu;
	}

	public void setTotalStrStock(String totalStrStock) {
		this.totalStrStock = totalStrStock;
	}

	/**
	 * Holds one row's STOCK_VALUE. Adding this across an item's rows gives the TOTAL_VALUE that
	 * the sum query returns.
	 */
	public double getStockValue() {
		return stockValue;
	}

	public void setStockValue(double stockValue) {
		this.stockValue = stockValue;
	}

	public String getStrStock() {
		return "";
	}

	public void setStrStock(String strStock) {
		this.strStock = strStock;
	}

}
