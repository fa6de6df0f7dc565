package pos.hack.stockJournal;

import pos.hack.common.POS_UI;

/**
 * Told by JournalComponent after each item added to or removed from one side of a journal, with
 * that side's table UI (already holding the side's master).
 */
public interface Journal_Observer {

    /**
     * Gets the UI of the side that changed; the other side is not passed.
     */
    void updateUI(POS_UI ui);
}
