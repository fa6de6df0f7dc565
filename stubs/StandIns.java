/*
 * Starts every outside-server stand-in of stubs/ at once. The servers that the program reaches
 * through the proxy setting share ONE port and are told apart by the request's Host header:
 *   backup-storage.example          -> StorageStandIn (cloud storage of the backups)
 *   update.example                  -> UpdateStandIn (software update)
 *   crm.example, crm-server.example -> CrmStandIn (the maker's CRM), except the restore call of a
 *                                      cloud backup (/crm/backup/restore), which StorageStandIn answers
 * Tally is reached on localhost, not through the proxy: TallyStandIn gets its own port.
 *
 *     javac -d target/stubs stubs/*.java && java -cp target/stubs StandIns 8089 9000
 *     java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 ...   (the program)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class StandIns {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String tally = args.length > 1 ? args[1] : "9000";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            if (host.equals(StorageStandIn.HOST) || ex.getRequestURI().getPath().equals(StorageStandIn.RESTORE)) {
                StorageStandIn.handle(ex);
            } else if (host.equals(UpdateStandIn.HOST)) {
                UpdateStandIn.handle(ex);
            } else {
                CrmStandIn.handle(ex);
            }
        });
        server.start();
        System.out.println("Stand-ins behind the proxy on 127.0.0.1:" + port + ", storage in " + StorageStandIn.root);
        TallyStandIn.main(new String[]{tally});
    }
}
