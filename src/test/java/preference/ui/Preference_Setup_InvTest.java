/*
 * Sets the batch preference to YES through the inventory setup screen. It then checks the stored
 * value and the list PrefObserver publishes. The finally block writes NO back, so later tests
 * start from NO.
 */
package preference.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import preference.db.Preference_Insert;
import preference.models.PrefObserver;
import preference.models.Preference;
import preference.models.PreferenceNos;

import testsupport.TestDb;

/**
 * Turning batches on in the inventory preferences is saved and published to the
 * subscribers of PrefObserver.
 */
class Preference_Setup_InvTest {

    @Test
    void savesAndPublishesTheInventoryPreferences() throws Exception {
        TestDb.use();
        new Preference_Insert().insert();
        AtomicReference<ArrayList<Preference>> published = new AtomicReference<>();
        // The subscriber keeps only the latest published list, so published holds nothing until a
        // save publishes.
        PrefObserver.get().getPub().subscribe(published::set);
        Preference_Setup_Inv screen = new Preference_Setup_Inv();
        try {
            batches(screen, "YES");
            assertEquals("YES", Preference.getValue(PreferenceNos.BATCH));
            // The published list is read at BATCH - 1, a position counted from zero for a
            // preference number counted from one.
            assertEquals("YES", published.get().get(PreferenceNos.BATCH - 1).getConfigValue());
        } finally {
            batches(screen, "NO");
        }
        assertEquals("NO", Preference.getValue(PreferenceNos.BATCH));
    }

    /**
     * On the event thread, puts value in column 3 of every row whose column 0 equals BATCH, then
     * saves.
     */
    static void batches(Preference_Setup_Inv screen, String value) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            PrefTable t = screen.Tbl_Prefs;
            for (int row = 0; row < t.model.getRowCount(); row++) {
                if (((Number) t.model.getValueAt(row, 0)).intValue() == PreferenceNos.BATCH) {
                    t.model.setValueAt(value, row, 3);
                }
            }
            screen.save();
        });
        // This empty task waits until the events queued during save have run, publication
        // included.
        SwingUtilities.invokeAndWait(() -> {
        });
    }
}
