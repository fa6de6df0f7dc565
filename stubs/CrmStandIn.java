/*
 * Stand-in for the maker's CRM server (http://crm.example:8080 and http://crm-server.example:8080),
 * which can't be reached from here. The program reaches it through the JVM's proxy setting:
 *
 *     java stubs/CrmStandIn.java 8089
 *     java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 ...   (the program)
 *
 * Licence, subscription, renewal, unpaid invoices, device number and company registration: it
 * always refuses, or answers "unpaid". No request makes a subscription valid.
 * Data push (login history) and the backup stamp: it keeps what it gets, in memory, and answers
 * from it. GET /crm/stored shows everything kept.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class CrmStandIn {

    /** table -> (row key -> row) of the pushed data */
    static final Map<String, Map<String, Map<String, String>>> pushed = new TreeMap<>();
    /** company id -> time of its last cloud backup */
    static final Map<String, String> lastBackup = new TreeMap<>();

    static final String REFUSED = "{\"SUCCESS\":0,\"MESSAGE\":\"Refused by the CRM\"}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CrmStandIn::handle);
        server.start();
        System.out.println("CRM stand-in on 127.0.0.1:" + port);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> form = parse(body.isEmpty() && query != null ? query : body);
        String path = ex.getRequestURI().getPath();
        String answer = answer(path, form);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + form + " -> " + answer);
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String answer(String path, Map<String, String> form) {
        String table = form.getOrDefault("TABLE", "");
        String company = form.getOrDefault("WHERE", "").replaceAll("\\D", "");
        switch (path) {
            case "/crm/db/get_row":
                if (!table.equals("COMPANY")) {
                    return REFUSED;
                }
                return "{\"SUCCESS\":1,\"DATA\":{\"ID\":" + num(company) + ",\"VALID_TILL\":0,\"IS_LICENCED\":\"NO\","
                        + "\"LICENCED_DATE\":0,\"LAST_BACKUP\":" + lastBackup.getOrDefault(company, "0") + "}}";
            case "/crm/db/update_row":
                if (table.equals("COMPANY") && form.size() == 3 && form.containsKey("SET.LAST_BACKUP")) {
                    lastBackup.put(company, num(form.get("SET.LAST_BACKUP")));
                    return "{\"SUCCESS\":1}";
                }
                return REFUSED;
            case "/crm/invoice/unpaid":
                return "{\"SUCCESS\":1,\"UNPAID\":5900.0}";
            case "/crm/derby/v01/req/save":
                Map<String, Map<String, String>> rows = pushed.computeIfAbsent(form.getOrDefault("TABLE_NAME", ""),
                        k -> new TreeMap<>());
                rows.put(form.get("COMPANY_ID") + "/" + form.get("ID"), form);
                return "{\"SUCCESS\":" + rows.size() + "}";
            case "/crm/stored":
                return "{\"SUCCESS\":1,\"LAST_BACKUP\":" + json(lastBackup) + ",\"DATA\":" + json(pushed) + "}";
            default:
                return REFUSED;
        }
    }

    static String num(String s) {
        return s == null || !s.matches("-?\\d+") ? "0" : s;
    }

    static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String json(Object o) {
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        return "\"" + String.valueOf(o).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
