package sync.local_backup.ui;

import conf.Application;

import java.io.File;

import javax.swing.JTextField;

/**
 * Where a backup goes: the folder written in the backup screen, the copy of the database of the
 * fiscal year in it, and the zip of that copy.
 */
public class BackupLocations {

    public static String getBackupDir(JTextField tf_location) {
        return tf_location.getText().trim();
    }

    /**
     * The copy is a folder named after the fiscal year inside the backup folder; the zip sits
     * beside it with .zip added.
     */
    public static String getBackupFileName(JTextField tf_location) {
        return getBackupDir(tf_location) + File.separator + Application.FISCAL_YEAR;
    }

    public static String getBackupZipName(JTextField tf_location) {
        return getBackupFileName(tf_location) + ".zip";
    }
}
