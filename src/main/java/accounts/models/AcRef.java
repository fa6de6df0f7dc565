/*
 * Holds one reference record that links a ledger to a voucher row in another table, with its
 * amounts, due date, payment state and audit fields. Each setter is tagged with @Column, which
 * names the database column its value belongs to. The getters only return fields, except
 * getBalance, which recomputes the balance. The audit fields start with the current Application
 * user id and the time the object is constructed, and isActive starts as YES.
 */
package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class AcRef {
	long id = 0;
	long parentId = 0;
	long ledgerId = 0;
	String refType = "NEW REF";			// NEW REF / AGAINST REF / ADVANCE / ON ACCOUNT
	String tableName = "";	 			// like SALES or PURCHASE
	String columnName = "";
	long tableRowId = 0; 				// REF connected Table's Row.ID like SALES.ID or PURCHASE.ID 
	long vchDate = 0;
	/**
	 * Credit term kept as an int next to vchDate and vchDueDate; the class itself never derives
	 * the due date from it.
	 */
	int vchCrTerm = 0;
	long vchDueDate = 0;
	String vchType = "";
	String vchNo = "";
	/**
	 * Only the default Y appears here; any other string passed to setIsDebit is stored exactly as
	 * given.
	 */
	String isDebit = "Y";				// debit (+) OR credit (-)
	double vchAmount = 0;				// amount always positive(+)
	double cashAmount = 0;
	double bankAmount = 0;
	double paidAmount = 0;
	double balance = 0;					// balance = vchAmount - paidAmount
	long lastPayment = 0;				// last payment then mark its date here
	
	/**
	 * Both user ids and both timestamps are taken when the object is constructed, so an object
	 * saved later still carries those values unless the setters replace them.
	 */
	String createBy=""+Application.PEASX_USER_ID;
	String modifyBy=""+Application.PEASX_USER_ID;
	/**
	 * currentTimeMillis is read separately for createOn and modifyOn, so the two can differ by a
	 * millisecond.
	 */
	long createOn=System.currentTimeMillis();
	long modifyOn=System.currentTimeMillis();
	String isActive="YES";

	/**
	 * These three fields start as empty strings and are filled only through their setters.
	 */
	String ledgerName="";
	String parentVchType="";
	String parentVchNo="";
	
	@Column(name="ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name="PARENT_ID")
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	@Column(name="LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	@Column(name="REF_TYPE")
	public void setRefType(String refType) {
		this.refType = refType;
	}

	@Column(name="TABLE_NAME")
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@Column(name="TABLE_ROW_ID")
	public void setTableRowId(long tableRowId) {
		this.tableRowId = tableRowId;
	}
	
	/**
	 * The columnName field maps to VCH_COLUMN_NAME, not to a column named COLUMN_NAME.
	 */
	@Column(name="VCH_COLUMN_NAME")
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	@Column(name="VCH_DATE")
	public void setVchDate(long vchDate) {
		this.vchDate = vchDate;
	}

	/**
	 * The vchCrTerm field maps to the VCH_CREDIT_TERM column.
	 */
	@Column(name="VCH_CREDIT_TERM")
	public void setVchCrTerm(int vchCrTerm) {
		this.vchCrTerm = vchCrTerm;
	}

	@Column(name="VCH_DUE_DATE")
	public void setVchDueDate(long vchDueDate) {
		this.vchDueDate = vchDueDate;
	}
	
	@Column(name="VCH_TYPE")
	public void setVchType(String vchType) {
		this.vchType = vchType;
	}

	@Column(name="VCH_NO")
	public void setVchNo(String vchNo) {
		this.vchNo = vchNo;
	}

	@Column(name="IS_DEBIT")
	public void setIsDebit(String isDebit) {
		this.isDebit = isDebit;
	}
	
	@Column(name="VCH_AMOUNT")
	public void setVchAmount(double vchAmount) {
		this.vchAmount = vchAmount;
	}

	@Column(name="CASH_AMOUNT")
	public void setCashAmount(double cashAmount) {
		this.cashAmount = cashAmount;
	}
	
	@Column(name="BANK_AMOUNT")
	public void setBankAmount(double bankAmount) {
		this.bankAmount = bankAmount;
	}

	/**
	 * Any value stored here is overwritten the next time getBalance runs, because that getter
	 * recomputes balance from vchAmount and paidAmount.
	 */
	@Column(name="BALANCE_AMOUNT")
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * paidAmount feeds getBalance, so changing it changes the balance reported afterwards.
	 */
	@Column(name="PAID_AMOUNT")
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}
	
	@Column(name="LAST_PAYMENT")
	public void setLastPayment(long lastPayment) {
		this.lastPayment = lastPayment;
	}
	
	@Column(name="CREATE_BY")
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	@Column(name="MODIFY_BY")
	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	@Column(name="CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	@Column(name="MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	@Column(name="IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
	
	@Column(name="LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}
	
	@Column(name="PARENT_VCH_TYPE")
	public void setParentVchType(String parentVchType) {
		this.parentVchType = parentVchType;
	}

	@Column(name="PARENT_VCH_NO")
	public void setParentVchNo(String parentVchNo) {
		this.parentVchNo = parentVchNo;
	}

	public long getId() {
		return id;
	}

	public long getParentId() {
		return parentId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getRefType() {
		return refType;
	}

	public String getTableName() {
		return tableName;
	}
	
	public long getTableRowId() {
		return tableRowId;
	}
	public String getColumnName() {
		return columnName;
	}

	public long getVchDate() {
		return vchDate;
	}

	public int getVchCrTerm() {
		return vchCrTerm;
	}

	public long getVchDueDate() {
		return vchDueDate;
	}

	public String getVchType() {
		return vchType;
	}

	public String getVchNo() {
		return vchNo;
	}

	public String getIsDebit() {
		return isDebit;
	}

	public double getVchAmount() {
		return vchAmount;
	}

	public double getCashAmount() {
		return cashAmount;
	}
	
	public double getBankAmount() {
		return bankAmount;
	}

	public double getPaidAmount() {
		return paidAmount;
	}
	
	/**
	 * Recomputes and stores balance on every call. With vchAmount 1000 and paidAmount 250 it
	 * returns 750. With paidAmount 1200 it returns -200, since nothing limits paidAmount to
	 * vchAmount.
	 */
	public double getBalance() {
		balance = vchAmount - paidAmount;
		return balance;
	}

	public long getLastPayment() {
		return lastPayment;
	}
	
	public String getCreateBy() {
		return createBy;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public long getCreateOn() {
		return createOn;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	public String getIsActive() {
		return isActive;
	}
	
	public String getLedgerName() {
		return ledgerName;
	}
	
	public String getParentVchType() {
		return parentVchType;
	}
	
	public String getParentVchNo() {
		return parentVchNo;
	}
	
	/**
	 * String constants for refType values. ADVANCE, AGAINST REF and ON ACCOUNT use the same
	 * spelling as the list beside the refType field.
	 */
	public interface  RefTypes{
		public static final String NEW_REF = "NEW_REF";
		public static final String AGAINST_REF = "AGAINST REF";
		public static final String ADVANCE = "ADVANCE";
		public static final String ON_ACCOUNT = "ON ACCOUNT";
	}	

}
