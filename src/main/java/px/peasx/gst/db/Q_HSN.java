/*
 * Holds SQL fragments that are joined into OUTWARD_HSN; interface fields are implicitly public,
 * static and final.
 */
package px.peasx.gst.db;

public interface Q_HSN {
	final public static String VIEW_TAX_SUMMARY = "VIEW_INV_VOUCHER_HSN_SUMMARY";

	final static String SELECT = "SELECT HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, UNIT, IS_INTERSTATE, " +
			" SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, " +
			" SUM(TAXABLE) AS TAXABLE, " +
			" SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL " +
			" FROM VIEW_INV_VOUCHER_HSN_SUMMARY ";  
	
	final static String GROUP_BY = " GROUP BY HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, UNIT, IS_INTERSTATE ";  

	final static String ORDER_BY =  " ORDER BY HSN_CODE ASC ";
	
	/**
	 * The spaces around each fragment keep words apart when joined, giving sale totals per HSN
	 * code, rate, unit and interstate flag, sorted by code.
	 */
	final public static String OUTWARD_HSN = SELECT +
			" WHERE VCH_GROUP = 'SALE' AND ( LONGDATE >= ? AND LONGDATE <=? ) " +
			GROUP_BY +
			ORDER_BY;
}
