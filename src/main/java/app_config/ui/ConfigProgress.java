/*
 * Start-up splash: the constructor builds the window and starts prepare on a thread named "start",
 * which runs the loading steps and posts progress through step. When all steps pass, open runs on
 * the event thread: login if users exist, the login record, the main window, then company
 * registration when the company name is empty. An SQLException from any step shows a message and
 * ends the process with status 1.
 */
package app_config.ui;

import Company.localdb.CompanyData;
import Company.remotedb.Devices;

import User.db.UserLogin_Save;
import User.db.User_Loader;

import data.Kanexon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import peas.MainWindow;

import preference.db.Preference_Insert;
import preference.models.Preference;

import px.peasx.posdb.invchType.InvVchTypes;

/**
 * The start window. It opens (or creates) the database of Application.DATA_LOCATION /
 * FISCAL_YEAR, loads the preferences, company, voucher types and device number, asks for a login
 * when users exist, records the login, and opens the main window. With no company yet, company
 * setup follows.
 */
public class ConfigProgress extends JFrame {

    public ConfigProgress() {
        initComponents();
        // Loading off the event thread lets the bar repaint between steps.
        new Thread(this::prepare, "start").start();
    }

    private void prepare() {
        try {
            step(10, "Opening data in " + Kanexon.getLocation());
            // Opening and closing one connection first means a connection error stops the start
            // before any loading.
            new Kanexon().db().close();
            step(35, "Loading preferences");
            // Preferences are seeded before loadPrefList reads them.
            new Preference_Insert().insert();
            Preference.loadPrefList();
            App_Setup.load();
            step(55, "Loading company");
            // Read here, before the window opens; open uses it to decide on company registration.
            boolean noCompany = CompanyData.getCompany().getCompanyName().isEmpty();
            step(70, "Loading voucher types");
            InvVchTypes.loadAll();
            step(85, "Reading device number");
            new Devices().loadDeviceNo();
            boolean hasUsers = new User_Loader().getUserCount() > 0;
            step(100, "Starting");
            SwingUtilities.invokeLater(() -> open(hasUsers, noCompany));
        } catch (SQLException ex) {
            SwingUtilities.invokeLater(() -> {
                JOptionPane.showMessageDialog(this, "The data cannot be opened: " + ex.getMessage());
                // Exit comes after the modal dialog is closed.
                System.exit(1);
            });
        }
    }

    private void open(boolean hasUsers, boolean noCompany) {
        // Without a login the database server is shut down and the process exits with status 0.
        if (hasUsers && !new Login(this).isLoggedIn()) {
            new Kanexon().shutDownServer();
            System.exit(0);
        }
        // Reached with no users or after a successful login.
        new UserLogin_Save().login();
        MainWindow main = new MainWindow();
        main.setVisible(true);
        // The start window goes only once the main window is visible.
        dispose();
        if (noCompany) {
            // a new data folder: company setup first
            new uiAction.win.WindowOpener(desktopOf(main)).OpenDown(new Register__Company());
        }
    }

    private static JDesktopPane desktopOf(MainWindow main) {
        // Looks only at direct children of the content pane; a desktop pane nested deeper is not
        // found and null is returned.
        for (Component c : main.getContentPane().getComponents()) {
            if (c instanceof JDesktopPane) {
                return (JDesktopPane) c;
            }
        }
        return null;
    }

    private void step(int percent, String text) {
        // Called from the start thread, so the Swing updates are posted to the event thread.
        SwingUtilities.invokeLater(() -> {
            progress.setValue(percent);
            l_status.setText(text);
        });
    }

    private void initComponents() {
        setUndecorated(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The icon must be on the class path at /img/icon.png; getResource gives null otherwise.
        setIconImage(new ImageIcon(getClass().getResource("/img/icon.png")).getImage());

        JLabel title = new JLabel("Inventory and Accounting");
        title.setFont(new Font("Tahoma", Font.BOLD, 20));
        title.setForeground(Color.white);
        l_status = new JLabel("Starting...");
        l_status.setForeground(Color.white);
        progress = new JProgressBar(0, 100);

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(new Color(0, 102, 102));
        panel.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        panel.add(title, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
        // ipadx 360 widens the bar beyond its preferred width.
        panel.add(progress, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 8, 0), 360, 0));
        panel.add(l_status, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().add(panel);
        pack();
        // Centred on screen after pack has fixed the size.
        setLocationRelativeTo(null);
    }

    JProgressBar progress;
    JLabel l_status;
}
