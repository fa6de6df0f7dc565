package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Binds a key to an action on a table while the table (or its cell editor) has focus. It replaces
 * the table's own use of the key (Enter no longer moves down a row) and any earlier binding of the
 * same key made through TableKeys or TableKeysAction; it also comes before a frame binding of the
 * same key.
 */
public class TableKeys {

    JTable table;
    KeyStroke key;
    String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public TableKeys setKey(int keyCode, int modifiers, String name) {
        // false binds the press, not the release; a held key repeats the action.
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers, false);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT covers the cell editor too; name joins the input map
        // to the action map, so a reused name replaces the action.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        table.getActionMap().put(name, action);
    }
}
