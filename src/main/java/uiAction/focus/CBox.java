package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Enter in a combo box (or in its editor, when it is editable) moves to the next component.
 */
public class CBox {

    JComboBox<?> box;

    public CBox(JComboBox<?> box) {
        this.box = box;
    }

    public void moveTo(JComponent next) {
        moveTo(next, null);
    }

    /**
     * onEnter runs first (it may read the chosen item), then next takes focus.
     */
    public void moveTo(JComponent next, OnEnter onEnter) {
        KeyAdapter enter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // The popup is closed first so it does not stay open over the next field.
                    box.setPopupVisible(false);
                    if (onEnter != null) {
                        onEnter.run();
                    }
                    next.grabFocus();
                }
            }
        };
        box.addKeyListener(enter);
        // An editable box gets its keys in the editor, so the listener goes on both; each call
        // adds one more listener.
        box.getEditor().getEditorComponent().addKeyListener(enter);
    }
}
