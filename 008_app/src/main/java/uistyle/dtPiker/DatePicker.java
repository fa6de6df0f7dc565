package uistyle.dtPiker;

import conf.Application;

import java.util.Date;

import javax.swing.JInternalFrame;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The date field of the screens: today's date, written in Application.DATE_FORMAT. The screens
 * pass the frame that holds it; the picker needs nothing from it.
 */
public class DatePicker extends JXDatePicker {

    public DatePicker(JInternalFrame frame) {
        super(new Date());
        setFormats(Application.DATE_FORMAT);
    }
}
