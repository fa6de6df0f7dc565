/*
 * Shared Swing key constants that pair each key stroke with a string name for use as an action-map
 * key, plus the focus condition for bindings on ancestors. Every stroke is built with onKeyRelease
 * false, so it fires on key press.
 */
package inventory.hack.kb;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public interface KeyBind {

    /**
     * A binding registered with this condition fires while the component or any of its descendants
     * has focus.
     */
    int AFC = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

    String STR_ENTER = "STR_ENTER";
    KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
    //CTRL+ENTER
    String STR_CTRL_ENTER = "STR_CTRL_ENTER";
    KeyStroke CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, false);
    //CTRL+P
    String STR_CTRL_P = "STR_CTRL_P";
    KeyStroke CTRL_P = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, false);
    //p
    String STR_P = "STR_P";
    KeyStroke P = KeyStroke.getKeyStroke(KeyEvent.VK_P, 0, false);
    //F3
    String STR_F3 = "STR_F3";
    KeyStroke F3 = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false);
    //F5
    String STR_F5 = "STR_F5";
    KeyStroke F5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0, false);

}
