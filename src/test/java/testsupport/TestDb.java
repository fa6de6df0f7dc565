package testsupport;

import conf.Application;

import preference.db.Preference_Insert;
import preference.models.Preference;

import px.peasx.posdb.invchType.InvVchTypes;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Points the program at a new, empty data folder once per test run; the real Kanexon then makes
 * the database with the real schema, and the preferences and voucher types load as at start.
 */
public final class TestDb {

    /**
     * Set once per JVM; later calls reuse the same folder and data.
     */
    private static boolean ready = false;

    public static synchronized void use() {
        if (!ready) {
            try {
                // The folder and fiscal year are set before the first database call, which makes
                // the database in them.
                Application.DATA_LOCATION = Files.createTempDirectory("shop-test").toString();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            Application.FISCAL_YEAR = "2026-27";
            new Preference_Insert().insert();
            Preference.loadPrefList();
            InvVchTypes.loadAll();
            // ready is set only after every step has passed, so a failed start is tried again on
            // the next call.
            ready = true;
        }
    }

    private TestDb() {
    }
}
