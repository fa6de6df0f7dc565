/*
 * Lays out an internal frame in a GridBagLayout: a headline label and a "[x]" close label on the
 * first row, a separator across both columns, and a white graph panel filling the rest. When the
 * frame is opened, it calls the subclass's setHeadLine and then renderGraph. A subclass therefore
 * fills the headline through getL_Headline and draws into getGraphPanel only once the frame is
 * shown.
 */
package uistyle.bar;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * A screen with a headline and a graph area. When it is first shown it calls setHeadLine and then
 * renderGraph, which the subclass fills (the graph usually through a ChatPanel in getGraphPanel).
 */
public abstract class GraphViewer extends JInternalFrame {

    JLabel L_Headline;
    JPanel graphPanel;

    public GraphViewer() {
        setBackground(Application.FRAME_TRANSPARENT);
        getContentPane().setLayout(new GridBagLayout());

        L_Headline = new JLabel();
        L_Headline.setFont(new Font("Tahoma", Font.PLAIN, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        // An x weight of 1 lets the headline take the spare width, which pushes the close label to
        // the right edge.
        getContentPane().add(L_Headline, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The "[x]" label closes through the frame's default close action, so it works
                // even when the frame has no title bar.
                doDefaultCloseAction();
            }
        });
        getContentPane().add(close, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(10, 10, 5, 10), 0, 0));

        getContentPane().add(new JSeparator(), new GridBagConstraints(0, 1, 2, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        graphPanel = new JPanel(new BorderLayout());
        graphPanel.setBackground(Color.WHITE);
        // Weights of 1 and 1 with BOTH give the graph panel all the spare space as the frame
        // resizes.
        getContentPane().add(graphPanel, new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));

        // pack uses this 900 by 560 preferred size, so the frame opens at that size unless the
        // opener resizes it.
        setPreferredSize(new Dimension(900, 560));
        pack();

        // internalFrameOpened fires when the frame is first shown, so the headline and graph are
        // built then and not on later reactivations.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                setHeadLine();
                renderGraph();
            }
        });
    }

    public JLabel getL_Headline() {
        return L_Headline;
    }

    public JPanel getGraphPanel() {
        return graphPanel;
    }

    public abstract void setHeadLine();

    public abstract void renderGraph();
}
