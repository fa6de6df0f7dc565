/*
 * Wraps one InvPrice and builds its pricing columns plus three alternative key maps: by row ID, by
 * inventory id, or by inventory id and batch number. Unlike InventoryMap.getInvPrice, every value
 * here, including APPLY_FROM and the audit fields, comes from the price object, and there is no
 * IS_GST_RCM column. The maps are rebuilt on each call.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvPrice;

public class Map__InvPrice {
    InvPrice price;

    public Map__InvPrice(InvPrice price) {
        this.price = price;
    }
    
    public Map getCols(){
        Map map = new HashMap<>();
        
        map.put("INV_ID",  price.getInv_id());
        map.put("BATCH_NO",  price.getBatch_no());
        map.put("MFG_DATE",  price.getMfg_date());
        map.put("EXP_DATE",  price.getExp_date());
        map.put("TAX_CLASS",  price.getTaxClass());
        map.put("MRP",  price.getMrp());
        map.put("STANDARD_COST",  price.getStandard_cost());
        map.put("SELLING_PRICE",  price.getSelling_price());
        map.put("TAX_PERCENTAGE",  price.getTax_percentage());
        map.put("CESS_PERCENTAGE",  price.getCess_percentage());
        map.put("COST_WITH_TAX",  price.getCost_with_tax());
        map.put("COST_WITHOUT_TAX",  price.getCost_without_tax());
        map.put("PRICE_WITH_TAX",  price.getPrice_with_tax());
        map.put("PRICE_WITHOUT_TAX",  price.getPrice_without_tax());
        map.put("COST_WITH_TAX_SU",  price.getCost_with_tax_su());
        map.put("COST_WITHOUT_TAX_SU",  price.getCost_without_tax_su());
        map.put("PRICE_WITH_TAX_SU",  price.getPrice_with_tax_su());
        map.put("PRICE_WITHOUT_TAX_SU",  price.getPrice_without_tax_su());
        map.put("DISCOUNT_PERCENTAGE",  price.getDiscPercentage());
        map.put("CURRENCY",  price.getCurrency());
        map.put("APPLY_FROM",  price.getApply_from());
        map.put("CREATE_ON",  price.getCreate_on());
        map.put("CREATE_BY",  price.getCreate_by());
        map.put("MODIFY_ON",  price.getModify_on());
        map.put("MODIFY_BY",  price.getModify_by());
        
        return map;
    }
    
    /**
     * Matches a pricing row by its own ID.
     */
    public Map id(){
        Map map = new HashMap<>();
        
        map.put("ID",  price.getId());
        
        return map;
    }
    
    /**
     * Matches by item alone, so every batch's pricing rows for that item fit this key.
     */
    public Map invId(){
        Map map = new HashMap<>();
        
        map.put("INV_ID",  price.getInv_id());
        
        return map;
    }
    
    /**
     * Narrows the match to one batch of the item by adding BATCH_NO to INV_ID.
     */
    public Map invIdAndBatchNo(){
        Map map = new HashMap<>();
        
        map.put("INV_ID",  price.getInv_id());
        map.put("BATCH_NO",  price.getBatch_no());
        
        return map;
    }
}
