/*
 * Reuses the group summary's loading, amount columns and totals. It swaps in the category query
 * and labels of ID, group and category, which fill the first three cells of each row.
 */
package pos.ui.items;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.inv_voucher.InvCategory_IO;

/**
 * Sales of each item category, within its group, over a date range.
 */
public class Sale_ItemCategory_Summary extends Sale_ItemGroup_Summary {

    public Sale_ItemCategory_Summary() {
        super("SALE | ITEM CATEGORY SUMMARY", "ID", "ITEM GROUP", "ITEM CATEGORY");
    }

    @Override
    protected ArrayList<InvVoucher> loadList() {
        return new InvCategory_IO().IO_CategorySummary(from(), to(), "SALE");
    }

    @Override
    protected Object[] names(InvVoucher v) {
        // The order must match the three label names passed to super, since load() copies these
        // into the first cells of each row.
        return new Object[]{v.getItemCategoryId(), v.getItemGroupName(), v.getItemCategoryName()};
    }
}
