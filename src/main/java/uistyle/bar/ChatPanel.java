/*
 * Draws bar charts for several series over shared labels, each series in its own horizontal band
 * of equal height with its own scale. Render installs the panel in the host and records whether
 * values are printed. Drawing happens in paintComponent, which parses each text value with number
 * and scales the bars to the largest value of that series. Text that is null or not a number
 * counts as zero, and negative values draw no bar.
 */
package uistyle.bar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;

import javax.swing.JPanel;

/**
 * Bar chart of one or more series over the same labels, drawn into a host panel. Each series has
 * its own band and scale (counts and amounts differ too much to share one), named by category[i + 1]
 * (category[0] names the labels). Values are number texts; anything else counts as zero.
 */
public class ChatPanel extends JPanel {

    static final Color[] COLORS = {new Color(0, 102, 102), new Color(204, 102, 0), new Color(51, 102, 204)};

    JPanel host;
    String[] category;
    List<String> labels;
    List<List<String>> series;
    boolean showValues;

    public ChatPanel(JPanel host, String[] category, List<String> labels, List<List<String>> series) {
        this.host = host;
        this.category = category;
        this.labels = labels;
        this.series = series;
        setBackground(Color.WHITE);
    }

    /**
     * Puts the chart in the host panel; with showValues each bar carries its value.
     */
    public void Render(boolean showValues) {
        this.showValues = showValues;
        host.setLayout(new BorderLayout());
        host.add(this, BorderLayout.CENTER);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (series.isEmpty() || labels.isEmpty()) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setFont(new Font("Tahoma", Font.PLAIN, 11));
        FontMetrics fm = g2.getFontMetrics();
        // Example: a height of 600 with 3 series gives bands of 200. A width of 710 with 10 labels
        // gives slots of (710-90-20)/10 = 60, kept at least 1 so that a narrow panel still draws.
        int left = 90, right = 20, band = getHeight() / series.size();
        int slot = Math.max(1, (getWidth() - left - right) / labels.size());

        for (int s = 0; s < series.size(); s++) {
            List<String> values = series.get(s);
            double max = 0;
            for (String v : values) {
                max = Math.max(max, number(v));
            }
            // Each band has a 20-pixel margin above and below. For series 1 with a band of 200,
            // top is 220, base is 380 and height is 160.
            int top = s * band + 20, base = (s + 1) * band - 20, height = base - top;

            g2.setColor(Color.DARK_GRAY);
            // When a category name is missing, the band is left unnamed instead of reading past
            // the array.
            g2.drawString(s + 1 < category.length ? category[s + 1] : "", 5, top);
            // The series maximum is printed under its name as the top of its scale.
            g2.drawString(String.format("%.2f", max), 5, top + fm.getAscent() + 4);
            g2.drawLine(left, base, getWidth() - right, base);

            // Stops at the shorter of labels and values, so a short series leaves its later slots
            // empty.
            for (int i = 0; i < labels.size() && i < values.size(); i++) {
                double v = number(values.get(i));
                // Bar height is value/max of the band height less 14 pixels kept for the value
                // text, and with max 0 every bar is flat. Example: v 50, max 200 and height 160
                // give round(0.25 × 146) = 37.
                int h = max > 0 ? (int) Math.round(Math.max(0, v) / max * (height - 14)) : 0;
                // Each bar takes two thirds of its slot, starting a sixth of the way in. A slot of
                // 60 gives an offset of 10 and a width of 40.
                int x = left + i * slot + slot / 6;
                g2.setColor(COLORS[s % COLORS.length]);
                g2.fillRect(x, base - h, slot * 2 / 3, h);
                g2.setColor(Color.DARK_GRAY);
                if (showValues && values.get(i) != null) {
                    g2.drawString(values.get(i), x, base - h - 2);
                }
                String label = labels.get(i);
                // A label is cut one character at a time until it fits in slot-2 pixels, always
                // keeping at least one character.
                while (fm.stringWidth(label) > slot - 2 && label.length() > 1) {
                    label = label.substring(0, label.length() - 1);
                }
                g2.drawString(label, left + i * slot + 1, base + fm.getAscent() + 2);
            }
        }
    }

    /**
     * NullPointerException covers a null value, which cannot be trimmed.
     */
    private double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
