/*
 * Builds the Setup menu, whose items open company, application, user, preference, fiscal-year,
 * Tally sync, backup, update and developer-console windows in the shared desktop pane. The
 * constructor creates and adds every item in init, then attaches listeners in Actions. Unlike the
 * Sale menu it has no preference subscription, so its contents are fixed once built. Every
 * listener constructs a new window and passes it to a WindowOpener bound to desktopPane through
 * OpenDown.
 */
package menubar;

import Company.ui.Change_Company;
import Company.ui.View_Current_Company;

import User.ui.User_List;

import app_config.ui.App_Setup;
import app_config.ui.Register__Company;

import com.peasx.tally.ui.SyncFromTally;
import com.peasx.tally.ui.SyncToTally;

import dev.lconsole.ui.DbConsole;

import fiscalYear.ChangeFiscalYear;
import fiscalYear.Split_Fiscal_Year;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import preference.ui.Preference_Setup_Inv;

import sync.local_backup.ui.BackupData;
import sync.softupdate.ui.DownloadUpdate;

import uiAction.win.WindowOpener;

public class Setup extends JMenu{

    /**
     * Desktop pane that every listener hands to WindowOpener; listeners read it only when clicked.
     */
    JDesktopPane desktopPane;

    JMenuItem CompanySetup;
    JMenuItem CompanyView;
    JMenuItem CompanyChange;
    JMenuItem ApplicationSetup;
    JMenuItem AppPreference;
    JMenuItem FiscalYear;
    JMenuItem FYSplit;
    JMenuItem UserManager;
    JMenuItem Backup;
    /**
     * A nested JMenu rather than an item, so it has no listener of its own and only opens the
     * import and export submenu.
     */
    JMenu  TallyIO;
    JMenuItem TallyImport;
    JMenuItem TallyExport;
    
    JMenuItem UpdateCheck;
    
    JMenuItem DeveloperConsole;

    /**
     * init must run before Actions because the listeners are attached to the items that init
     * creates; reversing the order would throw NullPointerException on the still-null fields.
     */
    public Setup(JDesktopPane desktopPane){

        this.desktopPane = desktopPane;

        init();
        Actions();

    }

    private void init(){

        setText("Setup");
        // The font applies only to the Setup menu's own title; the items keep their default font
        // because none of them receives setFont.
        Font  f = new Font("Tahoma", Font.PLAIN, 12);
        setFont(f);

        CompanySetup = new JMenuItem("Company setup");
        CompanyView = new JMenuItem("View Company Detail");
        CompanyChange = new JMenuItem("Change Company");

        ApplicationSetup = new JMenuItem("Application Setup");

        UserManager = new JMenuItem("User Manager");

        AppPreference = new JMenuItem("Preferences");

        Backup = new JMenuItem("Backup Manager");

        UpdateCheck = new JMenuItem("Download Update");

        TallyIO = new JMenu("Synchronize with Tally");
        TallyImport = new JMenuItem("Import from Tally");
        TallyExport = new JMenuItem("Export to Tally");

        DeveloperConsole = new JMenuItem("Developer Console");

        FYSplit = new JMenuItem("Fiscal Year | Split or Merge");
        FiscalYear = new JMenuItem("Change Fiscal Year");

        // The order of the add calls is the on-screen order. There are no separators, so the
        // company, application and fiscal-year entries run together.
        add(CompanySetup);
        add(CompanyView);
        add(CompanyChange);

        add(ApplicationSetup);
        add(AppPreference);
        add(FYSplit);
        add(FiscalYear);
        add(UserManager);

        // The submenu is added to this menu before it is filled; Swing shows its contents only
        // when it is opened, so the order of these calls does not change what appears.
        add(TallyIO);
        TallyIO.add(TallyImport);
        TallyIO.add(TallyExport);

        add(Backup);
        add(UpdateCheck);
        add(DeveloperConsole);

    }

    /**
     * Each listener constructs a new window object on every click rather than reusing an earlier
     * one.
     */
    private void Actions(){

        CompanySetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 new WindowOpener(desktopPane).OpenDown(new Register__Company());
            }
        });

        CompanyView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 new WindowOpener(desktopPane).OpenDown(new View_Current_Company());
            }
        });

        CompanyChange.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 new WindowOpener(desktopPane).OpenDown(new Change_Company());
            }
        });

        ApplicationSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 new WindowOpener(desktopPane).OpenDown(new App_Setup());
            }
        });

        UserManager.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 new WindowOpener(desktopPane).OpenDown(new User_List());
            }
        });

        AppPreference.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Preference_Setup_Inv());
            }
        });

        DeveloperConsole.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new DbConsole() );
            }
        });

        UpdateCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    new WindowOpener(desktopPane).OpenDown(new DownloadUpdate());
            }
        });

        FYSplit.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Split_Fiscal_Year());
            }
        });

        FiscalYear.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new ChangeFiscalYear());
            }
        });

        // Export goes through SyncToTally and import through SyncFromTally; in the submenu, import
        // is listed first.
        TallyExport.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new SyncToTally());
            }
        });

        TallyImport.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new SyncFromTally());
            }
        });

        Backup.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new BackupData());
            }
        });


    }

}
