package Company.ui;

import Company.localdb.CompanyData;

import app_config.ui.Register__Company;
import app_config.ui.SetupFrame;

import conf.Application;

import fiscalYear.ChangeFiscalYear;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import styles.TF;

import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;

/**
 * Works on another company: each company has its own data folder (one database per fiscal year in
 * it). Opening a folder with no company leads to company setup, as the first start does.
 */
public class Change_Company extends SetupFrame {

    public Change_Company() {
        super("CHANGE COMPANY");
        // Shows the company of the folder that is open when the frame is built; open() refreshes
        // the label.
        L_Company = field("OPEN COMPANY", new JLabel(CompanyData.getCompany().getCompanyName()));
        TF_Folder = field("DATA FOLDER", new TF().TF2());
        TF_Folder.setColumns(40);
        TF_Folder.setText(Application.DATA_LOCATION);
        TF_Folder.addActionListener(e -> open());
        button("BROWSE", this::browse);
        button("OPEN", this::open);
    }

    void browse() {
        DirectoryChooser chooser = new DirectoryChooser(new File(TF_Folder.getText().trim()));
        chooser.setDialogTitle("Choose the data folder of the company");
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            TF_Folder.setText(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * Opens the folder in its latest fiscal year, or in the current one when it has none yet.
     */
    void open() {
        String folder = TF_Folder.getText().trim();
        if (folder.isEmpty()) {
            message("CHOOSE THE DATA FOLDER");
            return;
        }
        // The folder is set before the fiscal years are listed and the program reloaded, so both
        // work on the chosen folder.
        Application.DATA_LOCATION = folder;
        List<String> years = ChangeFiscalYear.fiscalYears();
        // The last listed year is taken. An empty list falls back to the current fiscal year.
        Application.FISCAL_YEAR = years.isEmpty() ? Application.currentFiscalYear() : years.get(years.size() - 1);
        reloadProgram();
        // This is read after the reload, so the name comes from the new folder.
        String name = CompanyData.getCompany().getCompanyName();
        L_Company.setText(name);
        message("OPENED " + (name.isEmpty() ? "A NEW DATA FOLDER" : name) + ", FISCAL YEAR " + Application.FISCAL_YEAR);
        if (name.isEmpty()) {
            new WindowOpener(this).OpenDown(new Register__Company());
        }
    }

    JLabel L_Company;
    JTextField TF_Folder;
}
