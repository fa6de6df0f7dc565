/*
 * A search list that floats on a JInternalFrame's glass pane, just under a text field. Subclasses
 * fill the shared model in load and receive the chosen row in onPick. A key release in the field
 * calls search, which empties the model, loads for the upper-cased text and shows the list. Key
 * presses handle Down, Enter and Escape while the list is visible, and the table has its own
 * Escape and Enter bindings. pick closes the list before calling onPick. The panel becomes the
 * frame's glass pane only in show, and hide acts only while it still is.
 */
package px.peasx.v20.pos.entr.parts;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * A search list on the frame's glass pane, under a text field: typing fills it, Down moves into it,
 * Enter picks the selected (or first) row, Ctrl+Enter picks it for the counter, Escape closes it.
 */
public abstract class Glass__Picker {

    protected JInternalFrame frame;
    protected JTextField tf;
    protected JTable table;
    protected DefaultTableModel model;
    /**
     * The layout is null because show sets the scroll pane's bounds by hand.
     */
    JPanel glass = new JPanel(null);
    JScrollPane sp;

    public Glass__Picker(JInternalFrame frame, JTextField tf, String... columns) {
        this.frame = frame;
        this.tf = tf;
        // Cells never edit, so a double-click or Enter picks a row instead of starting an edit.
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        new TableStyle(table).changeHeader();
        sp = new JScrollPane(table);
        sp.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        glass.setOpaque(false);
        glass.add(sp);
        // A click on the pane outside the list closes it.
        glass.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hide();
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick(table.getSelectedRow(), false);
                }
            }
        });
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Down moves focus into the table and selects the first row, but only when the
                // list is visible and has rows.
                if (e.getKeyCode() == KeyEvent.VK_DOWN && isVisible() && model.getRowCount() > 0) {
                    table.requestFocusInWindow();
                    table.setRowSelectionInterval(0, 0);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER && isVisible() && model.getRowCount() > 0) {
                    // With no selection, -1 becomes row 0. The event is consumed so the field's
                    // own Enter binding does not also run.
                    pick(Math.max(table.getSelectedRow(), 0), e.isControlDown());
                    e.consume();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE && isVisible()) {
                    hide();
                    e.consume();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int k = e.getKeyCode();
                // Navigation keys, any Ctrl combination and a disabled field do not search again.
                // For example, releasing Ctrl+Enter after a pick does not reopen the list.
                if (k == KeyEvent.VK_ENTER || k == KeyEvent.VK_DOWN || k == KeyEvent.VK_UP || k == KeyEvent.VK_ESCAPE
                        || e.isControlDown() || !tf.isEnabled()) {
                    return;
                }
                search(tf.getText().trim());
            }
        });
        // Escape in the table closes the list and returns focus to the field.
        bind(table, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "PICKER_ESC", () -> {
            hide();
            tf.requestFocusInWindow();
        });
        // These WHEN_FOCUSED bindings are checked before JTable's own Enter binding, so Enter
        // picks instead of moving to the next row.
        bind(table, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "PICKER_ENTER", () -> pick(table.getSelectedRow(), false));
        bind(table, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK), "PICKER_CTRL_ENTER",
                () -> pick(table.getSelectedRow(), true));
    }

    private void bind(JComponent c, KeyStroke key, String name, Runnable r) {
        c.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
        c.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }

    /**
     * Fills the model with the rows matching text.
     */
    protected abstract void load(String text);

    /**
     * Hands the chosen row to the callback; quick is true for Ctrl+Enter.
     */
    protected abstract void onPick(int row, boolean quick);

    /**
     * search always shows the list, even with no rows, in which case show sizes it for one row.
     */
    public void search(String text) {
        model.setRowCount(0);
        load(text.toUpperCase());
        show();
    }

    public void pick(int row, boolean quick) {
        // A row out of range, such as -1 when nothing is selected, is ignored.
        if (row < 0 || row >= model.getRowCount()) {
            return;
        }
        // The list is already hidden by the time onPick runs.
        hide();
        onPick(row, quick);
    }

    public JTable getTable() {
        return table;
    }

    public boolean isVisible() {
        // Another picker may have put its own panel on the same frame, so this one counts as
        // visible only while its panel is the glass pane.
        return frame.getGlassPane() == glass && glass.isVisible();
    }

    public void show() {
        if (frame.getGlassPane() != glass) {
            frame.setGlassPane(glass);
        }
        // The field's location is converted to root pane coordinates, because the glass pane
        // covers the root pane.
        Point p = SwingUtilities.convertPoint(tf.getParent(), tf.getLocation(), frame.getRootPane());
        int w = Math.max(tf.getWidth(), 560);
        // The height is 28 for the header plus 24 per row, at least one row and at most 320. Three
        // rows give 100; thirteen rows give 340, capped to 320.
        int h = Math.min(320, 28 + 24 * Math.max(model.getRowCount(), 1));
        // x is kept inside the root pane. With a root width of 800, a width of 560 and the field
        // at x 300, x becomes 240; when the root is narrower than the list, x is 0.
        sp.setBounds(Math.max(0, Math.min(p.x, frame.getRootPane().getWidth() - w)), p.y + tf.getHeight(), w, h);
        glass.setVisible(true);
        glass.revalidate();
        glass.repaint();
    }

    public void hide() {
        // Only this picker's own installed panel is hidden, so a hide never closes another
        // picker's list.
        if (frame.getGlassPane() == glass) {
            glass.setVisible(false);
        }
    }
}
