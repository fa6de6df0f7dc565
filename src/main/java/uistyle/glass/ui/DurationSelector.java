/*
 * A translucent overlay that lets the user pick a date range and hands that range to a
 * DurationLoader. The constructor builds a centred white box with three quick choices from
 * Duration and one button per fiscal-year month from FYMonths. Each range is worked out once,
 * here, and kept in its button's listener. A click hides the pane first and then calls
 * loadDuration with the range's from and to. Showing the pane puts focus on the first button.
 */
package uistyle.glass.ui;

import app.utils.xtra.Duration;
import app.utils.xtra.FYMonths;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uistyle.glass.util.DurationLoader;

/**
 * A glass pane that offers today, this month, this fiscal year and each month of the fiscal year;
 * a choice goes to the loader and the pane hides. It dims the frame and takes its mouse clicks
 * while shown.
 */
public class DurationSelector extends JPanel {

    DurationLoader loader;
    JButton first;

    /**
     * A non-opaque panel makes Swing paint whatever lies beneath it first, so the tint painted in
     * paintComponent shows that content darkened.
     */
    public DurationSelector(DurationLoader loader) {
        this.loader = loader;
        setOpaque(false);
        setLayout(new GridBagLayout());
        // The listener does nothing, but a component that has a mouse listener receives mouse
        // events itself, so clicks do not pass through to the frame below.
        addMouseListener(new MouseAdapter() {
        });

        JPanel box = new JPanel(new GridBagLayout());
        box.setBackground(Color.WHITE);
        box.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));

        JLabel title = new JLabel("SELECT DURATION");
        title.setFont(new Font("Tahoma", Font.PLAIN, 18));
        title.setForeground(new Color(0, 102, 102));
        box.add(title, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));

        Duration duration = new Duration();
        JPanel quick = new JPanel(new GridLayout(1, 3, 5, 5));
        quick.setOpaque(false);
        // Only the TODAY button is kept, so focus can be sent to it whenever the pane is shown.
        first = choice(quick, "TODAY", duration.getToday());
        choice(quick, "THIS MONTH", duration.getThisMonth());
        choice(quick, "THIS YEAR", duration.getThisYear());
        box.add(quick, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));

        // Four rows of three give twelve cells, one for each month that FYMonths returns.
        JPanel months = new JPanel(new GridLayout(4, 3, 5, 5));
        months.setOpaque(false);
        for (FYMonths.FYDates month : new FYMonths().getMonths()) {
            choice(months, month.getStrMonth(), new long[]{month.getDatFrom(), month.getDatTo()});
        }
        box.add(months, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), 0, 0));

        // Default constraints keep the box at its preferred size, centred in the whole pane.
        add(box, new GridBagConstraints());

        // componentShown fires when setVisible(true) is called on the pane, so each opening puts
        // focus on TODAY and Enter or Space picks it.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                first.requestFocusInWindow();
            }
        });
    }

    /**
     * Adds a button to the panel whose action hides this pane and then passes range[0] and
     * range[1] to the loader. The range must hold at least two values.
     */
    private JButton choice(JPanel panel, String text, long[] range) {
        JButton button = new JButton(text);
        button.setFont(new Font("Tahoma", Font.PLAIN, 14));
        button.addActionListener(e -> {
            setVisible(false);
            loader.loadDuration(range[0], range[1]);
        });
        panel.add(button);
        return button;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // An alpha of 90 out of 255 gives a partial black tint. It is painted before super, and
        // because the panel is not opaque super does not paint over it.
        g.setColor(new Color(0, 0, 0, 90));
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
