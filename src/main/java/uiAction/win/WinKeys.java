package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * Binds a key to an action on one internal frame. The key works while focus is anywhere inside the
 * frame, unless the focused component binds the same key itself (a table keeps its own arrows and
 * Enter). A later binding of the same key on the frame replaces the earlier one.
 */
public class WinKeys {

    JInternalFrame frame;
    KeyStroke key;
    String name;

    public WinKeys(JInternalFrame frame) {
        this.frame = frame;
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public WinKeys setKey(int keyCode, int modifiers, String name) {
        // false makes the action fire on key press, not on release.
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers, false);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        // With this map, a focused child's own binding of the key wins. The name links this entry
        // to the action put below.
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        frame.getActionMap().put(name, action);
    }
}
