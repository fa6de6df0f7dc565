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

        // One line per menu, in menu-bar order, once its screens are in the build:
        // add(new Sale(desktopPane));
        // add(new Setup(desktopPane));
    }
}
