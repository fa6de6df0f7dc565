package pos.ui.stockJournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.unique;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.stock.Stock_Loader;

import testsupport.TestDb;

/**
 * Job 41: flour consumed and bread produced in a new journal move their stock, and the saved
 * journal shows both sides again.
 */
class Stock_TransfarTest {

    @Test
    void consumeAndProduce() {
        TestDb.use();
        String tag = unique("SJ");
        long flour = item("FLOUR " + tag, 2, 3, "", 0, 20, 25, 10);
        long bread = item("BREAD " + tag, 2, 3, "", 0, 15, 30, 0);
        Stock_Transfar journal = new Stock_Transfar(0);
        choose(journal, "FLOUR " + tag);
        journal.TF_Qnty.setText("4");
        journal.BtnConsume.doClick();
        choose(journal, "BREAD " + tag);
        journal.TF_Qnty.setText("6");
        journal.BtnProduce.doClick();

        assertEquals(1, journal.Tbl_Consume.getRowCount());
        assertEquals(1, journal.Tbl_Produce.getRowCount());
        assertEquals(6, new Stock_Loader().getStock(flour, "").getClosingStock());
        assertEquals(6, new Stock_Loader().getStock(bread, "").getClosingStock());

        Stock_Transfar saved = new Stock_Transfar(journal.prodMaster.getId());
        assertEquals("FLOUR " + tag, saved.Tbl_Consume.getValueAt(0, 2));
        assertEquals("BREAD " + tag, saved.Tbl_Produce.getValueAt(0, 2));
    }

    private static void choose(Stock_Transfar journal, String name) {
        for (int i = 0; i < journal.CB_Item.getItemCount(); i++) {
            if (journal.CB_Item.getItemAt(i).inv.getItemName().equals(name)) {
                journal.CB_Item.setSelectedIndex(i);
            }
        }
    }
}
