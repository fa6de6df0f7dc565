/*
 * Downloads one zip over HTTP into update/latest.zip under the working directory, on a background
 * thread started by the DOWNLOAD button. The body is first written to a .part file and moved onto
 * the target only after the stream ends. An interrupted download therefore leaves any earlier file
 * in place. Progress is posted to the bar as a percentage, and the button is disabled during the
 * download and re-enabled whether it succeeds or fails.
 */
package sync.softupdate.ui;

import app_config.ui.SetupFrame;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Downloads the latest update of the program from the maker's update server into the update
 * folder of the working directory.
 */
public class DownloadUpdate extends SetupFrame {

    static final String UPDATE_URL = "http://update.example:8080/app/update/latest.zip";
    static final String UPDATE_FILE = "update/latest.zip";

    public DownloadUpdate() {
        super("DOWNLOAD UPDATE");
        field("FROM", new JLabel(UPDATE_URL));
        field("SAVE TO", new JLabel(new File(UPDATE_FILE).getAbsolutePath()));
        Progress = field(" ", new JProgressBar(0, 100));
        BtnDownload = button("DOWNLOAD", () -> new Thread(this::download).start());
    }

    /**
     * Returns the file downloaded, or null when the server gave none.
     */
    File download() {
        SwingUtilities.invokeLater(() -> BtnDownload.setEnabled(false));
        message("DOWNLOADING...");
        File file = new File(UPDATE_FILE);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(UPDATE_URL).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200 becomes an IOException, so it takes the same failure path
            // as a network error.
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length, and the progress bar then stays at 0.
            long length = conn.getContentLengthLong();
            // The parent folder is created first because newOutputStream does not create missing
            // folders.
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            File part = new File(UPDATE_FILE + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                byte[] buf = new byte[65536];
                long got = 0;
                for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                    out.write(buf, 0, n);
                    got += n;
                    // Example: 3,276,800 of 6,553,600 bytes gives 327,680,000 / 6,553,600 = 50.
                    // Multiplying in long keeps large files from overflowing. percent is a fresh
                    // effectively-final local on each pass, as the lambda requires.
                    int percent = length > 0 ? (int) (got * 100 / length) : 0;
                    SwingUtilities.invokeLater(() -> Progress.setValue(percent));
                }
            }
            // REPLACE_EXISTING lets a new download overwrite a previous latest.zip.
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            message("UPDATE DOWNLOADED: " + file.getAbsolutePath() + " (" + file.length() / 1024 + " KB)");
            return file;
        } catch (IOException ex) {
            message("NO UPDATE DOWNLOADED: " + ex.getMessage());
            return null;
        } finally {
            // Runs after both success and failure, so the button always comes back.
            SwingUtilities.invokeLater(() -> BtnDownload.setEnabled(true));
        }
    }

    JProgressBar Progress;
    JButton BtnDownload;
}
