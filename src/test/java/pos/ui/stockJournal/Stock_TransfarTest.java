/*
 * Drives the stock journal screen through its public fields. It picks items in the combo box,
 * types quantities and clicks the consume and produce buttons, then checks the tables, the stock
 * loader and the database. A second test saves two one-item journals, moves them to two dates by
 * editing the master rows, and lists them on the datewise screen. Both tests reach the screens'
 * fields directly, so they rely on those field names staying as they are.
 */
package pos.ui.stockJournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.unique;

import app.db.query.DbUpdater;

import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.v20.pos.entr.ui.Vouchers;

import testsupport.TestDb;

/**
 * Flour consumed and bread produced in a new journal move their stock, and the saved
 * journal shows both sides again; half a unit is refused.
 * The datewise list shows the journals of two dates with the value consumed, and Enter opens the
 * selected one.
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
        // A quantity of half a unit must leave the consume table empty. Only the whole quantity 4
        // that follows is added.
        journal.TF_Qnty.setText("0.5");
        journal.BtnConsume.doClick();
        assertEquals(0, journal.Tbl_Consume.getRowCount(), "a part of a unit is refused");
        journal.TF_Qnty.setText("4");
        journal.BtnConsume.doClick();
        choose(journal, "BREAD " + tag);
        journal.TF_Qnty.setText("6");
        journal.BtnProduce.doClick();

        assertEquals(1, journal.Tbl_Consume.getRowCount());
        assertEquals(1, journal.Tbl_Produce.getRowCount());
        // Both closing stocks have to come to 6 after the journal, which shows that consuming and
        // producing each changed stock.
        assertEquals(6, new Stock_Loader().getStock(flour, "").getClosingStock());
        assertEquals(6, new Stock_Loader().getStock(bread, "").getClosingStock());

        // Opening the journal again by its production master id must reload both tables from the
        // database.
        Stock_Transfar saved = new Stock_Transfar(journal.prodMaster.getId());
        assertEquals("FLOUR " + tag, saved.Tbl_Consume.getValueAt(0, 2));
        assertEquals("BREAD " + tag, saved.Tbl_Produce.getValueAt(0, 2));
    }

    @Test
    void datewiseListsTheJournalsAndOpensOne() {
        TestDb.use();
        String tag = unique("SJD");
        item("SALT " + tag, 2, 3, "", 0, 20, 25, 10);
        // Both journals consume the same item, 1 unit on DAY1 and 2 on DAY2. Their value in column
        // 9 therefore doubles from 20.00 to 40.00.
        long first = journal("SALT " + tag, DAY1, "1"), second = journal("SALT " + tag, DAY2, "2");
        Datewise screen = new Datewise();
        // The list is placed in a desktop pane, so the journal that Enter opens becomes a frame of
        // that pane and can be read back from getAllFrames.
        JDesktopPane desk = new JDesktopPane();
        desk.add(screen);
        range(screen, DAY1, DAY2);
        JTable t = table(screen);
        assertEquals(2, t.getRowCount());
        assertEquals("20.00", cell(t, 0, "" + first, 9));
        assertEquals("40.00", cell(t, 0, "" + second, 9));
        assertEquals("2", total(screen, "VOUCHERS"));
        assertEquals(Vouchers.sum(t, 9), num(total(screen, "GRAND TOTAL")), 0.001);

        t.setRowSelectionInterval(1, 1);
        // Runs the table's ENTER action directly on the selected row 1, without a key event.
        t.getActionMap().get("ENTER").actionPerformed(null);
        Vouchers.flush();
        assertEquals("JOURNAL NO " + t.getValueAt(1, 0), ((Stock_Transfar) desk.getAllFrames()[0]).L_VoucherNo.getText());
    }

    /**
     * A journal consuming qnty of item name, moved to date; returns its id.
     */
    private static long journal(String name, long date, String qnty) {
        Stock_Transfar journal = new Stock_Transfar(0);
        choose(journal, name);
        journal.TF_Qnty.setText(qnty);
        journal.BtnConsume.doClick();
        // The consumption master id is both the return value and the STOCK_JOURNAL_ID used to find
        // the master rows to move.
        long id = journal.conMaster.getId();
        // Rewrites LONGDATE of the voucher masters carrying this journal id, so each journal falls
        // on its own date in the list.
        new DbUpdater().setQuery("INV_VOUCHER_MASTER", Map.of("LONGDATE", date), Map.of("STOCK_JOURNAL_ID", id)).executeRow();
        return id;
    }

    private static void choose(Stock_Transfar journal, String name) {
        // Scans every entry and selects each one whose item name matches. If none matches, the
        // selection is left as it was.
        for (int i = 0; i < journal.CB_Item.getItemCount(); i++) {
            if (journal.CB_Item.getItemAt(i).inv.getItemName().equals(name)) {
                journal.CB_Item.setSelectedIndex(i);
            }
        }
    }
}
