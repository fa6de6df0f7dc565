package app.http.crm.req;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;
import Company.ui.Renewal;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import uiAction.win.WindowOpener;

/**
 * The start-up check of the company and its subscription. The subscription is valid only when
 * the CRM answers, in this run, with a validity that has not passed.
 */
public class Check_Company {

    boolean valid = false;

    /**
     * Shows the company name on the label, then asks the CRM about the subscription.
     */
    public void Check(JLabel label) {
        Company_Model local = CompanyData.getCompany();
        if (!local.getCompanyName().isEmpty()) {
            // Swing components are changed only on the event thread. The CRM request below blocks
            // the calling thread.
            SwingUtilities.invokeLater(() -> label.setText(local.getCompanyName()));
        }
        Company_Model company = new Company__Loader().loadThisCompany();
        // Without a CRM answer the validity is negative, so valid ends up false.
        valid = !local.getCompanyName().isEmpty() && company.getValidTill() > System.currentTimeMillis();
    }

    /**
     * When the subscription is not valid: opens the renewal screen and puts it on the menu bar.
     */
    public void RenewSubscription(JMenuBar menuBar, JDesktopPane desktopPane) {
        // Call this after Check. Until then valid is false and the renewal screen opens.
        if (valid) {
            return;
        }
        SwingUtilities.invokeLater(() -> {
            JMenu menu = new JMenu("Subscription");
            JMenuItem renew = new JMenuItem("Renew Subscription");
            renew.addActionListener(e -> new WindowOpener(desktopPane).OpenFixed(new Renewal()));
            menu.add(renew);
            menuBar.add(menu);
            // Needed so the bar lays out a menu added after it was shown. Each call while invalid
            // adds another menu.
            menuBar.revalidate();
            new WindowOpener(desktopPane).OpenFixed(new Renewal());
        });
    }

    public boolean isValid() {
        return valid;
    }
}
