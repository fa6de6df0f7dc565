/*
 * Builds column and key maps from InvSchemes objects for InvSchemes_Save. A single InvSchemes
 * carries both the scheme header fields (name and validity period) and the per-item line fields.
 * Each method reads only the fields for its own table, and both return the columns at index 0 and
 * the key at index 1.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvSchemes;

public class Map__InvSchemes {
    
    /**
     * Header map keyed on ID. IS_ACTIVE comes from the input, while delMaster builds its own map
     * to write NO.
     */
    public Map[] getSchemeMaster(InvSchemes sch){
        Map cols = new HashMap<>();
        Map parm = new HashMap<>();
        
        cols.put("SCHEME_NAME", sch.getSchemeName());
        cols.put("APPLY_FROM", sch.getApplyFrom());
        cols.put("VALID_TILL", sch.getValidTill());
        cols.put("CREATE_ON", sch.getCreateOn());
        cols.put("CREATE_BY", sch.getCreateBy());
        cols.put("MODIFY_ON", sch.getModifyOn());
        cols.put("MODIFY_BY", sch.getModifyBy());
        cols.put("IS_ACTIVE", sch.getIsActive());
        
        parm.put("ID", sch.getId());
        
        return new Map[]{cols, parm};
    }
    
    /**
     * Line map linking an item and its pricing row to a scheme and a party ledger, with prices,
     * discounts and the validity period.
     */
    public Map[] getSchemes(InvSchemes sch){
        Map cols = new HashMap<>();
        Map parm = new HashMap<>();
        
        cols.put("INV_ID", sch.getInvId());
        cols.put("PRICING_ID", sch.getPricingId());
        cols.put("SCHEME_ID", sch.getSchemeId());
        cols.put("PARTY_LEDGER_ID", sch.getPartyLedgerId());
        cols.put("PRICE_WITH_TAX", sch.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", sch.getPriceWithoutTax());
        cols.put("DISC_P", sch.getDiscP());
        cols.put("DISC_A", sch.getDiscA());
        cols.put("APPLY_FROM", sch.getApplyFrom());
        cols.put("VALID_TILL", sch.getValidTill());
        cols.put("CREATE_ON", sch.getCreateOn());
        cols.put("CREATE_BY", sch.getCreateBy());
        cols.put("MODIFY_ON", sch.getModifyOn());
        cols.put("MODIFY_BY", sch.getModifyBy());
        cols.put("IS_ACTIVE", sch.getIsActive());
        
        // The key pairs the pricing id with the scheme id, so updates address a line by that pair,
        // and saveScheme uses it to decide between update and insert.
        parm.put("PRICING_ID", sch.getPricingId());
        parm.put("SCHEME_ID", sch.getSchemeId());
        
        return new Map[]{cols, parm};
    }
    
}
