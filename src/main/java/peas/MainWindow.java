/*
 * Builds the maximized main application frame: a desktop pane for internal windows, a header that
 * shows the company label, a logo, and a menu bar bound to that desktop. After the frame is built,
 * the constructor schedules a company check on a single background thread two seconds later. That
 * check validates the company through Check_Company. If the company is valid, it opens the main
 * menu window on the event thread. It then loads preferences, voucher types and print preferences
 * and starts login-history sync. Closing the frame logs the user out and shuts down the data
 * server.
 */
package peas;

import User.db.UserLogin_Save;

import app.http.crm.req.Check_Company;

import data.Kanexon;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import kbMenu.ui.MainWin;

import menubar.MenuBar;

import preference.models.Preference;

import px.peasx.posdb.invchType.InvVchTypes;

import reports.db.PrintPref;

import sync.push.LoginHistory;

import uiAction.win.WindowOpener;

import uistyle.panel.DesktopBackgroundPanel;

public class MainWindow extends JFrame {

    public MainWindow() {
        initGui();
        // The task runs after initGui because it reads Jd, CompanyName and TopMenu, which initGui
        // assigns. The service and companyCheck fields are initialized before the constructor body
        // runs, so both already exist here.
        service.schedule(companyCheck, 2, TimeUnit.SECONDS);
    }

    /**
     * Both the windowClosing and windowClosed handlers call this method, so logout and server
     * shutdown can be reached from either event.
     */
    private void CloseWindow(WindowEvent e) {

        UserLogin_Save login = new UserLogin_Save();
        login.logoutSystem();

        Kanexon conn = new Kanexon();
        conn.shutDownServer();

    }

    /**
     * This is a field initializer, so it is built before the constructor schedules it on service.
     */
    Runnable companyCheck = new Runnable() {
        @Override
        public void run() {
            ShowCompanyName();
        }
    };

    /**
     * Runs on the scheduler thread, not the Swing event thread.
     */
    private void ShowCompanyName() {

        Check_Company ccs = new Check_Company();
        // Check_Company receives the header label itself; RenewSubscription then receives the menu
        // bar and desktop pane.
        ccs.Check(CompanyName);
        ccs.RenewSubscription( TopMenu, Jd);
        if (ccs.isValid()) {             
            // Opening the window is handed to the event thread because this method runs on the
            // scheduler thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    new WindowOpener(Jd).OpenFixed(new MainWin(Jd));
                }
            });
        }
        
        // These loads and the sync below run whether or not the company check passed.
        Preference.loadPrefList();
        InvVchTypes.loadAll();
        PrintPref.loadPrintPrefs();


        DataSynchronize();
    }

    private void DataSynchronize() {
        // Started last, after the preference, voucher-type and print-preference loads have
        // returned.
        new LoginHistory().start();
    }

    private void initGui() {
        // Window listeners are dispatched before the default close operation exits the JVM, so
        // CloseWindow runs from windowClosing before exit.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setExtendedState(JFrame.MAXIMIZED_BOTH);

        setTitle("PEASx | 21.12.01 | An Inventory and Accounting Software");

        setIconImage(new ImageIcon(getClass().getResource("/img/icon.png")).getImage());

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                CloseWindow(e);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                CloseWindow(e);
            }
        });

        // The desktop pane is created first because the menu bar and both key actions below
        // capture it.
        Jd = new JDesktopPane();
        CompanyName = new JLabel("PLEASE SETUP COMPANY");
        CompanyName.setFont(new Font("Tahoma,", 0, 18));
        CompanyName.setOpaque(false);
        CompanyName.setForeground(Color.white);
        CompanyName.setBackground(new Color(0, 102, 102));
        CompanyName.setHorizontalAlignment(SwingConstants.CENTER);

        seperator = new JSeparator();

        SoftwareLogo = new JLabel();
        SoftwareLogo.setIcon(new ImageIcon(getClass().getResource("/img/pubapp.png")));
        SoftwareLogo.setOpaque(false);

        TopMenu = new MenuBar(Jd);
        setJMenuBar(TopMenu);

        Jd.setOpaque(false);
        Jd.setBackground(new Color(0, 102, 102));

        //keyboard handler
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Escape closes only the currently selected internal frame, and does nothing when
                // no frame is open or none is selected.
                if (Jd.getAllFrames().length > 0 && Jd.getSelectedFrame() != null) {
                    Jd.getSelectedFrame().doDefaultCloseAction();
                }
            }
        };

        // Despite the variable name, the key bound here is F12 with no modifiers, and it opens a
        // MainWin built with true.
        KeyStroke altEnter = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0, false);
        Action altaction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(Jd).OpenFixed(new MainWin(true));
            }
        };

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape and F12 fire while focus is inside any
        // internal frame on the desktop.
        Jd.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(escape, "escape");
        Jd.getActionMap().put("escape", action);

        Jd.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(altEnter, "altEnter");
        Jd.getActionMap().put("altEnter", altaction);

        GridBagLayout gb = new GridBagLayout();
        getContentPane().setLayout(gb);

        //Header Bar
        JPanel panel = new JPanel();
        panel.setBackground(new Color(0, 102, 102));
        panel.setLayout(new GridBagLayout());

        // The desktop spans rows 0 to 2 and overlaps the header, logo and background panel. As the
        // first child added it has index 0, so Swing paints it on top. Because it is non-opaque,
        // the components behind it stay visible.
        GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 3, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        getContentPane().add(Jd, gc);

        gc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0);
        panel.add(CompanyName, gc);

        gc = new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
        panel.add(seperator, gc);

        gc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
        getContentPane().add(panel, gc);

        // The logo sits in row 1 with no fill, anchored to the bottom-right corner with a 10-pixel
        // margin.
        gc = new GridBagConstraints(0, 1, 1, 1, 1.0, 1, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0);
        getContentPane().add(SoftwareLogo, gc);

        JPanel panel2 = new DesktopBackgroundPanel();
        panel2.setLayout(new GridBagLayout());

        // The background panel covers rows 1 and 2 with full fill, behind the desktop and the
        // logo.
        gc = new GridBagConstraints(0, 1, 1, 2, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        getContentPane().add(panel2, gc);

        pack();

    }

    //<editor-fold defaultstate="collapsed" desc="Variables">
    JDesktopPane Jd;
    JLabel CompanyName;
    JLabel SoftwareLogo;
    JSeparator seperator;
    JMenuBar TopMenu;    //</editor-fold>

    /**
     * A single thread runs the scheduled company check.
     */
    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
}
