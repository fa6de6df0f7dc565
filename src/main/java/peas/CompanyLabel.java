package peas;

import Company.localdb.CompanyData;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Shows the company of the open database on the main window that holds a screen, as the start
 * does: after a company is set up or the company or fiscal year changes.
 */
public class CompanyLabel {

    public static void show(Component inside) {
        Window w = SwingUtilities.getWindowAncestor(inside);
        // A screen not yet in a window, or in any other window, leaves the label as it is; an
        // empty company name shows the setup prompt instead.
        if (w instanceof MainWindow) {
            String name = CompanyData.getCompany().getCompanyName();
            ((MainWindow) w).CompanyName.setText(name.isEmpty() ? "PLEASE SETUP COMPANY" : name);
        }
    }
}
