package inventory.ui.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import styles.TF;

/**
 * An entry window of the inventory screens: title and [x], rows of a label and its fields, a
 * message line and SAVE. Each screen lays its fields with addRow and wires SAVE (itself or through
 * its helper).
 */
public abstract class FormFrame extends JInternalFrame {

    /**
     * Lays out title bar, form and footer; subclasses add rows after this and then pack.
     */
    protected FormFrame(String title) {
        getContentPane().setLayout(new BorderLayout());
        JPanel head = new JPanel(new BorderLayout());
        head.setBorder(BorderFactory.createEmptyBorder(6, 10, 4, 10));
        L_Title.setText(title);
        L_Title.setFont(new Font("Tahoma", Font.PLAIN, 22));
        L_Title.setForeground(new Color(0, 102, 102));
        head.add(L_Title, BorderLayout.CENTER);
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Closes the way the frame's default close operation says.
                doDefaultCloseAction();
            }
        });
        head.add(close, BorderLayout.EAST);
        head.add(new JSeparator(), BorderLayout.SOUTH);
        getContentPane().add(head, BorderLayout.NORTH);

        P_Form.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        getContentPane().add(P_Form, BorderLayout.CENTER);

        JPanel foot = new JPanel(new BorderLayout(10, 0));
        foot.setBorder(BorderFactory.createEmptyBorder(6, 10, 8, 10));
        L_Msg.setForeground(new Color(204, 0, 0));
        L_Msg.setFont(new Font("Tahoma", Font.PLAIN, 14));
        foot.add(L_Msg, BorderLayout.CENTER);
        BtnSave.setFont(new Font("Tahoma", Font.BOLD, 14));
        foot.add(BtnSave, BorderLayout.EAST);
        // Enter on SAVE presses it, as the focus chains end there
        BtnSave.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "pressed");
        BtnSave.getInputMap().put(KeyStroke.getKeyStroke("released ENTER"), "released");
        getContentPane().add(foot, BorderLayout.SOUTH);
    }

    /**
     * One row: the name, then the fields side by side; the last one takes the rest of the row.
     */
    protected void addRow(String name, JComponent... fields) {
        GridBagConstraints g = new GridBagConstraints();
        // rows counts the calls, so each call takes the next grid line in call order.
        g.gridy = rows++;
        g.gridx = 0;
        g.insets = new Insets(3, 4, 3, 4);
        g.fill = GridBagConstraints.HORIZONTAL;
        JLabel label = new JLabel(name);
        label.setFont(new Font("Tahoma", Font.PLAIN, 14));
        P_Form.add(label, g);
        for (int i = 0; i < fields.length; i++) {
            g.gridx = i + 1;
            // Fields share the spare width; the label, with weight 0, keeps its natural width.
            g.weightx = 1;
            // The last field spans to the row end; a call with no fields adds the label alone.
            g.gridwidth = i == fields.length - 1 ? GridBagConstraints.REMAINDER : 1;
            P_Form.add(fields[i], g);
        }
    }

    protected JTextField field() {
        // Every field from here is 14 columns wide, so the rows line up.
        JTextField tf = new TF().TF2();
        tf.setColumns(14);
        return tf;
    }

    /**
     * Closes the window after a good save; otherwise says what failed and stays open.
     */
    protected void done(boolean ok, String failed) {
        if (ok) {
            doDefaultCloseAction();
        } else {
            // The message stays until the next call replaces it.
            L_Msg.setText(failed);
        }
    }

    protected int rows = 0;
    protected JLabel L_Title = new JLabel();
    /**
     * Starts as a space, not "", so the footer keeps its height before any message.
     */
    protected JLabel L_Msg = new JLabel(" ");
    protected JPanel P_Form = new JPanel(new GridBagLayout());
    protected JButton BtnSave = new JButton("SAVE");
}
