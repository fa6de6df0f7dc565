/*
 * A keyboard home menu built on two parallel collections: names feeds the JList and screens holds
 * a factory at the same index, and entry fills both together. openSelected turns the selected
 * index into a new screen and opens it through WindowOpener on the given desktop, or on the one
 * this frame sits in. The constructor's order matters: components are made first so list exists,
 * then the entries are added, actions wired and the first row selected.
 */
package kbMenu.ui;

import Company.ui.Renewal;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * The keyboard home menu: the screens that no menu reaches. Arrows choose, Enter (or a double
 * click) opens the screen on the desktop, Esc closes the menu.
 */
public class MainWin extends JInternalFrame {

    /**
     * This stays null when the frame is made by the boolean constructor, and openSelected then
     * falls back to getDesktopPane().
     */
    JDesktopPane desktopPane;

    public MainWin(JDesktopPane desktopPane) {
        // Delegating runs all setup first; storing the desktop afterwards is enough, since it is
        // read only when a screen opens.
        this(true);
        this.desktopPane = desktopPane;
    }

    public MainWin(boolean closable) {
        initComponents(closable);
        addEntries();
        setActions();
        // Selecting row 0 lets Enter open a screen without pressing an arrow first; this is
        // skipped when there are no entries.
        if (!names.isEmpty()) {
            list.setSelectedIndex(0);
        }
    }

    /**
     * One line per screen: its name in the menu and how to make it.
     */
    private void addEntries() {
        // The constructor reference makes a fresh Renewal on each open, not one shared instance.
        entry("Subscription Renewal", Renewal::new);
    }

    /**
     * Both collections grow together, so list index i always matches screens.get(i).
     */
    private void entry(String name, Supplier<JInternalFrame> screen) {
        names.addElement(name);
        screens.add(screen);
    }

    private void openSelected() {
        int i = list.getSelectedIndex();
        // getSelectedIndex returns -1 when nothing is selected, hence the check.
        if (i >= 0) {
            new WindowOpener(desktopPane != null ? desktopPane : getDesktopPane()).OpenDown(screens.get(i).get());
        }
    }

    private void setActions() {
        // With WHEN_FOCUSED, Enter opens a screen only while the list has focus.
        list.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "OPEN");
        list.getActionMap().put("OPEN", new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                openSelected();
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A single click only selects, and a double click opens.
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });
        new WinKeysAction(this).runOnKey(KeyEvent.VK_ESCAPE, "ESC", this::dispose);
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Focus returns to the list each time the frame is activated, so arrows and Enter
                // work without clicking it.
                list.requestFocusInWindow();
            }
        });
    }

    private void initComponents(boolean closable) {
        setTitle("Home");
        setClosable(closable);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JLabel head = new JLabel("HOME MENU");
        head.setFont(new Font("Tahoma", Font.BOLD, 16));
        head.setForeground(new Color(0, 102, 102));

        // The list shows the names model directly, so entries added after this line still appear.
        list = new JList<>(names);
        list.setFont(new Font("Tahoma", Font.PLAIN, 15));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setFixedCellHeight(26);

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(20, 10, 10, 10), 0, 0);
        getContentPane().add(head, gc);
        // ipadx 300 widens the list, and weighty 1 with vertical fill gives it the height that is
        // left.
        gc = new GridBagConstraints(0, 1, 1, 1, 0, 1, GridBagConstraints.NORTH,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 20, 10), 300, 0);
        getContentPane().add(new JScrollPane(list), gc);
        pack();
    }

    final DefaultListModel<String> names = new DefaultListModel<>();
    final ArrayList<Supplier<JInternalFrame>> screens = new ArrayList<>();
    JList<String> list;
}
