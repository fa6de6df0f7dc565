/*
 * Stand-in for Tally, the accounting program that "Synchronize with Tally" exchanges ledgers with
 * through Tally's XML interface: an HTTP server on Tally's port (usually http://localhost:9000,
 * reached directly, not through the proxy).
 *
 *     java stubs/TallyStandIn.java 9000
 *
 * POST of an "Import Data" envelope: keeps each LEDGER in it, by name (a name already kept is
 * altered), in memory, and answers <RESPONSE> with CREATED, ALTERED, IGNORED and ERRORS.
 * POST of an "Export Data" request (List of Accounts): answers with every ledger kept.
 * GET: answers that the server is running, as Tally does.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TallyStandIn {

    /** ledger name (upper case) -> its LEDGER element as XML */
    static final Map<String, String> ledgers = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TallyStandIn::handle);
        server.start();
        System.out.println("Tally stand-in on 127.0.0.1:" + port);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            answer = answer(ex.getRequestBody().readAllBytes());
        } catch (Exception e) {
            answer = "<RESPONSE><LINEERROR>" + e.getMessage() + "</LINEERROR><ERRORS>1</ERRORS></RESPONSE>";
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + answer.length() + " chars");
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String answer(byte[] body) throws Exception {
        if (body.length == 0) {
            return "<RESPONSE>Tally Server is Running</RESPONSE>";
        }
        Element envelope = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body)).getDocumentElement();
        String request = text(envelope, "TALLYREQUEST");
        if (request.equalsIgnoreCase("Import Data")) {
            int created = 0, altered = 0;
            NodeList list = envelope.getElementsByTagName("LEDGER");
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            for (int i = 0; i < list.getLength(); i++) {
                Element ledger = (Element) list.item(i);
                String name = ledger.getAttribute("NAME").isEmpty() ? text(ledger, "NAME") : ledger.getAttribute("NAME");
                StringWriter xml = new StringWriter();
                t.transform(new DOMSource(ledger), new StreamResult(xml));
                if (ledgers.put(name.toUpperCase(), xml.toString()) == null) {
                    created++;
                } else {
                    altered++;
                }
            }
            // IGNORED and ERRORS are always 0 here, because every LEDGER is kept without any
            // check. Tally checks each ledger and counts the ones it rejects.
            return "<RESPONSE><CREATED>" + created + "</CREATED><ALTERED>" + altered
                    + "</ALTERED><IGNORED>0</IGNORED><ERRORS>0</ERRORS></RESPONSE>";
        }
        // Any export request gets every ledger kept, whatever report or filters it names. Tally
        // answers with only what the request asks for.
        if (request.equalsIgnoreCase("Export Data")) {
            StringBuilder sb = new StringBuilder("<ENVELOPE><HEADER><TALLYREQUEST>Export Data</TALLYREQUEST></HEADER>"
                    + "<BODY><IMPORTDATA><REQUESTDESC><REPORTNAME>All Masters</REPORTNAME></REQUESTDESC><REQUESTDATA>");
            for (String ledger : ledgers.values()) {
                sb.append("<TALLYMESSAGE xmlns:UDF=\"TallyUDF\">").append(ledger).append("</TALLYMESSAGE>");
            }
            return sb.append("</REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>").toString();
        }
        return "<RESPONSE><LINEERROR>Unknown request: " + request + "</LINEERROR><ERRORS>1</ERRORS></RESPONSE>";
    }

    static String text(Element e, String tag) {
        NodeList nodes = e.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
