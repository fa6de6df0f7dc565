package testsupport;

import conf.Application;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Points the program at a new, empty data folder once per test run; the real Kanexon then makes
 * the database with the real schema.
 */
public final class TestDb {

    private static boolean ready = false;

    public static synchronized void use() {
        if (!ready) {
            try {
                Application.DATA_LOCATION = Files.createTempDirectory("peasx-test").toString();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            Application.FISCAL_YEAR = "2026-27";
            ready = true;
        }
    }

    private TestDb() {
    }
}
