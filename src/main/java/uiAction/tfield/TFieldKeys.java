package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Work bound to keys of one text field.
 */
public class TFieldKeys {

    JTextField field;

    public TFieldKeys(JTextField field) {
        this.field = field;
    }

    /**
     * Runs on the Up arrow.
     */
    public void setUP(Runnable onUp) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    // Each call adds one more listener; earlier ones still run.
                    onUp.run();
                }
            }
        });
    }

    /**
     * Runs after every key released in the field, when its text is already changed.
     */
    public void onKeyRelease(Runnable onRelease) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // keyReleased, not keyTyped: the text is already changed. It also fires for arrows
                // and modifier keys.
                onRelease.run();
            }
        });
    }
}
