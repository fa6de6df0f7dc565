/*
 * Checks item creation and editing through the item windows against the test database, then reads
 * the results through the loaders rather than the screens. The first test saves an item with cost,
 * a tax-inclusive price and stock, finds it by a name search, and reopens it by id to rename it
 * and set an HSN. The second seeds an item through InvTestData.item and changes its batch, price
 * and opening stock. The third saves an item with an alternate unit and a fractional opening
 * stock. Each test calls TestDb.use first and uses unique names, so rows from other runs don't
 * match.
 */
package px.peasx.v20.inv.master.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.inv.InvTestData.button;
import static px.peasx.v20.inv.InvTestData.category;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.unique;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.master.Inventory_Master_Loader;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

import testsupport.TestDb;

/**
 * A new item typed into its window and saved, edited, and its batch prices and
 * opening stock changed.
 */
class ItemEntryTest {

    @Test
    void createAndEditAnItem() {
        TestDb.use();
        String name = unique("SUGAR");
        long group = category("FOOD " + name, 1);
        long category = category("SWEET " + name, group);
        Inventory_Add add = new Inventory_Add();
        add.TF_Name.setText(name.toLowerCase());
        // Selects the group and category in the combos by the ids that InvTestData.category
        // returned above.
        Inventory_Updater.select(add.CB_Group, group);
        Inventory_Updater.select(add.CB_Category, category);
        add.TF_Unit.setText("kg");
        add.TF_Batch.setText("b1");
        add.TF_Cost.setText("30");
        // Items are inclusive of taxes by default (preference 11): the price is typed with its tax.
        add.TF_Price.setText("42");
        add.TF_Tax.setText("5");
        add.TF_Stock.setText("25");
        button(add, "SAVE").doClick();

        ViewInventory saved = new InventoryLists().getSearch(name).get(0);
        assertEquals("SWEET " + name, saved.getCategoryName());
        assertEquals("B1", saved.getBatchNo());
        // The price 42 includes 5% tax, so the price without tax is 42 / 1.05 = 40.
        assertEquals(40.0, saved.getPriceWithoutTax());
        assertEquals(42.0, saved.getPriceWithTax());
        // The stock text joins the quantity with the unit; the unit was typed as "kg" and must
        // come back upper-cased.
        assertEquals("25 KG", saved.getStrStock());

        Inventory_Updater edit = new Inventory_Updater(saved.getItemId());
        assertEquals(name, edit.TF_Name.getText());
        assertEquals("25", edit.TF_Stock.getText());
        edit.TF_Name.setText(name + " FINE");
        edit.TF_Hsn.setText("1701");
        button(edit, "SAVE").doClick();
        // The rename and the HSN are read back from the item master, and the unit from the item's
        // config, each through a separate loader.
        assertEquals(name + " FINE", new Inventory_Master_Loader().loadById(saved.getItemId()).getName());
        assertEquals("1701", new Inventory_Master_Loader().loadById(saved.getItemId()).getHsnNo());
        assertEquals("KG", new Config_Loader().LoadByInventory(saved.getItemId()).getUnit());
    }

    @Test
    void changeBatchPricesAndOpeningStock() {
        TestDb.use();
        long id = item(unique("TEA"), 2, 3, "A1", 0, 100, 120, 8);
        // Seeded with cost 100, price 120 and 8 in opening stock under batch "A1"; the window
        // shows the price with two decimals.
        Update_BatchDetail batch = new Update_BatchDetail(id, "A1", true);
        assertEquals("120.00", batch.TF_Price.getText());
        batch.TF_Batch.setText("a2");
        batch.TF_Price.setText("130");
        button(batch, "SAVE").doClick();
        // The batch was typed as "a2" and is looked up as "A2", so the batch rename must
        // upper-case it. Only the price was changed, so the cost stays at the seeded 100.
        ViewInventory inv = new InventoryLoader().getInventory(id, "A2");
        assertEquals(130.0, inv.getPriceWithoutTax());
        assertEquals(100.0, inv.getCostWithoutTax());

        Update_OpStock op = new Update_OpStock(id, "A2");
        assertEquals("8", op.TF_Qnty.getText());
        op.TF_Qnty.setText("12");
        button(op, "SAVE").doClick();
        InvStock stock = new Stock_Loader().getStock(id, "A2");
        assertEquals(12, stock.getOpeningStock());
        assertEquals(12, stock.getClosingStock());
        // 12 units at the seeded cost of 100 give 1200. The closing stock follows the opening
        // stock because nothing has been sold.
        assertEquals(1200.0, stock.getOpeningValue());
    }

    @Test
    void openingStockInPartUnitsIsShownAndKept() {
        TestDb.use();
        String name = unique("EGGS");
        Inventory_Add add = new Inventory_Add();
        add.TF_Name.setText(name);
        add.TF_Unit.setText("box");
        add.TF_AltUnit.setText("pcs");
        add.TF_UnitValue.setText("12");
        add.TF_Cost.setText("60");
        add.TF_Stock.setText("2.5");
        button(add, "SAVE").doClick();
        long id = new InventoryLists().getSearch(name).get(0).getItemId();

        // No batch was typed when the item was added, so its stock is opened and later read under
        // an empty batch.
        Update_OpStock op = new Update_OpStock(id, "");
        assertEquals("2.5", op.TF_Qnty.getText());
        button(op, "SAVE").doClick();
        // 2.5 boxes of 12 pieces are held as 2.5 × 12 = 30, shown back as 2.5 in the window;
        // saving the window unchanged must keep 30.
        assertEquals(30, new Stock_Loader().getStock(id, "").getOpeningStock());
    }
}
