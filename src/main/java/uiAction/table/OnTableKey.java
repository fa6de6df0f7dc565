package uiAction.table;

/**
 * Work run when a key bound on a table through TableKeysAction is pressed.
 */
public interface OnTableKey {

    /**
     * Runs on the event thread from the table's action map.
     */
    void run();
}
