/*
 * Represents one row of the VIEW_INVENTORY database view and carries the SQL text used to select
 * such rows. The static query strings use ? placeholders that callers bind in the order they
 * appear, and most of them sort by ID descending so the highest IDs come first. Each annotated
 * setter names, through @Column, the view column it is paired with, and fields whose setter is
 * never called keep their declared defaults. getStrStock turns the closing stock and unit fields
 * into display text.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class ViewInventory {

	public static final String VIEW_NAME = "VIEW_INVENTORY";

	/**
	 * Limits the result to the 1000 rows with the highest IDs, using the SQL-standard FETCH FIRST
	 * row-limit clause.
	 */
	public static String QUERY_LOAD_LATEST = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY";
	public static String QUERY_LOAD_ALL = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC";
	public static String QUERY_LOAD_ALL_BY_GROUP = "SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC";
	/**
	 * Rows with zero or negative closing stock are left out.
	 */
	public static String QUERY_LOAD_ALL_BUT_ZERO = "SELECT * FROM VIEW_INVENTORY WHERE CLOSING_STOCK > 0 ORDER BY ID DESC";
	/**
	 * Binds the name pattern first and the exact code second; LIKE only matches wildcards that are
	 * present in the bound value, so a plain name finds exact matches only.
	 */
	public static String QUERY_LOAD_SEARCH = "SELECT * FROM VIEW_INVENTORY WHERE NAME LIKE ? OR CODE = ? ORDER BY NAME ASC";
	public static String QUERY_LOAD_BY_GROUP_ID = "SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC";
	public static String QUERY_LOAD_BY_CATEGORY_ID = "SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC";
	/**
	 * Returns at most one row for the item, the one with the lowest ID.
	 */
	public static String QUERY_LOAD_OPENING_BATCH = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";
	/**
	 * These lookups bind the item key first and the batch number or pricing ID second, and they
	 * set no order, so several matches come back in whatever order the database returns.
	 */
	public static String QUERY_LOAD_BY_INV_ID_BATCH_NO = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND BATCH_NO = ? ";
	public static String QUERY_LOAD_BY_INV_ID_PRICING_ID = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND PRICING_ID = ? ";
	public static String QUERY_LOAD_BY_INV_CODE_BATCH_NO = "SELECT * FROM VIEW_INVENTORY WHERE CODE = ? AND BATCH_NO = ? ";
	
	public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ";

	/**
	 * Parameter order is the reverse of QUERY_LOAD_SEARCH: exact code first, then the name
	 * pattern. Rows with the same name are ordered by ascending ID.
	 */
	public static String QUERY_SEARCH_IN_SALE = "SELECT * FROM VIEW_INVENTORY WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ";
	/**
	 * The parentheses make the stock test apply to both the code match and the name match; without
	 * them AND would bind tighter than OR, and code matches would skip the stock check.
	 */
	public static String QUERY_SEARCH_IN_SALE_STOCK_ONLY = "SELECT * FROM VIEW_INVENTORY WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC ";

	/**
	 * These compare EXP_DATE with bound values, which must therefore use the same representation
	 * as the view column. The range query binds the lower bound first and the upper bound second,
	 * and both bounds are inclusive.
	 */
	public static String QUERY_LOAD_ALL_EXPIRED = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE <= ? ORDER BY ID DESC";
	public static String QUERY_LOAD_ALL_NEAR_EXPIRED = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE >= ? ORDER BY ID DESC";
	public static String QUERY_LOAD_ALL_EXPIRED_BY_DATE = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE >= ? AND EXP_DATE <= ? ORDER BY ID DESC";

	/**
	 * id comes from the view's ID column, the sort key of most queries above, while itemId holds
	 * INV_ID.
	 */
	private long id = 0;
	private long itemId = 0;
	private String itemCode = "";
	private String itemName = "";
	private String partNo = "";
	private long groupId = 0;
	private long categoryId = 0;
	/**
	 * Defaults such as companyId 1, godownId 1, companyName "NOT-APPLICABLE", godownName
	 * "MAIN-LOCATION", isGstRCM "N" and currency "Rs" stay in place when the matching setter is
	 * never called.
	 */
	private long companyId = 1;
	private long ledgerId = 0;
	private String hsnCode = "";
	private String description = "";
	private String groupName = "";
	private String categoryName = "";
	private String companyName = "NOT-APPLICABLE";
	private String supplyType = "";
	private String maintainStock = "";
	private String packing = "";
	private String billSundryIsIncome = "";
	private String rackNo = "";
	private String selfNo = "";
	private String unit = "";
	private String subUnit = "";
	/**
	 * Defaults to 1 so that a row with no sub-unit value formats as a plain count in getStrStock.
	 */
	private int subUnitValue = 1;
	private String batchNo = "";
	private long mfgDate = 0;
	private long expDate = 0;
	private double MRP = 0;
	private long taxClass = 0;
	private String isGstRCM = "N";
	private String taxType = "";
	private String taxName = "";
	private double taxPercentage = 0;
	private double cessPercentage = 0;
	private double standardCost = 0;
	private double sellingPrice = 0;
	private double costWithTax = 0;
	private double costWithoutTax = 0;
	private double priceWithTax = 0;
	private double priceWithoutTax = 0;
	private double costwithtaxSU = 0;
	private double costWithoutTaxSU = 0;
	private double priceWithTaxSU = 0;
	private double priceWithoutTaxSU = 0;
	private double discPercentage = 0;
	private String currency = "Rs";
	private long apply_from = 0;
	private long pricingId = 0;
	private long godownId = 1;
	private String godownName = "MAIN-LOCATION";
	/**
	 * Closing stock as a whole count; when subUnitValue is 2 or more getStrStock treats it as a
	 * number of sub-units and divides it into whole units plus a remainder.
	 */
	private int currentStock = 0;
	private double currentStockValue = 0;
	private String strStock = "";
	private int itemCount = 0;

	public long getId() {
		return id;
	}

	public long getItemId() {
		return itemId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPartNo() {
		return partNo;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public String getDescription() {
		return description;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getUnit() {
		return unit;
	}

	public String getSubUnit() {
		return subUnit;
	}

	public int getSubUnitValue() {
		return subUnitValue;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public long getMfgDate() {
		return mfgDate;
	}

	public long getExpDate() {
		return expDate;
	}

	public double getMRP() {
		return MRP;
	}

	public double getStandardCost() {
		return standardCost;
	}

	public double getSellingPrice() {
		return sellingPrice;
	}

	public double getCostWithTax() {
		return costWithTax;
	}

	public double getCostWithoutTax() {
		return costWithoutTax;
	}

	public double getPriceWithTax() {
		return priceWithTax;
	}

	public double getPriceWithoutTax() {
		return priceWithoutTax;
	}

	public double getCurrentStockValue() {
		return currentStockValue;
	}

	public String getCurrency() {
		return currency;
	}

	public long getApply_from() {
		return apply_from;
	}

	public long getPricingId() {
		return pricingId;
	}

	public long getGodownId() {
		return godownId;
	}

	public int getCurrentStock() {
		return this.currentStock;
	}

	/**
	 * Returns "N/A" when stock is zero or maintainStock is "NO". With subUnitValue below 2 it
	 * gives the count and unit, e.g. 7 with "box" gives "7 BOX". Otherwise the count is split: 25
	 * with subUnitValue 12, "box" and "pcs" gives "2 BOX 1 PCS", 12 gives "1 BOX", and 5 gives " 5
	 * PCS" with a leading space. maintainStock, unit and subUnit must be non-null or the calls on
	 * them throw NullPointerException.
	 */
	public String getStrStock() {
		if (this.currentStock == 0 || maintainStock.equals("NO")) {
			return "N/A";
		} else {
			if (subUnitValue < 2) {
				return this.currentStock + " " + unit.toUpperCase();
			} else {

				subUnitValue = (subUnitValue == 0) ? 1 : subUnitValue;

				StringBuilder builder = new StringBuilder("");

				int us = this.currentStock / subUnitValue;
				int re = this.currentStock % subUnitValue;

				// Each part is left out when its count is zero; the two-sided test holds only for
				// zero.
				builder.append((us <= 0 && us >= 0) ? "" : us + " " + unit.toUpperCase());
				builder.append((re <= 0 && re >= 0) ? "" : " " + re + " " + subUnit.toUpperCase());

				return builder.toString();
			}
		}
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The lookups above combine INV_ID with a batch number or pricing ID to pick one row, so
	 * INV_ID alone is not treated as a row key.
	 */
	@Column(name = "INV_ID")
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	@Column(name = "CODE")
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "NAME")
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	@Column(name = "PART_NO")
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Column(name = "SUB_UNIT")
	public void setSubUnit(String subUnit) {
		this.subUnit = subUnit;
	}

	@Column(name = "SUB_UNIT_VALUE")
	public void setSubUnitValue(int subUnitValue) {
		this.subUnitValue = subUnitValue;
	}

	@Column(name = "BATCH_NO")
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	@Column(name = "MFG_DATE")
	public void setMfgDate(long mfgDate) {
		this.mfgDate = mfgDate;
	}

	@Column(name = "EXP_DATE")
	public void setExpDate(long expDate) {
		this.expDate = expDate;
	}

	@Column(name = "MRP")
	public void setMRP(double MRP) {
		this.MRP = MRP;
	}

	@Column(name = "STANDARD_COST")
	public void setStandardCost(double standardCost) {
		this.standardCost = standardCost;
	}

	@Column(name = "SELLING_PRICE")
	public void setSellingPrice(double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	@Column(name = "COST_WITH_TAX")
	public void setCostWithTax(double costWithTax) {
		this.costWithTax = costWithTax;
	}

	@Column(name = "COST_WITHOUT_TAX")
	public void setCostWithoutTax(double costWithoutTax) {
		this.costWithoutTax = costWithoutTax;
	}

	@Column(name = "PRICE_WITH_TAX")
	public void setPriceWithTax(double priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	/**
	 * Receives the closing stock value, not the closing stock count, which arrives through
	 * setCurrentStock.
	 */
	@Column(name = "CLOSING_STOCK_VALUE")
	public void setCurrentStockValue(double currentStockValue) {
		this.currentStockValue = currentStockValue;
	}

	@Column(name = "PRICE_WITHOUT_TAX")
	public void setPriceWithoutTax(double priceWithoutTax) {
		this.priceWithoutTax = priceWithoutTax;
	}

	@Column(name = "CURRENCY")
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Column(name = "APPLY_FROM")
	public void setApply_from(long apply_from) {
		this.apply_from = apply_from;
	}

	@Column(name = "PRICING_ID")
	public void setPricingId(long pricingId) {
		this.pricingId = pricingId;
	}

	@Column(name = "GODOWN_ID")
	public void setGodownId(long godownId) {
		this.godownId = godownId;
	}

	/**
	 * CLOSING_STOCK feeds currentStock, the count that getStrStock formats and that the stock-only
	 * queries test against zero.
	 */
	@Column(name = "CLOSING_STOCK")
	public void setCurrentStock(int currentStock) {
		this.currentStock = currentStock;
	}

	/**
	 * Stores a value that getStrStock does not read; the stock text is recomputed from the stock
	 * fields on each call.
	 */
	public void setStrStock(String strStock) {
		this.strStock = strStock;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	@Column(name = "TAX_PERCENTAGE")
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public String getPacking() {
		return packing;
	}

	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	@Column(name = "PACKING")
	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getMaintainStock() {
		return maintainStock;
	}

	/**
	 * The STOCK column feeds maintainStock, not a quantity. getStrStock compares it with "NO"
	 * exactly, so any other spelling or case counts as maintaining stock.
	 */
	@Column(name = "STOCK")
	public void setMaintainStock(String maintainStock) {
		this.maintainStock = maintainStock;
	}

	public String getGodownName() {
		return godownName;
	}

	@Column(name = "GODOWN_NAME")
	public void setGodownName(String godownName) {
		this.godownName = godownName;
	}

	public double getCostwithtaxSU() {
		return costwithtaxSU;
	}

	public double getCostWithoutTaxSU() {
		return costWithoutTaxSU;
	}

	public double getPriceWithTaxSU() {
		return priceWithTaxSU;
	}

	public double getPriceWithoutTaxSU() {
		return priceWithoutTaxSU;
	}

	public double getDiscPercentage() {
		return discPercentage;
	}

	/**
	 * The four _SU setters below take their own columns, so these values are read as stored rather
	 * than derived from the per-unit costs and prices above.
	 */
	@Column(name = "COST_WITH_TAX_SU")
	public void setCostwithtaxSU(double costwithtaxSU) {
		this.costwithtaxSU = costwithtaxSU;
	}

	@Column(name = "COST_WITHOUT_TAX_SU")
	public void setCostWithoutTaxSU(double costWithoutTaxSU) {
		this.costWithoutTaxSU = costWithoutTaxSU;
	}

	@Column(name = "PRICE_WITH_TAX_SU")
	public void setPriceWithTaxSU(double priceWithTaxSU) {
		this.priceWithTaxSU = priceWithTaxSU;
	}

	@Column(name = "PRICE_WITHOUT_TAX_SU")
	public void setPriceWithoutTaxSU(double priceWithoutTaxSU) {
		this.priceWithoutTaxSU = priceWithoutTaxSU;
	}

	@Column(name = "DISCOUNT_PERCENTAGE")
	public void setDiscPercentage(double discPercentage) {
		this.discPercentage = discPercentage;
	}

	public double getCessPercentage() {
		return cessPercentage;
	}

	@Column(name = "CESS_PERCENTAGE")
	public void setCessPercentage(double cessPercentage) {
		this.cessPercentage = cessPercentage;
	}

	public long getTaxClass() {
		return taxClass;
	}

	@Column(name = "TAX_CLASS")
	public void setTaxClass(long taxClass) {
		this.taxClass = taxClass;
	}

	public String getTaxType() {
		return taxType;
	}

	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTaxName() {
		return taxName;
	}

	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getBillSundryIsIncome() {
		return billSundryIsIncome;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	@Column(name = "BILL_SUNDRY_IS_INCOME")
	public void setBillSundryIsIncome(String billSundryIsIncome) {
		this.billSundryIsIncome = billSundryIsIncome;
	}

	public int getItemCount() {
		return itemCount;
	}

	@Column(name = "ITEM_COUNT")
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	@Column(name = "COMPANY_ID")
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	@Column(name = "COMPANY_NAME")
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getRackNo() {
		return rackNo;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String reckNo) {
		this.rackNo = reckNo;
	}

	public String getSelfNo() {
		return selfNo;
	}

	@Column(name = "SELF_NO")
	public void setSelfNo(String selfNo) {
		this.selfNo = selfNo;
	}

	public String getIsGstRCM() {
		return isGstRCM;
	}

	@Column(name = "IS_GST_RCM")
	public void setIsGstRCM(String isGstRCM) {
		this.isGstRCM = isGstRCM;
	}

}
