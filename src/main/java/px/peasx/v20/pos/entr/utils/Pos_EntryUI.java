/*
 * Contract for a POS item-entry panel: it exposes its buttons and fields, accepts an inventory
 * record, fills in item details, and loads a row for editing or resets its settings.
 */
package px.peasx.v20.pos.entr.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.models.inv.ViewInventory;

public interface Pos_EntryUI {
    
    public JPanel getGlassPanel();
    
    public JButton getSaveButton();
    
    public JButton getUpdateButton();
    
    public JTextField getTF_Qnty();
    
    public JTextField getTF_ItemCode();
    
    public JLabel getL_LayerCloser();
    
    public void setInventory(ViewInventory inventory);
    
    public void loadItemDetails();
    
    public void loadForEdit(int rowId);
    
    public void resetConfig();
}
