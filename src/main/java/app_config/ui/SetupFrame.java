/*
 * A base internal frame gives the setup screens a shared layout: a title bar whose "[x]" runs the
 * default close action, a body holding the form and an optional table, and a footer with a message
 * label and buttons. A subclass calls super(title) and then builds its screen with field, table
 * and button. field places each new row below the last one through the rows counter. message can
 * be called from any thread because it queues the update. reloadProgram is for subclasses that
 * switch the database: it closes every other frame on the desktop and then reruns the program's
 * in-memory loads.
 */
package app_config.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import peas.CompanyLabel;

import preference.db.Preference_Insert;
import preference.models.Preference;

import px.peasx.posdb.invchType.InvVchTypes;

import reports.db.PrintPref;

import uistyle.table.style.TableStyle;

/**
 * The frame of the Setup menu's screens: a title with "[x]", a form of labelled rows, an optional
 * table under it, a message line and the buttons.
 */
public class SetupFrame extends JInternalFrame {

    /**
     * BorderLayout puts the header NORTH, the body (form over an optional table) CENTER and the
     * footer SOUTH.
     */
    protected SetupFrame(String title) {
        getContentPane().setLayout(new BorderLayout());
        JPanel head = new JPanel(new BorderLayout());
        JLabel L_Title = new JLabel(title);
        L_Title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        L_Title.setForeground(new Color(0, 102, 102));
        head.add(L_Title, BorderLayout.CENTER);
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Uses the frame's configured default close operation, the same path as any other
                // close.
                doDefaultCloseAction();
            }
        });
        head.add(close, BorderLayout.EAST);
        head.add(new JSeparator(), BorderLayout.SOUTH);
        head.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        getContentPane().add(head, BorderLayout.NORTH);

        // The left-aligned FlowLayout wrapper keeps the form at its preferred width in the
        // top-left corner instead of stretching it across the body.
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(form);
        body.add(top, BorderLayout.NORTH);
        body.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        getContentPane().add(body, BorderLayout.CENTER);

        JPanel foot = new JPanel(new BorderLayout());
        foot.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", Font.BOLD, 14));
        L_Message.setForeground(new Color(0, 102, 102));
        foot.add(L_Message, BorderLayout.CENTER);
        P_Buttons.setOpaque(false);
        foot.add(P_Buttons, BorderLayout.EAST);
        foot.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));
        getContentPane().add(foot, BorderLayout.SOUTH);
        // Every setup screen opens at a fixed 900 by 560 size.
        setSize(900, 560);
    }

    /**
     * Adds a row "label | component" to the form.
     */
    protected <T extends JComponent> T field(String label, T comp) {
        // Rows are 4 pixels apart above and below, with 12 pixels between the label and its
        // component.
        Insets in = new Insets(4, 0, 4, 12);
        form.add(new JLabel(label), new GridBagConstraints(0, rows, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, in, 0, 0));
        // The counter is used and then advanced, so the first field goes on row 0 and the second
        // on row 1. The component column has weightx 1 and HORIZONTAL fill, so it takes the extra
        // width while the labels keep theirs.
        form.add(comp, new GridBagConstraints(1, rows++, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, in, 0, 0));
        return comp;
    }

    /**
     * A read-only table under the form, taking the free height; returns its model.
     */
    protected DefaultTableModel table(JTable table, String... columns) {
        // isCellEditable returning false makes every cell read only, whatever the JTable does.
        DefaultTableModel model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        table.setModel(model);
        new TableStyle(table).changeHeader();
        // CENTER of the body's BorderLayout gives the table all the height left under the form.
        body.add(new JScrollPane(table), BorderLayout.CENTER);
        return model;
    }

    protected JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        // The action runs on the event thread. Long work must start its own thread, as
        // Register__Company's SAVE does.
        b.addActionListener(e -> action.run());
        P_Buttons.add(b);
        return b;
    }

    /**
     * Shows a message on the footer; callable from any thread.
     */
    protected void message(String text) {
        // The text is always queued with invokeLater, so even a call from the event thread takes
        // effect later rather than immediately.
        SwingUtilities.invokeLater(() -> L_Message.setText(text));
    }

    /**
     * After the database changed (another company or fiscal year): closes the other screens, which
     * show the old data, reloads what the program keeps in memory, as the start does, and shows the
     * company on the main window.
     */
    protected void reloadProgram() {
        // null when the frame is not inside a desktop pane, in which case only the reload runs.
        JDesktopPane pane = getDesktopPane();
        if (pane != null) {
            for (JInternalFrame f : pane.getAllFrames()) {
                if (f != this) {
                    // Other screens hold data from the previous database, so they are closed
                    // before the reload.
                    f.doDefaultCloseAction();
                }
            }
        }
        new Preference_Insert().insert();
        Preference.loadPrefList();
        App_Setup.load();
        InvVchTypes.loadAll();
        PrintPref.loadPrintPrefs();
        CompanyLabel.show(this);
    }

    protected final JPanel form = new JPanel(new GridBagLayout());
    protected final JPanel body = new JPanel(new BorderLayout());
    /**
     * Starts as a single space so the footer keeps its height before the first message.
     */
    public final JLabel L_Message = new JLabel(" ");
    protected final JPanel P_Buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    /**
     * The next free form row. Only field advances it.
     */
    int rows = 0;
}
