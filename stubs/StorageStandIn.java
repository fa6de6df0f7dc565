/*
 * Stand-in for the cloud storage that keeps the program's backups (the bucket that
 * sync.local_backup.s3.S3Upload sends the backup zip to, http://backup-storage.example:8080/...),
 * and for the maker's call that restores an uploaded backup on its server
 * (http://crm-server.example:8080/crm/backup/restore). Both are reached through the proxy setting.
 *
 *     java stubs/StorageStandIn.java 8090 [folder]      (alone; StandIns.java runs it with the others)
 *
 * PUT keeps the file sent in the folder (default: <temp folder>/storage-stand-in), under the path
 * of the URL; GET gives a kept file back; the restore call answers with the number of files kept.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

public class StorageStandIn {

    static final String HOST = "backup-storage.example";
    static final String RESTORE = "/crm/backup/restore";
    static Path root = Path.of(System.getProperty("java.io.tmpdir"), "storage-stand-in");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        if (args.length > 1) {
            root = Path.of(args[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StorageStandIn::handle);
        server.start();
        System.out.println("Storage stand-in on 127.0.0.1:" + port + ", keeping files in " + root);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = root.resolve(path.substring(1)).normalize();
        int code = 200;
        byte[] out = new byte[0];
        if (path.equals(RESTORE)) {
            long kept;
            try (Stream<Path> files = Files.exists(root) ? Files.walk(root) : Stream.empty()) {
                kept = files.filter(Files::isRegularFile).count();
            }
            out = ("{\"SUCCESS\":" + kept + ",\"MESSAGE\":\"" + kept + " backup file(s) restored\"}")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (!file.startsWith(root) || file.equals(root)) {
            code = 403;
        } else if (ex.getRequestMethod().equals("PUT")) {
            Files.createDirectories(file.getParent());
            try (InputStream in = ex.getRequestBody()) {
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            }
        } else if (Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
        } else {
            code = 404;
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " (" + file + ")");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
