/*
 * Runs the backup screen against the test database with the cloud upload turned off. One test
 * saves into a temporary folder and checks the zip. The other gives a plain file as the folder, so
 * the copy fails. Both tests end with a no-op UPDATE, which must affect one row and so proves the
 * database accepts writes after backup returns.
 */
package sync.local_backup.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbUpdater;

import conf.Application;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

import preference.db.Preference_Insert;

import testsupport.TestDb;

/**
 * The Backup Manager zips a copy of the database taken while it is frozen, and the
 * database takes writes again afterwards.
 */
class BackupDataTest {

    @Test
    void zipsTheFrozenDatabase() throws Exception {
        TestDb.use();
        // The closing UPDATE expects exactly one PREFERENCE row with ID 1, so the preferences are
        // inserted before the backup.
        new Preference_Insert().insert();
        File dir = Files.createTempDirectory("backup-test").toFile();
        BackupData screen = new BackupData();
        screen.TF_Location.setText(dir.getPath());
        // With the cloud box cleared, only the local zip is made.
        screen.CK_Cloud.setSelected(false);
        screen.backup();

        // The zip is named after the fiscal year, and the database folder sits under that same
        // name inside it; service.properties and the seg0 files are the database's own files.
        File zip = new File(dir, Application.FISCAL_YEAR + ".zip");
        assertTrue(zip.exists());
        try (ZipFile z = new ZipFile(zip)) {
            assertNotNull(z.getEntry(Application.FISCAL_YEAR + "/service.properties"));
            assertTrue(z.stream().anyMatch(e -> e.getName().startsWith(Application.FISCAL_YEAR + "/seg0/")));
        }
        assertEquals(1, new DbUpdater().setQuery("UPDATE PREFERENCE SET CONFIG_VALUE = CONFIG_VALUE WHERE ID = 1")
                .executeRow());
    }

    /**
     * A backup folder that can't take the copy (here a file) does not leave the database frozen.
     */
    @Test
    void aFailedCopyLeavesTheDatabaseWritable() throws Exception {
        TestDb.use();
        new Preference_Insert().insert();
        // A regular file given as the location cannot take a folder copy, so the copy step fails.
        File notADir = Files.createTempFile("backup-test", ".txt").toFile();
        BackupData screen = new BackupData();
        screen.TF_Location.setText(notADir.getPath());
        screen.CK_Cloud.setSelected(false);
        screen.backup();

        // Preemptive, so a write that blocks on a database still frozen fails after 30 seconds
        // instead of hanging the run.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> assertEquals(1, new DbUpdater()
                .setQuery("UPDATE PREFERENCE SET CONFIG_VALUE = CONFIG_VALUE WHERE ID = 1").executeRow()));
    }
}
