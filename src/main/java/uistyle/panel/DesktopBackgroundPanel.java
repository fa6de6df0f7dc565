package uistyle.panel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The backdrop behind the main window's desktop: the program's teal, darker to the bottom.
 */
public class DesktopBackgroundPanel extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The gradient runs from the top to the panel's current height and is rebuilt on each
        // paint, so it follows resizing.
        g2.setPaint(new GradientPaint(0, 0, new Color(0, 102, 102), 0, getHeight(), new Color(0, 51, 51)));
        g2.fillRect(0, 0, getWidth(), getHeight());
    }
}
