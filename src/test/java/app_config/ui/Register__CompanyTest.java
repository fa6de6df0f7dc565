/*
 * Saves a company through the Register__Company screen, reads it back through CompanyData and the
 * labels of View_Current_Company, and then changes only its city with a second save.
 */
package app_config.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.CompanyData;
import Company.ui.View_Current_Company;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import testsupport.TestDb;

/**
 * The company set up on the Setup screen is saved here (the CRM, unreachable or
 * refusing, does not stop that) and is what View Company Detail shows; a second save changes it.
 */
class Register__CompanyTest {

    @Test
    void savesTheCompanyAndShowsIt() {
        TestDb.use();
        Register__Company setup = new Register__Company();
        setup.TF_Name.setText("Setup Test Traders");
        setup.TF_City.setText("Pune");
        setup.TF_Gstn.setText("27ABCDE1234F1Z5");
        setup.save();
        assertEquals("Setup Test Traders", CompanyData.getCompany().getCompanyName());

        // Collects the text of every label on the detail screen, so the check does not depend on
        // the screen's layout.
        List<String> shown = labels(new View_Current_Company().getContentPane(), new ArrayList<>());
        assertTrue(shown.contains("Setup Test Traders") && shown.contains("Pune") && shown.contains("27ABCDE1234F1Z5"),
                shown.toString());

        // A new screen is filled from the saved company, which is shown by the city already
        // reading Pune.
        setup = new Register__Company();
        assertEquals("Pune", setup.TF_City.getText());
        setup.TF_City.setText("Mumbai");
        setup.save();
        assertEquals("Mumbai", CompanyData.getCompany().getCity());
        // The second save changes the city and keeps the name.
        assertEquals("Setup Test Traders", CompanyData.getCompany().getCompanyName());
    }

    /**
     * Searches depth-first. A JLabel is recorded and its own children are not searched; any other
     * container is searched in turn.
     */
    static List<String> labels(Container c, List<String> texts) {
        for (Component comp : c.getComponents()) {
            if (comp instanceof JLabel) {
                texts.add(((JLabel) comp).getText());
            } else if (comp instanceof Container) {
                labels((Container) comp, texts);
            }
        }
        return texts;
    }
}
