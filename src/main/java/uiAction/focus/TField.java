package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Keyboard order of entry fields: Enter moves to the next component, Up (when a previous field is
 * given) back to the previous one.
 */
public class TField {

    JTextField field;

    public TField(JTextField field) {
        this.field = field;
    }

    public TField(JTextField field, JTextField previous) {
        this.field = field;
        // Each moveTo or remember call adds another listener, and all of them run.
        remember(previous);
    }

    public void moveTo(JComponent next) {
        moveTo(next, null);
    }

    /**
     * onEnter runs first, then next takes focus (so onEnter may show the card that holds it).
     */
    public void moveTo(JComponent next, OnEnter onEnter) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    if (onEnter != null) {
                        onEnter.run();
                    }
                    // next gets focus after onEnter, so onEnter can make next showable first.
                    next.grabFocus();
                }
            }
        });
    }

    /**
     * Up in this field goes back to previous.
     */
    public void remember(JTextField previous) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    // Up goes back wherever the caret is.
                    previous.grabFocus();
                }
            }
        });
    }
}
