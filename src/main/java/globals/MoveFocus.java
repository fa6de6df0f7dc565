package globals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Action listener of a field (fired on Enter) that moves focus on to the next component.
 */
public class MoveFocus implements ActionListener {

    /**
     * Must not be null, or the first Enter fails.
     */
    JComponent next;

    public MoveFocus(JComponent field, JComponent next) {
        this.next = next;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // grabFocus asks for focus even when the component's requestFocusEnabled is off.
        next.grabFocus();
    }
}
