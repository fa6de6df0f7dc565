/*
 * Uploads one file with a single HTTP PUT to the bucket address plus key. It streams the file in
 * 64 KiB chunks and reports progress and the result on the given Swing components. It returns true
 * only for a response code below 300; an IOException gives false.
 */
package sync.local_backup.s3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Sends a file to the cloud storage with an HTTP PUT of the object (the storage's REST upload),
 * showing the bytes sent.
 */
public class S3Upload {

    final String fileName;
    final String key;

    public S3Upload(String fileName, String key) {
        this.fileName = fileName;
        this.key = key;
    }

    /**
     * True when the storage took the file.
     */
    public boolean upload(JProgressBar progress, JLabel l_Status) {
        File file = new File(fileName);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(S3FileLocation.BUCKET_URL + key).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/zip");
            // Fixed-length mode streams the body without holding it all in memory; exactly
            // file.length() bytes must then be written.
            conn.setFixedLengthStreamingMode(file.length());
            // Swing components are changed only on the event thread, so each update is posted with
            // invokeLater.
            SwingUtilities.invokeLater(() -> {
                progress.setIndeterminate(false);
                progress.setMaximum(100);
            });
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[65536];
                long sent = 0;
                for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                    out.write(buf, 0, n);
                    sent += n;
                    // Percent of bytes sent: a 200,000-byte file reads 32 after the first
                    // 65,536-byte chunk. Math.max keeps the divisor above zero.
                    int percent = (int) (sent * 100 / Math.max(1, file.length()));
                    SwingUtilities.invokeLater(() -> progress.setValue(percent));
                }
            }
            int code = conn.getResponseCode();
            SwingUtilities.invokeLater(() -> l_Status.setText(code < 300 ? "Backup uploaded" : "Upload refused: HTTP " + code));
            return code < 300;
        } catch (IOException ex) {
            SwingUtilities.invokeLater(() -> l_Status.setText("Upload failed: " + ex.getMessage()));
            return false;
        }
    }
}
