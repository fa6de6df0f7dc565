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
            set(screen, "Enable Point System in Sales", "YES");
            assertEquals("YES", Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM));
            assertTrue(published.get() != null && published.get().get(18).getConfigValue().equals("YES"));
        } finally {
            set(screen, "Enable Point System in Sales", "NO");
        }
        assertEquals("NO", Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM));
    }

    /**
     * The entry screen reads preference 31 for the default unit: it is the row the setup shows
     * for it.
     */
    @Test
    void altUnitIsDefaultIsTheSettingTheEntryReads() throws Exception {
        TestDb.use();
        Preference_Setup_Sale screen = new Preference_Setup_Sale();
        try {
            set(screen, "Alt Unit is Default Unit", "YES");
            assertEquals("YES", Preference.getValue(PreferenceNos.SALE_ALT_UNIT_IS_DEFAULT));
        } finally {
            set(screen, "Alt Unit is Default Unit", "NO");
        }
    }

    /**
     * Sets the row of preference and saves, then waits for the publication on the event thread.
     */
    static void set(Preference_Setup_Sale screen, String preference, String value) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < screen.model.getRowCount(); row++) {
                if (screen.model.getValueAt(row, 1).equals(preference)) {
                    screen.model.setValueAt(value, row, 2);
                }
            }
            screen.save();
        });
        SwingUtilities.invokeAndWait(() -> {
        });
    }
}
