/*
 * Contract between the POS screens and a line-entry form. The form exposes its buttons, fields and
 * overlay panel, takes the selected inventory item and the POS components, and produces or loads
 * an InvVoucher line.
 */
package pos.hack.common;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

public interface Pos_EntryUI {

    public JPanel getGlassPanel();

    public JButton getSaveButton();
    
    public JButton getUpdateButton();

    public JTextField getTF_Qnty();

    public JTextField getTF_ItemCode();
    
    public JLabel getL_LayerCloser();

    public void setInventory(ViewInventory inv);

    public void loadItemDetails();
    
    public void setComponent(POS_Components component);

    public InvVoucher getInvVoucher();

    public void resetFields();

    public void LoadForEdit(InvVoucher vch);

    public void resetConfig();

    public boolean isSavable();

}
