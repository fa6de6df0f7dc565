/*
 * Stand-in for the maker's update server, which sync.softupdate.ui.DownloadUpdate downloads the
 * program's update from (http://update.example:8080/app/update/latest.zip, through the proxy
 * setting).
 *
 *     java stubs/UpdateStandIn.java 8091 [file]      (alone; StandIns.java runs it with the others)
 *
 * GET of any path under /app/update/ serves one file: the file given, or else a small zip made
 * here that holds version.txt. Anything else: 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateStandIn {

    static final String HOST = "update.example";
    static byte[] update;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        if (args.length > 1) {
            update = Files.readAllBytes(Path.of(args[1]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", UpdateStandIn::handle);
        server.start();
        System.out.println("Update stand-in on 127.0.0.1:" + port);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        if (update == null) {
            update = versionZip();
        }
        boolean found = ex.getRequestURI().getPath().startsWith("/app/update/");
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (found ? 200 : 404));
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(found ? 200 : 404, found ? update.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            if (found) {
                os.write(update);
            }
        }
    }

    static byte[] versionZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write("21.12.02\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
