/*
 * Holds an inventory item record: identity and naming, its group, category, HSN code and company,
 * storage location, linked ledger ids, and audit fields for creation and modification. Each setter
 * carries a @Column name, and getters return the fields unchanged. Defaults are filled at
 * construction, including timestamps from the system clock and the user from Application.USERNAME,
 * so a fresh object already carries creation data before any setter runs.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

public class InvMaster {

    private long id = 0;
    private String code = "";
    private String name = "";
    private String partNo = "N/A";
    /**
     * groupId, categoryId and companyId start at non-zero values rather than 0, so an item never
     * given these carries ids 2, 3 and 1.
     */
    private long groupId = 2;
    private long categoryId = 3;
    private String hsnNo = "N/A";
    private long companyId = 1;
    private String description = "N/A";

    /**
     * rackNo and selfNo start as empty strings, unlike the N/A defaults on partNo, hsnNo and
     * description.
     */
    private String rackNo  ="";
    private String selfNo  = "";


    private long LedgerId = 0;
    private long LedgerGroupParent = 0;
    private long LedgerGroupChild = 0;
    
    /**
     * Both timestamps are epoch milliseconds taken when the object is built; an instance created
     * now and saved later keeps the construction time unless setCreateOn or setModifyOn replaces
     * it.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * Read from Application.USERNAME at construction; reassigning that field later does not reach
     * objects already built.
     */
    private String createBy = Application.USERNAME;
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    private String isActive = "YES";

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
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

    public String getHsnNo() {
        return hsnNo;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getDescription() {
        return description;
    }

    

    public long getLedgerId() {
        return LedgerId;
    }

    public long getLedgerGroupParent() {
        return LedgerGroupParent;
    }

    public long getLedgerGroupChild() {
        return LedgerGroupChild;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return ModifyOn;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    public String getIsActive() {
        return isActive;
    }



    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "CODE")
    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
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

    /**
     * Stores hsnNo under the HSN_CODE column, while InvHSN tags its code setter with HSN_NO.
     */
    @Column(name = "HSN_CODE")
    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    

    /**
     * The three ledger ids start at 0 and change only through these setters.
     */
    @Column(name = "LEDGER_ID")
    public void setLedgerId(long LedgerId) {
        this.LedgerId = LedgerId;
    }

    @Column(name = "LEDGER_GROUP_PARENT")
    public void setLedgerGroupParent(long LedgerGroupParent) {
        this.LedgerGroupParent = LedgerGroupParent;
    }

    @Column(name = "LEDGER_GROUP_CHILD")
    public void setLedgerGroupChild(long LedgerGroupChild) {
        this.LedgerGroupChild = LedgerGroupChild;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long ModifyOn) {
        this.ModifyOn = ModifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRackNo() {
        return rackNo;
    }

    /**
     * RACK_NO and SELF_NO are tagged on the setters only, like every other column in this class.
     */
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

   

    
   

    
    

}
