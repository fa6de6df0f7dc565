package peas;

import app.db.query.DbLoader;
import app.http.connect.Http_Get;
import app.http.connect.JSONParser;

import app_config.ui.ConfigProgress;

import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;

import kbMenu.ui.MainWin;

import org.junit.jupiter.api.Test;

import preference.models.Preference;
import preference.models.PreferenceNos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The program's start, run twice on a new data folder with the CRM stand-in behind the proxy
 * setting. Opens windows: needs a display (CI runs it under xvfb-run).
 */
class StartTest {

    static final String STORED = "http://crm.example:8080/crm/stored";

    @Test
    void startsOnNewDataAndAgainOnWhatItSaved() throws Exception {
        // Kept so the finally block can put the static setting back.
        String dataLocation = Application.DATA_LOCATION;
        Application.DATA_LOCATION = Files.createTempDirectory("start-test").toString();
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Process crm = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/CrmStandIn.java", "" + port).redirectErrorStream(true)
                .redirectOutput(Path.of(Application.DATA_LOCATION, "crm.log").toFile()).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        try {
            waitFor(() -> new JSONParser(new Http_Get().setUrl(STORED).getJSON()).parse().getIntSuccess() > 0);

            MainWindow main = start(1);
            assertEquals("NO", Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM));

            // F12 opens the home menu, Esc closes it.
            JDesktopPane desk = find(main, JDesktopPane.class, null);
            // Runs the desk's altEnter action directly on the event thread instead of sending a
            // key event.
            EventQueue.invokeAndWait(() -> desk.getActionMap().get("altEnter").actionPerformed(null));
            waitFor(() -> find(desk, MainWin.class, null) != null);
            MainWin home = find(desk, MainWin.class, null);
            EventQueue.invokeAndWait(() -> home.getActionMap().get("ESC").actionPerformed(null));
            waitFor(() -> find(desk, MainWin.class, null) == null);

            // Closing records the logout and shuts the database down.
            EventQueue.invokeAndWait(main::dispose);
            // An empty task queued after dispose returns only when the events dispose posted have
            // run. This lets the logout be written before the query below reads it.
            EventQueue.invokeAndWait(() -> { });
            // A positive maximum LOGOUT_ON shows the logout was written.
            assertTrue(new DbLoader().setQuery("SELECT MAX(LOGOUT_ON) FROM USER_LOGIN").getLongValue(1) > 0);

            // A second start opens the same database and adds its own login.
            MainWindow second = start(2);
            // The data folder was new, so exactly two logins mean the second start reused the
            // first start's database.
            assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN").getCount());
            EventQueue.invokeAndWait(second::dispose);
            EventQueue.invokeAndWait(() -> { });
        } finally {
            crm.destroy();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            Application.DATA_LOCATION = dataLocation;
        }
    }

    /**
     * Starts the program and waits for its main window, for the renewal screen's refusal and for
     * login number n to reach the CRM stand-in.
     */
    private static MainWindow start(int n) throws Exception {
        // The program is started from ConfigProgress on the event thread, as at launch. The
        // MainWindow is then looked up among all frames, because nothing returns it.
        EventQueue.invokeAndWait(() -> new ConfigProgress().setVisible(true));
        // A one-element array, because the lambda below cannot assign a local variable.
        MainWindow[] main = new MainWindow[1];
        waitFor(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof MainWindow && f.isShowing()) {
                    main[0] = (MainWindow) f;
                }
            }
            return main[0] != null;
        });
        // Both labels must be showing before the start counts as finished.
        waitFor(() -> find(main[0], JLabel.class, "SUBSCRIPTION EXPIRED") != null);
        waitFor(() -> find(main[0], JLabel.class, "You have pending payment") != null);
        waitFor(() -> new Http_Get().setUrl(STORED).getJSON().contains("\"0/" + n + "\""));
        return main[0];
    }

    private static void waitFor(Supplier<Boolean> ok) throws InterruptedException {
        // Gives up after 30 seconds, checking every 200 milliseconds; the timeout fails the test
        // through assertTrue.
        long end = System.currentTimeMillis() + 30000;
        while (!ok.get()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(200);
        }
    }

    /**
     * Depth-first search for a showing component of the type. A non-null text compares a JLabel's
     * text, so text may be given only when type is JLabel, because the cast would fail otherwise.
     */
    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing()
                    && (text == null || text.equals(((JLabel) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
