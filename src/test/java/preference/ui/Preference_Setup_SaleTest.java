package preference.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
 * Turning the point system on (preference 19) is saved and published to the subscribers,
 * which is what rebuilds the Sale menu.
 */
class Preference_Setup_SaleTest {

    @Test
    void savesAndPublishesThePreferences() throws Exception {
        TestDb.use();
        new Preference_Insert().insert();
        AtomicReference<ArrayList<Preference>> published = new AtomicReference<>();
        PrefObserver.get().getPub().subscribe(published::set);

        Preference_Setup_Sale screen = new Preference_Setup_Sale();
        try {
            pointSystem(screen, "YES");
            assertEquals("YES", Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM));
            // Index 18 of the 0-based published list is preference 19, the point system.
            assertTrue(published.get() != null && published.get().get(18).getConfigValue().equals("YES"));
        } finally {
            // Reset in finally so the point system is off for later tests even when an assertion
            // fails.
            pointSystem(screen, "NO");
        }
        assertEquals("NO", Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM));
    }

    /**
     * Sets the point-system row and saves, then waits for the publication on the event thread.
     */
    static void pointSystem(Preference_Setup_Sale screen, String value) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < screen.model.getRowCount(); row++) {
                // The row is found by its description in column 1, and the value goes into column
                // 2.
                if (screen.model.getValueAt(row, 1).equals("Enable Point System in Sales")) {
                    screen.model.setValueAt(value, row, 2);
                }
            }
            screen.save();
        });
        SwingUtilities.invokeAndWait(() -> {
        });
    }
}
