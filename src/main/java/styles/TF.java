/*
 * Builds text fields with one font and border. TF2 is the plain field. INTEGERONLY adds a filter
 * on its document that drops any insert or replace carrying a non-digit.
 */
package styles;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Ready-made text fields in the program's style.
 */
public class TF {

    public JTextField TF2() {
        JTextField tf = new JTextField();
        tf.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(153, 153, 153)),
                BorderFactory.createEmptyBorder(2, 5, 2, 5)));
        return tf;
    }

    /**
     * A TF2 that takes digits only; typed or pasted text with anything else is refused.
     */
    public JTextField INTEGERONLY() {
        JTextField tf = TF2();
        ((AbstractDocument) tf.getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                // The whole text is dropped if one character fails, so pasting "12a" inserts
                // nothing, not "12". Character.isDigit also accepts non-ASCII digits.
                if (text.chars().allMatch(Character::isDigit)) {
                    super.insertString(fb, offset, text, attr);
                }
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                // Null text is a pure deletion and is let through. setText goes through replace,
                // so text set by code is filtered too.
                if (text == null || text.chars().allMatch(Character::isDigit)) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }
        });
        return tf;
    }
}
