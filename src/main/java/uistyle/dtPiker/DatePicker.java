package uistyle.dtPiker;

import conf.Application;

import java.util.Date;

import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The date field of the screens: today's date, written in Application.DATE_FORMAT. The screens
 * pass the frame that holds it; the picker needs nothing from it.
 */
public class DatePicker extends JXDatePicker {

    public DatePicker(JInternalFrame frame) {
        // Starts at the current date and time.
        super(new Date());
        setFormats(Application.DATE_FORMAT);
        // Esc goes on to the desktop, which closes the window, instead of stopping here
        getEditor().getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "none");
        // Both maps are needed: the editor's own and the picker's ancestor map. "none" names no
        // action, so Esc is not consumed and goes up the hierarchy.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "none");
    }
}
