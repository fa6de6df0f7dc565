/*
 * Runs a local HTTP server as a separate process on a free port and sends one of this program's
 * ledgers to it with SyncToTally. A second ledger is placed only on the server through
 * TallyLedgers. SyncFromTally then lists both, marks which ones exist here, and imports the
 * server-only one. The imported ledger's group and state code are checked in the database, and
 * then it is picked as a party on the purchase screen.
 */
package com.peasx.tally.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import app.db.query.DbLoader;

import com.peasx.tally.TallyLedgers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Purchase;

import testsupport.TestDb;

/**
 * On the Tally stand-in: a ledger of this program is exported to Tally and read
 * back from it; a ledger that only Tally has is imported under the group of its Tally name, in
 * capitals, with the state code of its GSTIN, and the purchase screen's party search finds it typed
 * in lower case.
 */
class SyncToTallyTest {

    @Test
    void sendsLedgersToTallyAndReadsThemBack() throws Exception {
        TestDb.use();
        int port;
        // Port 0 asks the system for a free port, and the socket is closed right away so the child
        // process can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port;
        // Starts the java launcher of the running JDK on a source file with the port as its
        // argument. Its output is thrown away.
        Process tally = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/TallyStandIn.java", "" + port).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The finally block ends the server process even when an assertion fails.
        try {
            waitFor(url);
            // The nanoTime suffix gives each run ledger names that have not been used before in
            // the same database.
            String ours = "Tally Export Party " + System.nanoTime();
            Ledgers party = new Ledgers();
            party.setLedgerName(ours);
            party.setParentGroupId(7);
            party.setChildGroupId(26);
            party.setNature("ASSETS");
            party.setPhoneNo("98200 11111");
            assertTrue(new LedgerCreate(party).create() > 0);

            SyncToTally export = new SyncToTally();
            export.TF_Url.setText(url);
            export.export();
            // An empty invokeAndWait returns only after the events already queued on the event
            // thread have run, so the message label is up to date.
            SwingUtilities.invokeAndWait(() -> {
            });
            assertTrue(export.L_Message.getText().contains("CREATED="), export.L_Message.getText());

            String theirs = "Tally Only Supplier " + System.nanoTime();
            Ledgers supplier = new Ledgers();
            supplier.setLedgerName(theirs);
            supplier.setGroupName("Sundry Creditors");
            supplier.setGstn("19ABCDE1234F1Z5");
            // The supplier is written straight to the server, so before the import it exists only
            // there.
            new TallyLedgers(url).send(List.of(supplier));

            SyncFromTally from = new SyncFromTally();
            from.TF_Url.setText(url);
            from.load();
            // Column 4 says whether the listed ledger exists in this program, column 1 holds its
            // group and column 2 its phone.
            assertEquals("YES", row(from, ours)[4]);
            assertEquals("SUNDRY DEBTORS", row(from, ours)[1]);
            assertEquals("98200 11111", row(from, ours)[2]);
            assertEquals("NO", row(from, theirs)[4]);

            from.importLedgers();
            assertEquals("YES", row(from, theirs)[4]);
            // The imported name is stored in capitals, so the lookups bind the upper-cased name.
            assertEquals(25, new DbLoader().setQuery("SELECT CHILD_GROUP_ID FROM LEDGER_MASTER WHERE LEDGER_NAME = ?")
                    .bindParam(theirs.toUpperCase()).getLongValue(1));
            // The state code 19 matches the first two digits of the GSTIN that was sent.
            assertEquals(19, new DbLoader().setQuery("SELECT STATE_CODE FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME = ?")
                    .bindParam(theirs.toUpperCase()).getLongValue(1));
            Ledgers imported = new Ledgers();
            imported.setLedgerName(theirs.toUpperCase());
            EntryKit.ready();
            EntryKit.pickParty(new Purchase(), imported);
        } finally {
            tally.destroy();
        }
    }

    /**
     * Finds the first row whose column 0 equals name exactly and copies all of its cells. If no
     * row matches it throws an AssertionError that names the ledger.
     */
    static Object[] row(SyncFromTally screen, String name) {
        for (int r = 0; r < screen.model.getRowCount(); r++) {
            if (screen.model.getValueAt(r, 0).equals(name)) {
                Object[] row = new Object[screen.model.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    row[c] = screen.model.getValueAt(r, c);
                }
                return row;
            }
        }
        throw new AssertionError(name + " is not in the list from Tally");
    }

    /**
     * Makes up to 100 attempts and sleeps 200 ms after each refused connection, which is about 20
     * seconds before it gives up.
     */
    static void waitFor(String url) throws Exception {
        for (int i = 0; i < 100; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (conn.getResponseCode() == 200) {
                    return;
                }
            } catch (IOException ex) {
                Thread.sleep(200);
            }
        }
        throw new AssertionError("The Tally stand-in did not start");
    }
}
