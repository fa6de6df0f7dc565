/*
 * Takes a local backup of the current fiscal-year data folder and can also upload it to S3.
 * setupUI must be called first, because every step writes to the progress bar, status label,
 * location field and checkbox it stores. runBackupUp makes sure the backup directory exists, then
 * copies the data while it is frozen. If the copy fails it stops there. Otherwise it zips the
 * copy, renames the copied folder with a time stamp, and, when the checkbox is ticked, uploads the
 * zip, records the backup on the server and asks the server to restore the S3 data to EC2.
 */
package sync.local_backup.ui;

import app.db.schema.DbBackup;
import app.http.connect.Http_Get;
import app.http.connect.JSONParser;
import app.http.crm.req.Company__Save;
import app.http.urls.CommonUrls;
import app.utils.xtra.DateTimes;

import conf.Application;

import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

import sync.local_backup.s3.S3FileLocation;
import sync.local_backup.s3.S3Upload;

public class Utils_DbBackup {

    public void setupUI(JProgressBar progress, JTextField tf_location, JLabel l_Status, JCheckBox checkBox) {
        this.progress = progress;
        this.tf_location = tf_location;
        this.l_Status = l_Status;
        this.checkBox = checkBox;
    }

    public void runBackupUp() {

        l_Status.setText("Backup started, optimising data...");
        progress.setIndeterminate(true);
        progress.setVisible(true);

        // The directory, file and zip paths all come from BackupLocations using the same location
        // field, so every step works on matching paths.
        String backupDir = BackupLocations.getBackupDir(tf_location);
        File directory = new File(backupDir);

        if (!directory.exists()) {
            l_Status.setText("Backup directory not found.");
            directory.mkdirs();
            l_Status.setText("Backup directory created..");

        }

        l_Status.setText("Local backup started.");
        backupData();  //data freezed is done in backup data   

        // On a failed copy the run returns here, so zipping, renaming and upload are all skipped.
        if (!dataCopied) {
            // the zip of an earlier backup must not pass for this one
            new File(BackupLocations.getBackupZipName(tf_location)).delete();
            l_Status.setText("Local backup failed.");
            progress.setVisible(false);
            return;
        }

        l_Status.setText("Local backup completed.");

        createZip();

        renameBackup();

        runS3Backup();

    }

    private void backupData() {
        // Reset at the start of each run so that a success on an earlier run of this instance is
        // not reported again.
        dataCopied = false;
        // First freeze all data
        new DbBackup().freezeData();
        try {

            //Now copy db
            String srcFileName = Application.DATA_LOCATION + File.separator + Application.FISCAL_YEAR;
            String destFileName = BackupLocations.getBackupFileName(tf_location);

            File oldData = new File(destFileName);

            // The old copy is deleted first so copyDirectory does not merge fresh files into stale
            // ones.
            if (oldData.exists()) {
                FileUtils.deleteDirectory(oldData);
            }
            FileUtils.copyDirectory(new File(srcFileName), new File(destFileName));
            // This is set only after copyDirectory returns without an IOException.
            dataCopied = true;

        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        } finally {
            //Unfreeze Data
            new DbBackup().unfreezeData();
        }
    }

    private void createZip() {

        // Zips the copied folder, not the live data directory.
        l_Status.setText("Creating zip...");

        String src = BackupLocations.getBackupFileName(tf_location);
        String dest = BackupLocations.getBackupZipName(tf_location);

        //delete file if already exists
        File existingZip = new File(dest);
        // A leftover zip is removed so that addFolder starts a new archive instead of adding to
        // the old one.
        if (existingZip.exists()) {
            existingZip.delete();
        }

        //Create zip
        try {
            ZipFile zipFile = new ZipFile(dest);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(5);
            zipFile.addFolder(src, parameters);
            l_Status.setText("Zip created...");
            // localBackupDone is set only here, after addFolder succeeds. On a ZipException it
            // keeps its previous value.
            localBackupDone = true;
            progress.setVisible(false);
        } catch (ZipException ex) {
            System.out.println(ex);
        }
    }

    private boolean renameBackup() {

        boolean done = false;
        try {

            l_Status.setText("Finalizing local backup");

            // The stamp has ten digits: a two-digit year, month, day, hour and minute.
            String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");

            // Move the backup folder to a name suffixed with the current time
            String backupFile = BackupLocations.getBackupFileName(tf_location);
            File file = new File(backupFile);

            // Moving the copied folder to name + "___" + stamp frees the fixed backup name. On the
            // next run, backupData then finds no old folder to delete.
            if (file.exists()) {
                //found old folder
                l_Status.setText("Old backup database found. will be moved to new location.");
                FileUtils.moveDirectory(file, new File(file + "___" + curTime));
                l_Status.setText("local backup complete");
                done = true;

            }

        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        }

        return done;
    }

    private void runS3Backup() {

        progress.setVisible(false);

        // Upload requires both a finished zip and a ticked checkbox. Without a zip, the only
        // outcome is the failure status.
        if (!localBackupDone) {
            l_Status.setText("Backup failed");
        }

        if (localBackupDone) {

            if (checkBox.isSelected()) {
                progress.setVisible(true);
                progress.setIndeterminate(true);
                l_Status.setText("Sending data to server");
                // The upload source is the same zip path that createZip wrote.
                S3Upload upload = new S3Upload(BackupLocations.getBackupZipName(tf_location), S3FileLocation.getZipData());
                boolean done = upload.upload(progress, l_Status);

                if (done) {

                    progress.setVisible(false);
                    l_Status.setText("Backup complete");

                    //update on server
                    new Company__Save().updateLastBackup();

                    // Restore S3 Data to Ec2 Server
                    copytoEc2();

                } else {
                    progress.setVisible(false);
                    l_Status.setText("Sending data to server failed");
                }
            }

        }
    }

    public void copytoEc2() {

        // Sends a GET request and treats a parsed success value greater than zero as a completed
        // copy. Any other result is only printed to the console.
        Http_Get get = new Http_Get().setUrl(CommonUrls.RESTORE_S3_TO_EC2);
        String success = get.getJSON();

        JSONParser parser = new JSONParser(success);
        parser.parse();

        if (parser.getIntSuccess() > 0) {
            l_Status.setText("Backup completed");
            System.out.println("Data copied to ec2");

        } else {
            System.out.println("Data not copied to ec2");
        }

    }

    boolean localBackupDone = false;
    private boolean dataCopied = false;
    JTextField tf_location;
    JLabel l_Status;
    JProgressBar progress;
    JCheckBox checkBox;

}
