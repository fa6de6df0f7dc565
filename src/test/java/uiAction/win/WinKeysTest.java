/*
 * Binds keys on a JInternalFrame through WinKeys, WinKeysAction and LayerManager, and presses them
 * in a text field inside the frame, with no window shown. The tests check that a later binding of
 * a key replaces the earlier one, and that a binding on a table wins over the frame's binding of
 * the same key. They also check that Down in the search field selects the table's first row, and
 * that Escape first hides a shown layer and only then closes the frame.
 */
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import uiAction.table.TableKeys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Keys bound on a frame reach their action from any field in it. No window is shown.
 */
class WinKeysTest {

    /**
     * A text field that can be sent a key press as the keyboard would.
     */
    static class Field extends JTextField {

        /**
         * Runs the field's key processing directly, which passes the key on to the bindings of its
         * ancestors.
         */
        void press(int keyCode, int modifiers) {
            processKeyEvent(new KeyEvent(this, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
        }
    }

    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh frame with no
     * bindings.
     */
    JInternalFrame frame = new JInternalFrame();
    Field field = new Field();

    WinKeysTest() {
        // The field must sit inside the frame for the frame's window-level bindings to reach it.
        frame.getContentPane().add(field);
    }

    /**
     * Each action only counts its calls, so a test can tell which binding fired and how often.
     */
    AbstractAction counting(AtomicInteger count) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                count.incrementAndGet();
            }
        };
    }

    @Test
    void frameKeyFiresFromAFieldInsideAndALaterBindingReplacesIt() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(counting(first));

        field.press(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK);
        // Plain P is a different key stroke from Ctrl+P, so the count stays at 1.
        field.press(KeyEvent.VK_P, 0);
        assertEquals(1, first.get());

        // Binding Ctrl+P again replaces the first action: first stays at 1 while second counts the
        // next press.
        new WinKeysAction(frame).setCtrlP(second::incrementAndGet);
        field.press(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK);
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    void runOnKeyAndTheSearchAndTableKeys() {
        AtomicInteger extra = new AtomicInteger();
        JTable table = new JTable(new DefaultTableModel(new Object[][]{{"A"}, {"B"}}, new Object[]{"NAME"}));
        frame.getContentPane().add(table);
        WinKeysAction keys = new WinKeysAction(frame);
        keys.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M", extra::incrementAndGet);
        // Ties the search field's Down key to the table.
        keys.setFocusOnTable(table);

        field.press(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK);
        assertEquals(1, extra.get());

        // Down in the search field selects the first row of the table.
        assertEquals(-1, table.getSelectedRow());
        // Before this press no row is selected (-1); afterwards row 0 is selected.
        field.press(KeyEvent.VK_DOWN, 0);
        assertEquals(0, table.getSelectedRow());
    }

    @Test
    void aTableBindingComesBeforeTheFrameBindingOfTheSameKey() {
        AtomicInteger onFrame = new AtomicInteger();
        AtomicInteger onTable = new AtomicInteger();
        JTable table = new JTable(1, 1);
        frame.getContentPane().add(table);
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(counting(onFrame));
        // The same key F5 is bound on both the frame and the table.
        new TableKeys(table).setKey(KeyEvent.VK_F5, "F5").setAction(counting(onTable));

        // A field inside the table, as its cell editor is.
        Field inTable = new Field();
        table.add(inTable);
        // A field inside the table reaches the table's binding first, and the frame's binding does
        // not fire.
        inTable.press(KeyEvent.VK_F5, 0);
        assertEquals(1, onTable.get());
        assertEquals(0, onFrame.get());

        // The frame's field is outside the table, so only the frame binding fires for it.
        field.press(KeyEvent.VK_F5, 0);
        assertEquals(1, onTable.get());
        assertEquals(1, onFrame.get());
    }

    @Test
    void escapeHidesTheLayerFirstAndThenClosesTheFrame() {
        JPanel layer = new JPanel();
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger hidden = new AtomicInteger();
        // Builds the layer on the frame.
        LayerManager layers = new LayerManager(frame).build(layer, true);

        // Showing the layer puts it on the frame's layered pane and runs the callback once.
        layers.showLayer(shown::incrementAndGet);
        assertSame(frame.getLayeredPane(), layer.getParent());
        assertEquals(1, shown.get());

        // The first Escape only removes the layer; the frame stays open.
        field.press(KeyEvent.VK_ESCAPE, 0);
        assertEquals(null, layer.getParent());
        assertFalse(frame.isClosed());

        // hideLayer runs its callback even though Escape has already removed the layer.
        layers.hideLayer(hidden::incrementAndGet);
        assertEquals(1, hidden.get());

        // With no layer left, Escape closes the frame.
        field.press(KeyEvent.VK_ESCAPE, 0);
        assertTrue(frame.isClosed());
    }
}
