package uiAction.win;

/**
 * Work run when a key bound on a frame through WinKeysAction is pressed.
 */
public interface OnWinKey {

    /**
     * Runs on the event thread, from the key binding's action.
     */
    void run();
}
