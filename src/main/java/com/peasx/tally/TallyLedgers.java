/*
 * TallyLedgers moves ledger masters to and from Tally by posting XML envelopes over HTTP to the
 * URL passed in. send writes one TALLYMESSAGE per ledger and reads the four counters from the
 * reply. load requests the ledger list and maps each LEDGER element into a Ledgers object. The
 * static existsHere and saveHere query this program's database through DbLoader, and saveHere
 * attaches a ledger to the local group with the same name as its PARENT. post does the HTTP
 * exchange, esc escapes every value, and text reads a child's text as an empty string when it is
 * missing.
 */
package com.peasx.tally;

import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import app.db.query.DbLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Ledgers in and out of Tally through its XML interface over HTTP: an "Import Data" envelope of
 * LEDGER masters creates or alters them in Tally; an "Export Data" request for the "List of
 * Accounts" returns the ledgers Tally holds. A ledger's group is its Tally PARENT, by name.
 */
public class TallyLedgers {

    /**
     * Tally's address: its usual port on this computer, unless -Dtally.url says otherwise.
     */
    public static final String TALLY_URL = System.getProperty("tally.url", "http://localhost:9000");

    /**
     * Taken per instance, so each screen can use the address typed into its own field.
     */
    final String url;

    public TallyLedgers(String url) {
        this.url = url;
    }

    /**
     * Sends the ledgers; returns Tally's counts (CREATED, ALTERED, ERRORS ...).
     */
    public Map<String, Integer> send(List<Ledgers> ledgers) throws IOException {
        StringBuilder xml = new StringBuilder("<ENVELOPE><HEADER><TALLYREQUEST>Import Data</TALLYREQUEST></HEADER>"
                + "<BODY><IMPORTDATA><REQUESTDESC><REPORTNAME>All Masters</REPORTNAME></REQUESTDESC><REQUESTDATA>");
        for (Ledgers l : ledgers) {
            // The escaped name goes both into the NAME attribute and into NAME.LIST.
            xml.append("<TALLYMESSAGE xmlns:UDF=\"TallyUDF\"><LEDGER NAME=\"").append(esc(l.getLedgerName()))
                    .append("\"><NAME.LIST><NAME>").append(esc(l.getLedgerName())).append("</NAME></NAME.LIST>")
                    .append(tag("PARENT", l.getGroupName()))
                    .append("<ADDRESS.LIST>").append(tag("ADDRESS", l.getAddress())).append("</ADDRESS.LIST>")
                    .append(tag("LEDSTATENAME", l.getState())).append(tag("PINCODE", l.getZip()))
                    .append(tag("LEDGERPHONE", l.getPhoneNo())).append(tag("EMAIL", l.getEmail()))
                    .append(tag("PARTYGSTIN", l.getGstn())).append("</LEDGER></TALLYMESSAGE>");
        }
        xml.append("</REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>");
        Element response = post(xml.toString());
        Map<String, Integer> counts = new LinkedHashMap<>();
        // The LinkedHashMap keeps these four keys in this order. A missing or non-numeric counter
        // becomes 0: an absent ERRORS gives "" from text, which fails the digit test and maps to
        // 0.
        for (String key : new String[]{"CREATED", "ALTERED", "IGNORED", "ERRORS"}) {
            String value = text(response, key);
            counts.put(key, value.matches("\\d+") ? Integer.parseInt(value) : 0);
        }
        return counts;
    }

    /**
     * The ledgers that Tally holds, with their group (PARENT) and address.
     */
    public ArrayList<Ledgers> load() throws IOException {
        // Asks for the List of Accounts in XML, restricted to ledgers.
        Element response = post("<ENVELOPE><HEADER><TALLYREQUEST>Export Data</TALLYREQUEST></HEADER><BODY><EXPORTDATA>"
                + "<REQUESTDESC><REPORTNAME>List of Accounts</REPORTNAME><STATICVARIABLES>"
                + "<SVEXPORTFORMAT>$$SysName:XML</SVEXPORTFORMAT><ACCOUNTTYPE>Ledgers</ACCOUNTTYPE>"
                + "</STATICVARIABLES></REQUESTDESC></EXPORTDATA></BODY></ENVELOPE>");
        ArrayList<Ledgers> list = new ArrayList<>();
        // getElementsByTagName searches every depth, so LEDGER elements are found wherever they
        // sit in the reply.
        NodeList nodes = response.getElementsByTagName("LEDGER");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            Ledgers l = new Ledgers();
            // Prefers the NAME attribute and falls back to the first NAME element's text when the
            // attribute is empty.
            l.setLedgerName(e.getAttribute("NAME").isEmpty() ? text(e, "NAME") : e.getAttribute("NAME"));
            l.setGroupName(text(e, "PARENT"));
            // text takes only the first matching descendant, so a multi-line address keeps just
            // its first ADDRESS line.
            l.setAddress(text(e, "ADDRESS"));
            l.setState(text(e, "LEDSTATENAME"));
            l.setZip(text(e, "PINCODE"));
            l.setPhoneNo(text(e, "LEDGERPHONE"));
            l.setEmail(text(e, "EMAIL"));
            l.setGstn(text(e, "PARTYGSTIN"));
            list.add(l);
        }
        return list;
    }

    /**
     * True when this program has a ledger of that name (in any case).
     */
    public static boolean existsHere(String name) {
        // Both sides are upper-cased, so "Cash" matches "CASH", and any count above 0 means the
        // name exists.
        return new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_MASTER WHERE UPPER(LEDGER_NAME) = ?")
                .bindParam(name.toUpperCase()).getCount() > 0;
    }

    /**
     * Creates the ledger here, its name in capitals and its state code from its GSTIN, under the
     * group of its Tally PARENT; false when no group has that name.
     */
    public static boolean saveHere(Ledgers l) {
        // Arrays let the row callback write results that the code after the query can read. Slot 0
        // holds the group ID and slot 1 its parent ID.
        long[] group = new long[2];
        String[] nature = {""};
        new DbLoader().setQuery("SELECT ID, PARENT_ID, NATURE FROM LEDGER_GROUPS WHERE UPPER(GROUP_NAME) = ?")
                .bindParam(l.getGroupName().toUpperCase()).load(rs -> {
                    // Only the first matching group row is used.
                    if (rs.next()) {
                        group[0] = rs.getLong(1);
                        group[1] = rs.getLong(2);
                        nature[0] = rs.getString(3);
                    }
                });
        // The ID stays 0 when no group row matched, and the ledger is then not created.
        if (group[0] == 0) {
            return false;
        }
        l.setChildGroupId(group[0]);
        // A parent ID of 0 marks a top-level group, so that group also serves as the parent.
        l.setParentGroupId(group[1] == 0 ? group[0] : group[1]);
        l.setNature(nature[0]);
        l.setLedgerName(l.getLedgerName().toUpperCase());
        // A GSTIN that starts with two digits gives the state code, for example "27..." gives 27.
        if (l.getGstn().matches("\\d\\d.*")) {
            l.setStateCode(Integer.parseInt(l.getGstn().substring(0, 2)));
        }
        // The alias is the upper-cased name.
        l.setLedgerAlias(l.getLedgerName());
        return new LedgerCreate(l).create() > 0;
    }

    private Element post(String xml) throws IOException {
        // Each request opens a new connection, with 10 seconds allowed to connect and 30 seconds
        // to read.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // The request body is closed before the response is read, which completes the POST.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            // The whole reply is read into memory and then parsed into a DOM tree, whose root
            // element is returned.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(in.readAllBytes())).getDocumentElement();
        } catch (ParserConfigurationException | SAXException ex) {
            // Parser errors are rewrapped so callers handle a single IOException for both network
            // and format failures.
            throw new IOException("Tally's answer is not XML: " + ex.getMessage(), ex);
        }
    }

    private static String text(Element e, String tag) {
        NodeList nodes = e.getElementsByTagName(tag);
        // A missing tag gives "", so callers never get null from this method.
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    private static String tag(String tag, String value) {
        return "<" + tag + ">" + esc(value) + "</" + tag + ">";
    }

    private static String esc(String s) {
        // & is replaced first so the entities added afterwards are not escaped again: "A<B"
        // becomes "A&lt;B", not "A&amp;lt;B". null becomes "".
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
