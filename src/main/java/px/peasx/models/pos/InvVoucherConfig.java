/*
 * Holds one invoice voucher configuration tied to a master record, plus the table name and two SQL
 * lookups that each take a single master id. The constructor fills every field, so a new object
 * holds no nulls before its setters run.
 */
package px.peasx.models.pos;

public class InvVoucherConfig {
	
	public static final String TABLE_NAME = "INV_VOUCHER_CONFIG";
	/**
	 * Selects only ID, so a non-empty result just signals that a row for that master id exists.
	 */
	public static final String QUERY_CHECK_IF_MASTER_ID_EXISTS =  " SELECT ID FROM INV_VOUCHER_CONFIG  WHERE MASTER_ID = ? ";
	/**
	 * Uses the same single master-id parameter but returns all columns of the matching rows.
	 */
	public static final String QUERY_LOAD_BY_MASTER_ID = " SELECT * FROM INV_VOUCHER_CONFIG WHERE MASTER_ID = ? ";
	
	private long id;
	private long masterId;
	
	private long acLedger;
	private long taxLedger;
	private long extChrgLedger; 
	private long adjustmentLedger; 
	private long roundOffLedger;
	private String invoiceHeader;
	/**
	 * Flags are strings, not booleans, with mixed spellings: isInterstate defaults to "N", while
	 * inclusiveOfTaxes and gstRegistered default to "NO" and "YES".
	 */
	private String isInterstate;
	private String inventoryIO;
	private String taxIO;
	private int creditTerm; 
	private long dueDate;
	private String inclusiveOfTaxes;
	private String gstRegistered;

	
	public InvVoucherConfig() {

		this.id = 0;
		this.masterId = 0;
		this.acLedger = 0;
		this.taxLedger = 0;
		this.extChrgLedger = 0;
		this.adjustmentLedger = 0;
		this.roundOffLedger = 0;
		this.invoiceHeader = "";
		this.isInterstate = "N";
		this.inventoryIO = "N/A";
		this.taxIO = "N/A";
		this.creditTerm = 0;
		// Epoch milliseconds taken at construction, so a new config's due date is its creation
		// moment rather than zero.
		this.dueDate = System.currentTimeMillis();
		this.inclusiveOfTaxes = "NO";
		this.gstRegistered = "YES";
	}


	public long getId() {
		return id;
	}

	
	public long getMasterId() {
		return masterId;
	}
	public String getInvoiceHeader() {
		return invoiceHeader;
	}
	
	public String getIsInterstate() {
		return isInterstate;
	}

	public String getInventoryIO() {
		return inventoryIO;
	}

	
	public String getTaxIO() {
		return taxIO;
	}
	
	public int getCreditTerm() {
		return creditTerm;
	}
	
	public long getDueDate() {
		return dueDate;
	}
	

	public void setId(long id) {
		this.id = id;
	}

	
	public void setMasterId(long masterId) {
		this.masterId = masterId;
	}

	public void setInvoiceHeader(String invoiceHeader) {
		this.invoiceHeader = invoiceHeader;
	}
	public void setIsInterstate(String isInterstate) {
		this.isInterstate = isInterstate;
	}
	
	public void setInventoryIO(String inventoryIO) {
		this.inventoryIO = inventoryIO;
	}

	public void setTaxIO(String taxIO) {
		this.taxIO = taxIO;
	}
	public void setCreditTerm(int creditTerm) {
		this.creditTerm = creditTerm;
	}
	
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public String getInclusiveOfTaxes() {
		return inclusiveOfTaxes;
	}

	public String getGstRegistered() {
		return gstRegistered;
	}

	public void setInclusiveOfTaxes(String inclusiveOfTaxes) {
		this.inclusiveOfTaxes = inclusiveOfTaxes;
	}

	/**
	 * No validation: any string, null included, replaces the "YES" default.
	 */
	public void setGstRegistered(String gstRegistered) {
		this.gstRegistered = gstRegistered;
	}

	

}
