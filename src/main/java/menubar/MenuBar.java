package menubar;

import javax.swing.JDesktopPane;
import javax.swing.JMenuBar;

/**
 * The main window's menu bar. Each menu opens its screens on the desktop pane.
 */
public class MenuBar extends JMenuBar {

    JDesktopPane desktopPane;

    public MenuBar(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;

        // Menus appear left to right in the order they are added, and all share one desktop pane.
        add(new Sale(desktopPane));
        add(new Vouchers(desktopPane));
        add(new Purchase(desktopPane));
        add(new Inventory(desktopPane));
        add(new GST(desktopPane));
        add(new Reports(desktopPane));
        add(new Setup(desktopPane));
    }
}
