/*
 * Turns a ViewInventory or an InvStock into column-to-value maps for the master, config, pricing
 * and stock tables. Each method returns a two-element array: index 0 holds column values and index
 * 1 a key map naming the row to match. Audit columns get the current clock time and the
 * application user id, so every call stamps fresh values. Inventory_CreateNew uses only index 0
 * for its inserts. It has to set the item id on the ViewInventory after the master insert and
 * before building the config and price maps, because those maps read that id.
 */
package px.peasx.invdb.save;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class InventoryMap {

    public Map[] getInvMaster(ViewInventory viewInv) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        // COMPANY_ID is always written as 0, whatever the input holds.
        cols.put("COMPANY_ID", 0);
        cols.put("CODE", viewInv.getItemCode());
        cols.put("NAME", viewInv.getItemName());
        cols.put("PART_NO", viewInv.getPartNo());
        cols.put("GROUP_ID", viewInv.getGroupId());
        cols.put("CATEGORY_ID", viewInv.getCategoryId());
        cols.put("HSN_CODE", viewInv.getHsnCode());
        cols.put("DESCRIPTION", viewInv.getDescription());
        cols.put("LEDGER_ID", viewInv.getLedgerId());
        cols.put("BILL_SUNDRY_IS_INCOME", viewInv.getBillSundryIsIncome());
        cols.put("RACK_NO", viewInv.getRackNo());
        cols.put("SELF_NO", viewInv.getSelfNo());
        // CREATE_ON and MODIFY_ON are epoch milliseconds from separate currentTimeMillis calls, so
        // the two values can differ slightly.
        cols.put("CREATE_ON", System.currentTimeMillis());
        // Concatenating the user id onto a string literal stores CREATE_BY and MODIFY_BY as text.
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");

        // Inventory_CreateNew passes only the column map to its insert, so this ID key does not
        // take part there.
        prms.put("ID", viewInv.getItemId());

        return new Map[]{cols, prms};

    }

    /**
     * The config row links to the item through INV_ID, which is used both as a column and as the
     * key.
     */
    public Map[] getInvConfig(ViewInventory viewInv) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("INV_ID", viewInv.getItemId());
        cols.put("SUPPLY_TYPE", viewInv.getSupplyType());
        cols.put("STOCK", viewInv.getMaintainStock());
        // BATCH, TAX and STANDARD_PRICE are fixed to YES rather than read from the input.
        cols.put("BATCH", "YES");
        cols.put("TAX", "YES");
        cols.put("PACKING", viewInv.getPacking());
        cols.put("STANDARD_PRICE", "YES");
        cols.put("UNIT", viewInv.getUnit());
        cols.put("SUB_UNIT", viewInv.getSubUnit());
        cols.put("SUB_UNIT_VALUE", viewInv.getSubUnitValue());

        prms.put("INV_ID", viewInv.getItemId());

        return new Map[]{cols, prms};

    }

    /**
     * Builds one pricing row for the item's current batch, copying every price, cost and tax field
     * from the view.
     */
    public Map[] getInvPrice(ViewInventory viewInv) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("INV_ID", viewInv.getItemId());
        cols.put("BATCH_NO", viewInv.getBatchNo());
        cols.put("MFG_DATE", viewInv.getMfgDate());
        cols.put("EXP_DATE", viewInv.getExpDate());
        cols.put("IS_GST_RCM", viewInv.getIsGstRCM());
        cols.put("TAX_CLASS", viewInv.getTaxClass());
        cols.put("MRP", viewInv.getMRP());
        cols.put("STANDARD_COST", viewInv.getStandardCost());
        cols.put("SELLING_PRICE", viewInv.getSellingPrice());
        cols.put("TAX_PERCENTAGE", viewInv.getTaxPercentage());
        cols.put("CESS_PERCENTAGE", viewInv.getCessPercentage());
        cols.put("COST_WITH_TAX", viewInv.getCostWithTax());
        cols.put("COST_WITHOUT_TAX", viewInv.getCostWithoutTax());
        cols.put("COST_WITH_TAX_SU", viewInv.getCostwithtaxSU());
        cols.put("COST_WITHOUT_TAX_SU", viewInv.getCostWithoutTaxSU());
        cols.put("PRICE_WITH_TAX", viewInv.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", viewInv.getPriceWithoutTax());
        cols.put("PRICE_WITH_TAX_SU", viewInv.getPriceWithTaxSU());
        cols.put("PRICE_WITHOUT_TAX_SU", viewInv.getPriceWithoutTaxSU());
        cols.put("DISCOUNT_PERCENTAGE", viewInv.getDiscPercentage());
        cols.put("CURRENCY", viewInv.getCurrency());
        // APPLY_FROM records the moment of this call, not a date taken from the input.
        cols.put("APPLY_FROM", System.currentTimeMillis());
        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);

        // The key names INV_ID only, without BATCH_NO.
        prms.put("INV_ID", viewInv.getItemId());

        return new Map[]{cols, prms};
    }

    /**
     * Builds a stock row that ties an item to its pricing row, batch and godown. Opening, inward,
     * outward and closing quantities and values are copied as given; no totals are computed here.
     */
    public Map[] getInvStocks(InvStock stock) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("INV_ID", stock.getInvId());
        cols.put("PRICING_ID", stock.getPricingId());
        cols.put("BATCH_NO", stock.getBatchNo());
        cols.put("GODOWN_ID", stock.getGodownId());
        cols.put("OPENING_STOCK", stock.getOpeningStock());
        cols.put("OPENING_VALUE", stock.getOpeningValue());
        cols.put("INWARD_STOCK", stock.getInwardStock());
        cols.put("INWARD_VALUE", stock.getInwardValue());
        cols.put("OUTWARD_STOCK", stock.getOutwardStock());
        cols.put("OUTWARD_VALUE", stock.getOutwardValue());
        cols.put("CLOSING_STOCK", stock.getClosingStock());
        cols.put("CLOSING_VALUE", stock.getClosingValue());
        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");

        // Keyed on PRICING_ID rather than INV_ID, matching the per-batch pricing row the stock
        // belongs to.
        prms.put("PRICING_ID", stock.getPricingId());

        return new Map[]{cols, prms};

    }
}
