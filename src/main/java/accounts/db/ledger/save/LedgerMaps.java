/*
 * Turns one Ledgers object into maps keyed by database column name, one map per table, which
 * DbUpdater uses to insert or update rows. The master map carries no id, while the detail and
 * address maps copy the object's current id into LEDGER_ID, so the id must already be set before
 * those two are built. Every map is a HashMap, so column order is not fixed.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import java.util.HashMap;
import java.util.Map;

public class LedgerMaps {
    public LedgerMaps(Ledgers master){
        this.master = master;
    }
    
    /**
     * LedgerCreate uses this map for the insert, so it includes CREATE_ON and CREATE_BY along with
     * the modify pair. LedgerUpdate builds its own master map, which leaves out the create pair.
     */
    public Map getLedger(){
        Map cols = new HashMap<>();
        cols.put("LEDGER_NAME", master.getLedgerName())     ;
        cols.put("LEDGER_ALIAS", master.getLedgerAlias())    ;
        cols.put("PARENT_GROUP_ID", master.getParentGroupId());
        cols.put("CHILD_GROUP_ID", master.getChildGroupId())  ;
        cols.put("NATURE", master.getNature())    ;
        cols.put("CREATE_ON", master.getCreateOn());
        cols.put("CREATE_BY", master.getCreateBy())  ;
        cols.put("MODIFY_ON", master.getModifyOn()) ;
        cols.put("MODIFY_BY", master.getModifyBy());
        return cols;
    }
    /**
     * LEDGER_ID here is read from master.getId(), so it is meaningful only after LedgerCreate has
     * stored the id returned by the master insert.
     */
    public Map getLedgerDetail(){
        Map cols = new HashMap<>();
        cols.put("LEDGER_ID",master.getId());
        cols.put("INVENTORY_VALUE", master.getInventoryValue()) ;
        cols.put("LEDGER_TYPE", master.getLedgerType())    ;
        cols.put("GST_APPLICABLE", master.getGstApplicable());
        cols.put("COST_CENTER", master.getCostCenter())  ;
        cols.put("TAX_RATE", master.getTaxRate())    ;
        cols.put("INTEREST_RATE", master.getInterestRate());
        cols.put("TOTAL_DEBIT", master.getDebit())  ;
        cols.put("TOTAL_CREDIT", master.getCredit())  ;
        cols.put("CRDR", master.getCrdr()) ;
        cols.put("BALANCE", master.getBalance());
        cols.put("CREDIT_LIMIT", master.getCredit_limit()) ;
        cols.put("CAN_EDIT_FROM_LEDGER_MASTER", master.getCan_edit_from_ledger_master());
        cols.put("SHOW_IN_LEDGER_MASTER", master.getShow_in_ledger_master())  ;
        cols.put("SHOW_IN_SALE", master.getShow_in_sale()) ;
        return cols;
    }
    
    public Map getAddrMap(){
        Map cols = new HashMap<>();
        cols.put("LEDGER_ID", master.getId());
        cols.put("CONTACT_PERSON",master.getContactPerson())  ;
        cols.put("ADDRESS", master.getAddress())    ;
        cols.put("STATE",master.getState())    ;
        cols.put("CITY", master.getCity()) ;
        cols.put("ZIP", master.getZip())   ;
        cols.put("PHONE_NO", master.getPhoneNo())  ;
        cols.put("EMAIL",master.getEmail());
        cols.put("GSTN", master.getGstn());
        cols.put("PAN_IT_NO", master.getPanItNo())   ;
        cols.put("SALES_TAX_NO", master.getSalesTaxNo());
        cols.put("CST_NO", master.getCstNo())   ;
        cols.put("LICENCE_NO",master.getLicenseNo());
        cols.put("GST_REG_TYPE", master.getGstRegType());
        cols.put("STATE_CODE", master.getStateCode())   ;
        cols.put("LOCALITY", master.getLocality());
        cols.put("AREA", master.getArea());
        cols.put("ROUTE", master.getRoute());
        return cols;
    }
    /**
     * Pairs the address columns with a where map for LedgerUpdate.updateAddress. Element 0 holds
     * the values to set and element 1 holds LEDGER_ID as the match key. Element 0 also contains
     * LEDGER_ID, so that column is set to the same value it is matched on.
     */
    public Map[] getAddrMaps(){
        Map cols = getAddrMap();
        Map pars = new HashMap<>();
        pars.put("LEDGER_ID",master.getId());
        return new Map[]{cols,pars};
    }
    Ledgers master;

}
