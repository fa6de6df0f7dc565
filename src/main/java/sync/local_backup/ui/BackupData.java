/*
 * Builds a backup screen with the database location, a backup folder field that starts at a backup
 * subfolder of the data location, a cloud checkbox, a status label and a hidden progress bar, and
 * hands these controls to a Utils_DbBackup helper. BACKUP NOW runs backup on a new thread so the
 * screen stays responsive. backup disables the button, runs the helper, then looks for the zip
 * whose path BackupLocations derives from the folder field. It reports the outcome and re-enables
 * the button on the event thread.
 */
package sync.local_backup.ui;

import app_config.ui.SetupFrame;

import conf.Application;

import data.Kanexon;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import styles.TF;

import uistyle.fileChooser.DirectoryChooser;

/**
 * Backs up the database of the fiscal year (Utils_DbBackup): a copy taken frozen, zipped in the
 * backup folder, and sent to the cloud storage when asked.
 */
public class BackupData extends SetupFrame {

    public BackupData() {
        super("BACKUP MANAGER");
        field("DATABASE", new JLabel(Kanexon.getLocation()));
        TF_Location = field("BACKUP FOLDER", new TF().TF2());
        TF_Location.setColumns(40);
        TF_Location.setText(Application.DATA_LOCATION + File.separator + "backup");
        CK_Cloud = field("CLOUD", new JCheckBox("Send the backup to the cloud storage", true));
        L_Status = field("STATUS", new JLabel(" "));
        Progress = field(" ", new JProgressBar());
        Progress.setVisible(false);
        // The helper receives these controls here, so each of them must already be created before
        // this call.
        utils.setupUI(Progress, TF_Location, L_Status, CK_Cloud);
        button("BROWSE", this::browse);
        // The backup runs off the event thread, and its Swing updates are posted back with
        // invokeLater.
        BtnBackup = button("BACKUP NOW", () -> new Thread(this::backup).start());
    }

    void browse() {
        DirectoryChooser chooser = new DirectoryChooser(new File(TF_Location.getText().trim()));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            TF_Location.setText(chooser.getSelectedFile().getPath());
        }
    }

    void backup() {
        // Disabling the button keeps a second backup from starting while this one runs.
        SwingUtilities.invokeLater(() -> BtnBackup.setEnabled(false));
        utils.runBackupUp();
        // The zip path is the trimmed folder text, a separator, Application.FISCAL_YEAR and
        // ".zip". Only whether that file exists decides the message.
        File zip = new File(BackupLocations.getBackupZipName(TF_Location));
        message(zip.exists() ? "BACKUP SAVED IN " + zip : "BACKUP NOT MADE");
        SwingUtilities.invokeLater(() -> {
            // When the cloud box is ticked, this step leaves the status text unchanged.
            if (!CK_Cloud.isSelected() && zip.exists()) {
                L_Status.setText("Local backup completed");
            }
            Progress.setVisible(false);
            BtnBackup.setEnabled(true);
        });
    }

    Utils_DbBackup utils = new Utils_DbBackup();
    JTextField TF_Location;
    JCheckBox CK_Cloud;
    JLabel L_Status;
    JProgressBar Progress;
    JButton BtnBackup;
}
