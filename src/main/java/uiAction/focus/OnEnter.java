package uiAction.focus;

/**
 * Work run when Enter leaves a field through TField or CBox, before the next field takes focus.
 */
public interface OnEnter {

    /**
     * Runs on the event thread inside the key handler, before focus moves.
     */
    void run();
}
