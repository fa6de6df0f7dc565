/*
 * Shows an item list for a new category inside a real frame and desktop pane, focuses its table,
 * and posts a key press, key typed and key release for S onto the system event queue, as a
 * keyboard would. It then waits until the desktop's selected frame is a Stock_By_InvId that holds
 * focus. Finally it checks that the new window's search field is empty and its table lists the one
 * item. The test is skipped on a headless display because it needs a visible frame and real focus.
 */
package px.peasx.v20.inv.master.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static px.peasx.v20.inv.InvTestData.category;
import static px.peasx.v20.inv.InvTestData.field;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.unique;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import testsupport.TestDb;

import uiAction.win.WindowOpener;

/**
 * Keys typed on a display into the focused table of an item list, through the event queue: S opens
 * the stock of the item, and its "s" (queued after the key press, as the keyboard sends it) does
 * not filter the new window.
 */
class ItemListKeysTest {

    @Test
    void sOpensTheStockOfTheItem() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        TestDb.use();
        String tag = unique("KEY");
        long group = category("GRP " + tag, 1), category = category("CAT " + tag, group);
        item("RICE " + tag, group, category, "", 0, 40, 50, 10);
        All_Items_Category list = new All_Items_Category(category, "CAT " + tag);
        JFrame main = new JFrame();
        JDesktopPane desk = new JDesktopPane();
        JTable t = table(list);
        // Showing the frame, opening the list and focusing the table all run on the event thread.
        // Focus is granted asynchronously, so the wait below checks the focus owner before any key
        // is posted.
        EventQueue.invokeAndWait(() -> {
            main.setContentPane(desk);
            main.setSize(1200, 800);
            main.setVisible(true);
            new WindowOpener(desk).OpenDown(list);
            t.setRowSelectionInterval(0, 0);
            t.requestFocusInWindow();
        });
        await(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == t);

        long when = System.currentTimeMillis();
        EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
        // Posting from inside invokeAndWait queues all three events behind the current event, in
        // press, typed, release order with rising timestamps, so the typed 's' is handled only
        // after the press has been handled.
        EventQueue.invokeAndWait(() -> {
            q.postEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, when, 0, KeyEvent.VK_S, 's'));
            q.postEvent(new KeyEvent(t, KeyEvent.KEY_TYPED, when + 1, 0, KeyEvent.VK_UNDEFINED, 's'));
            q.postEvent(new KeyEvent(t, KeyEvent.KEY_RELEASED, when + 2, 0, KeyEvent.VK_S, 's'));
        });
        await(() -> desk.getSelectedFrame() instanceof Stock_By_InvId && SwingUtilities.isDescendingFrom(
                KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(), desk.getSelectedFrame()));
        // An empty task waits until the events queued before it, including the leftover typed 's',
        // have been handled, so the field check sees the final text.
        EventQueue.invokeAndWait(() -> { });
        Stock_By_InvId stock = (Stock_By_InvId) desk.getSelectedFrame();
        assertEquals("", field(stock).getText());
        assertEquals(1, table(stock).getRowCount());
        EventQueue.invokeAndWait(main::dispose);
    }
}
