package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Shows a panel as a layer over the whole of one frame (for instance an entry form over a voucher
 * screen) and hides it again. Escape hides a shown layer; with no layer shown it closes the frame
 * when the layer was built so.
 */
public class LayerManager {

    /**
     * Run once the layer is shown.
     */
    public interface OnLayerActive {

        void run();
    }

    /**
     * Run once the layer is hidden.
     */
    public interface OnLayerHide {

        void run();
    }

    protected JInternalFrame frame;
    protected JPanel layerPanel;
    protected boolean layerVisible;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    public LayerManager build(JPanel layerPanel, boolean closeFrameOnEscape) {
        this.layerPanel = layerPanel;
        // Escape first hides a shown layer; only when no layer is shown may it close the frame.
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (layerVisible) {
                    // Escape runs no hide callback.
                    hideLayer(null);
                } else if (closeFrameOnEscape) {
                    frame.doDefaultCloseAction();
                }
            }
        });
        return this;
    }

    public void showLayer(OnLayerActive onActive) {
        if (!layerVisible) {
            // MODAL_LAYER lies above the frame's content, so the panel covers it and takes its
            // clicks.
            frame.getLayeredPane().add(layerPanel, JLayeredPane.MODAL_LAYER);
            // Sized to the pane when shown; a later resize of the frame does not resize the panel.
            layerPanel.setBounds(0, 0, frame.getLayeredPane().getWidth(), frame.getLayeredPane().getHeight());
            layerVisible = true;
            frame.getLayeredPane().revalidate();
            frame.repaint();
        }
        // onActive runs even when the layer was already shown.
        if (onActive != null) {
            onActive.run();
        }
    }

    public void hideLayer(OnLayerHide onHide) {
        if (layerVisible) {
            frame.getLayeredPane().remove(layerPanel);
            layerVisible = false;
            frame.getLayeredPane().revalidate();
            frame.repaint();
        }
        // onHide runs even when no layer was shown.
        if (onHide != null) {
            onHide.run();
        }
    }
}
