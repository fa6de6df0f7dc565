package px.peasx.v20.pos.entr.utils;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import uiAction.win.LayerManager;

/**
 * Layer manager for an entry frame whose show step is empty, so only building and hiding reach the
 * parent behaviour.
 */
public class EntryLayer extends LayerManager {

    /**
     * Private with no factory shown, so no outside code can create one directly.
     */
    private EntryLayer(JInternalFrame frame) {
        super(frame);
    }

    // Override to build and initialize layer panel
    @Override
    public LayerManager build(JPanel layerPanel, boolean closeFrameOnEscape) {
        // Pass the panel and escape setting to the parent class
        return super.build(layerPanel, closeFrameOnEscape);
    }

    // Showing the layer is intentionally a no-op here
    @Override
    public void showLayer(OnLayerActive onActive) {
    }

    @Override
    public void hideLayer(OnLayerHide onHide) {
        super.hideLayer(onHide);
    }
}
