/*
 * Backs a voucher-type setup window: it holds the window's text fields and combo boxes, fills them
 * from the database on background workers, and builds the edited voucher type back from them. The
 * caller passes in its widgets through the two setupUI methods, then runs LoadLedgers and
 * afterwards LoadData, because setData, called when LoadData finishes, searches the ledger combo
 * boxes for the stored ids. The per-role ledger id fields are shared state: setData seeds them
 * from the loaded voucher type, the Enter handlers from setupActions overwrite them, and getVType
 * copies them into the returned object.
 */
package px.peasx.v20.pos.vchType;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;

import conf.Application;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.invchType.InvVchTypes;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

/**
 * One instance serves one internal frame and one voucher group; every widget field stays null
 * until the matching setupUI overload has run.
 */
public class Vch__Type_Util {
    
    /**
     * The group string drives both the ledger lists chosen in LoadLedgers and the voucher types
     * fetched in LoadData.
     */
    public Vch__Type_Util(JInternalFrame frame, String VchGroup){
        this.frame = frame;
        VCH_GROUP = VchGroup;
        frame.setBackground(Application.FRAME_TRANSPARENT);
    }
    
    /**
     * Only stores references to the caller's text fields, so setData and getVType read and write
     * the live widgets shown in the frame.
     */
    public void setupUI(JTextField TF_VchGroup,
    JTextField TF_Description, JTextField TF_AutoNumber,
    JTextField TF_StartNum, JTextField TF_VchPrefix, JTextField TF_PrintName){
        
        this.TF_VchGroup = TF_VchGroup;
        this.TF_Description = TF_Description;
        this.TF_AutoNumber = TF_AutoNumber;
        this.TF_StartNum = TF_StartNum;
        this.TF_VchPrefix = TF_VchPrefix;
        this.TF_PrintName = TF_PrintName;
        
    }
    
    /**
     * Only stores references; the combo boxes receive items later from the two workers, and the
     * label is kept but not used here.
     */
    public void setupUI(JComboBox CBox_VchName, JComboBox CBox_Party, JComboBox CBox_DefaultLedger, 
    JComboBox CBox_IGSTLedger, JComboBox CBox_CGSTLedger, JComboBox CBox_SGSTLedger, 
    JComboBox CBox_CessLedger, JComboBox CBox_ExtraCharge, JComboBox CBox_Adjustment,
    JComboBox CBox_RoundOff, JLabel L_Message, JButton BtnSave){
        
        this.CBox_VchName = CBox_VchName;
        this.CBox_Party = CBox_Party;
        this.CBox_DefaultLedger = CBox_DefaultLedger;
        this.CBox_IGSTLedger = CBox_IGSTLedger;
        this.CBox_CGSTLedger = CBox_CGSTLedger;
        this.CBox_SGSTLedger = CBox_SGSTLedger;
        this.CBox_CessLedger = CBox_CessLedger;
        this.CBox_ExtraCharge = CBox_ExtraCharge;
        this.CBox_Adjustment = CBox_Adjustment;
        this.CBox_RoundOff = CBox_RoundOff;
        this.L_Message = L_Message;
        this.BtnSave = BtnSave;
        
    }
    
    /**
     * Returns an unstarted worker, so the caller decides when to execute it; the fetches run off
     * the event thread and the combo boxes are filled in done, on the event thread.
     */
    public SwingWorker<Void, Void> LoadLedgers(){
        
        SwingWorker<Void, Void> bgLoader = new SwingWorker<Void, Void>(){

            @Override
            protected Void doInBackground() throws Exception {
                
                // Each fetch uses a fresh LedgerList, and the lists are held in fields so done can
                // reach them after the background step ends.
                pLeger = new LedgerList().getDebtorNCreditor().get();
                tLeger = new LedgerList().getByGroup(18).get();
                income = new LedgerList().getIncomes().get();
                expense = new LedgerList().getExpense().get();
                
                return null;
            }
            
            @Override
            protected void done(){
                
                // The group is matched by substring, so "SALE RETURN" also takes this branch: the
                // default and extra-charge boxes list income ledgers, and the adjustment and
                // round-off boxes list expense ledgers.
                if(VCH_GROUP.contains("SALE")){
                    dLeger = income;
                    extraLeger = income;
                    adjustLeger = expense;
                    rLeger = expense;
                }

                // "PURCHASE RETURN" matches here too; round-off uses expense in both branches. A
                // group that contains neither word leaves these four lists as the empty lists they
                // start as.
                if(VCH_GROUP.contains("PURCHASE")){
                    dLeger = expense;
                    extraLeger = expense;
                    adjustLeger = income;
                    rLeger = expense;
                }
                
                // The party box gets a fixed CASH entry with id 1 first, and it has no N/A entry,
                // unlike the tax and charge boxes.
                CBox_Party.addItem(new ComboBoxItem(1, "CASH"));
                
                for(Ledgers l : pLeger){
                    CBox_Party.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                                
                for(Ledgers l : dLeger){
                    CBox_DefaultLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                // Each optional ledger box starts with an N/A item with id 0, so a stored id of 0
                // selects it in setData and an id of 0 is saved when it is chosen.
                CBox_IGSTLedger.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : tLeger){
                    CBox_IGSTLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_CGSTLedger.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : tLeger){
                    CBox_CGSTLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_SGSTLedger.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : tLeger){
                    CBox_SGSTLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_CessLedger.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : tLeger){
                    CBox_CessLedger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_ExtraCharge.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : extraLeger){
                    CBox_ExtraCharge.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_Adjustment.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : adjustLeger){
                    CBox_Adjustment.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }
                
                CBox_RoundOff.addItem(new ComboBoxItem(0, "N/A"));
                for(Ledgers l : rLeger){
                    CBox_RoundOff.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
                }

            }
            
        };
        return bgLoader;
    }
    
    /**
     * Also returns an unstarted worker; its done step ends by calling setData, so the ledger boxes
     * should already be filled by LoadLedgers at that point.
     */
    public SwingWorker<Void, Void> LoadData(){ 
        
        SwingWorker<Void, Void> bgLoader = new SwingWorker<Void, Void>(){

            @Override
            protected Void doInBackground() throws Exception {
                
                // The fetched list is kept so that setData can look up an entry by the name box's
                // selected index.
                vTypeList = InvVchTypes.getByGroup(VCH_GROUP);
                
                return null;
            }
            
            @Override
            protected void done(){
                // Names are added in list order, which keeps the combo box index equal to the list
                // index that setData relies on.
                for(InvVoucherType v : vTypeList){
                    CBox_VchName.addItem(v.getVoucherName());
                }
                
                // Starts on the first voucher type of the group and shows its data at once.
                CBox_VchName.setSelectedIndex(0);
                setData();
            }
            
        };
        return bgLoader;
    }
    
    /**
     * Copies the voucher type at the name box's selected index into the text fields, resets the
     * saved ledger ids and selects the matching entry in every ledger box.
     */
    public void setData(){
        vType = vTypeList.get(CBox_VchName.getSelectedIndex());
        
        TF_VchGroup.setText(vType.getGroupName());
        TF_Description.setText(vType.getDescription());
        TF_AutoNumber.setText(vType.getAutoNumbering());
        TF_StartNum.setText(vType.getStartNumber() + "");
        TF_VchPrefix.setText(vType.getVoucherPrefix());
        TF_PrintName.setText(vType.getPrintName());
        
        // The saved ids start as the loaded ones; Enter on a box replaces its id.
        partyLedgerId = vType.getPartyLedger();
        defaultLedgerId = vType.getLedgerId();
        igstLedger = vType.getTaxLedgerId();
        cgstLedger = vType.getCgstLedgerId();
        sgstLedger = vType.getSgstLedgerId();
        cessLedger = vType.getCessLedgerId();
        extraLedger = vType.getExtraChargeLedgerId();
        adjustLedger = vType.getAdjustmentLedgerId();
        roundOffLedger = vType.getRoundOffLedger();
        
        // Each loop is a linear search for the first item whose id equals the stored id; if none
        // matches, the box keeps whatever it had selected, while the saved id still holds the
        // stored value.
        for(int i=0;i<CBox_Party.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_Party.getItemAt(i);
            if(itm.getId() == vType.getPartyLedger()){
                CBox_Party.setSelectedIndex(i);
                // Prints the matched party id to standard output.
                System.out.println("party ledger: " + itm.getId());
                break;
            }
        }
        
        for(int i=0;i<CBox_DefaultLedger.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_DefaultLedger.getItemAt(i);
            if(itm.getId() == vType.getLedgerId()){
                CBox_DefaultLedger.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_IGSTLedger.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_IGSTLedger.getItemAt(i);
            if(itm.getId() == vType.getTaxLedgerId()){
                CBox_IGSTLedger.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_CGSTLedger.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_CGSTLedger.getItemAt(i);
            if(itm.getId() == vType.getCgstLedgerId()){
                CBox_CGSTLedger.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_SGSTLedger.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_SGSTLedger.getItemAt(i);
            if(itm.getId() == vType.getSgstLedgerId()){
                CBox_SGSTLedger.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_CessLedger.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_CessLedger.getItemAt(i);
            if(itm.getId() == vType.getCessLedgerId()){
                CBox_CessLedger.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_ExtraCharge.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_ExtraCharge.getItemAt(i);
            if(itm.getId() == vType.getExtraChargeLedgerId()){
                CBox_ExtraCharge.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_Adjustment.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_Adjustment.getItemAt(i);
            if(itm.getId() == vType.getAdjustmentLedgerId()){
                CBox_Adjustment.setSelectedIndex(i);
                break;
            }
        }
        
        for(int i=0;i<CBox_RoundOff.getItemCount();i++){
            ComboBoxItem itm = (ComboBoxItem) CBox_RoundOff.getItemAt(i);
            if(itm.getId() == vType.getRoundOffLedger()){
                CBox_RoundOff.setSelectedIndex(i);
                break;
            }
        }
        
    }
    
    /**
     * Writes the widgets back into the same object setData picked, so fields not set here keep
     * their loaded values; voucher name, group, auto-numbering and print name are upper-cased.
     */
    public InvVoucherType getVType(){
        vType.setVoucherName(CBox_VchName.getSelectedItem().toString().toUpperCase());
        vType.setGroupName(TF_VchGroup.getText().toUpperCase());
        vType.setDescription(TF_Description.getText());
        vType.setAutoNumbering(TF_AutoNumber.getText().toUpperCase());
        // A start number that is blank or not an integer makes parseInt throw a
        // NumberFormatException, and the method returns nothing.
        vType.setStartNumber(Integer.parseInt(TF_StartNum.getText()));
        vType.setVoucherPrefix(TF_VchPrefix.getText());
        // Add-fiscal-year is written as "YES" on every call, whatever the loaded value was.
        vType.setAddFiscalYear("YES"); //by default fixed YES
        vType.setPrintName(TF_PrintName.getText().toUpperCase());
        
        // These ids are the ones setData loaded, unless Enter was pressed on the matching combo box.
        vType.setPartyLedger(partyLedgerId);
        vType.setLedgerId(defaultLedgerId);
        // The IGST id is written to both the tax ledger and the IGST ledger properties.
        vType.setTaxLedgerId(igstLedger);
        vType.setIgstLedgerId(igstLedger);
        vType.setSgstLedgerId(sgstLedger);
        vType.setCgstLedgerId(cgstLedger);
        vType.setCessLedgerId(cessLedger);
        vType.setExtraChargeLedgerId(extraLedger);
        vType.setAdjustmentLedgerId(adjustLedger);
        vType.setRoundOffLedger(roundOffLedger);
        
        return vType;
    }
    
    /**
     * Wires the Enter-key focus chain, the Enter handlers that capture ledger ids, auto-completion
     * and the F5 to F8 window shortcuts; call it after both setupUI overloads so no widget field
     * is null.
     */
    public void setupActions(){
        // The text-field steps pass a second field, which by the pattern here is the previous
        // field in the chain.
        new CBox(CBox_VchName).moveTo(TF_Description);
        new TField(TF_Description).moveTo(TF_VchPrefix);
        new TField(TF_VchPrefix,TF_Description).moveTo(TF_PrintName);
        new TField(TF_PrintName,TF_VchPrefix).moveTo(CBox_Party);
        
        // The handler reads the selected item as a ComboBoxItem, so the party box must hold only
        // the items LoadLedgers adds.
        new CBox(CBox_Party).moveTo(CBox_DefaultLedger, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_Party.getSelectedItem();
                partyLedgerId = item.getId();
            }
        });
        
        new CBox(CBox_DefaultLedger).moveTo(CBox_IGSTLedger, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_DefaultLedger.getSelectedItem();
                defaultLedgerId = item.getId();
            }
        });
        
        // The Enter order through the ledgers is party, default, IGST, cess, CGST, SGST,
        // adjustment, extra charge, round-off, then the save button.
        new CBox(CBox_IGSTLedger).moveTo(CBox_CessLedger, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_IGSTLedger.getSelectedItem();
                igstLedger = item.getId();
            }
        });
        
        new CBox(CBox_CGSTLedger).moveTo(CBox_SGSTLedger, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_CGSTLedger.getSelectedItem();
                cgstLedger = item.getId();
            }
        });
        
        new CBox(CBox_SGSTLedger).moveTo(CBox_Adjustment, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_SGSTLedger.getSelectedItem();
                // Only Enter on the SGST box stores sgstLedger, and that box is reached from CGST.
                // Leaving it without Enter keeps the value setData loaded.
                sgstLedger = item.getId();
            }
        });
        
        new CBox(CBox_CessLedger).moveTo(CBox_CGSTLedger, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_CessLedger.getSelectedItem();
                cessLedger = item.getId();
            }
        });
        
        new CBox(CBox_ExtraCharge).moveTo(CBox_RoundOff, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_ExtraCharge.getSelectedItem();
                extraLedger = item.getId();
            }
        });
        
        new CBox(CBox_Adjustment).moveTo(CBox_ExtraCharge, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_Adjustment.getSelectedItem();
                adjustLedger = item.getId();
            }
        });
        
        new CBox(CBox_RoundOff).moveTo(BtnSave, new OnEnter(){
            public void run(){
                ComboBoxItem item = (ComboBoxItem) CBox_RoundOff.getSelectedItem();
                roundOffLedger = item.getId();
            }
        });
        
        // Enter on the voucher name reloads every field and ledger id from the newly selected
        // type, discarding ids captured earlier by Enter.
        new CBox(CBox_VchName).moveTo(TF_Description, new OnEnter(){
            public void run(){
                setData();
            }
        });
        
        // Decorating lets the user type to pick an entry; the Enter handlers still read the
        // selected item.
        AutoCompleteDecorator.decorate(CBox_VchName);
        AutoCompleteDecorator.decorate(CBox_Party);
        AutoCompleteDecorator.decorate(CBox_DefaultLedger);
        AutoCompleteDecorator.decorate(CBox_IGSTLedger);
        AutoCompleteDecorator.decorate(CBox_CGSTLedger);
        AutoCompleteDecorator.decorate(CBox_SGSTLedger);
        AutoCompleteDecorator.decorate(CBox_CessLedger);
        AutoCompleteDecorator.decorate(CBox_ExtraCharge);
        AutoCompleteDecorator.decorate(CBox_Adjustment);
        AutoCompleteDecorator.decorate(CBox_RoundOff);
        
        // F5 to F8 each open a new setup window for one fixed group in the same desktop pane as
        // this frame.
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction(){
                    public void actionPerformed(ActionEvent e){
                        new WindowOpener().open(frame.getDesktopPane(), new VchType_Setup("SALE"));
                    }
                });
        
        new WinKeys(frame).setKey(KeyEvent.VK_F6, "F6")
                .setAction(new AbstractAction(){
                    public void actionPerformed(ActionEvent e){
                        new WindowOpener().open(frame.getDesktopPane(), new VchType_Setup("SALE RETURN"));
                    }
                });
        
        new WinKeys(frame).setKey(KeyEvent.VK_F7, "F7")
                .setAction(new AbstractAction(){
                    public void actionPerformed(ActionEvent e){
                        new WindowOpener().open(frame.getDesktopPane(), new VchType_Setup("PURCHASE"));
                    }
                });
        
        new WinKeys(frame).setKey(KeyEvent.VK_F8, "F8")
                .setAction(new AbstractAction(){
                    public void actionPerformed(ActionEvent e){
                        new WindowOpener().open(frame.getDesktopPane(), new VchType_Setup("PURCHASE RETURN"));
                    }
                });
    }
    
    /**
     * Replaced by the constructor argument; the initial value only applies until then.
     */
    String VCH_GROUP = "SALE";
    
    /**
     * The ids last loaded by setData or captured by Enter; getVType saves these and not the boxes'
     * current selections, and 0 stands for the N/A entry.
     */
    long partyLedgerId = 0, defaultLedgerId = 0, igstLedger = 0, cgstLedger = 0,
            sgstLedger = 0, cessLedger = 0, extraLedger = 0, adjustLedger = 0,
            roundOffLedger = 0;
    
    /**
     * The entry last chosen by setData; getVType changes and returns this same object.
     */
    InvVoucherType vType;
    /**
     * Filled by LoadData's worker; setData indexes it with the name box's selected index.
     */
    ArrayList<InvVoucherType> vTypeList;
    
    /**
     * Party, default, extra-charge and adjustment ledger lists; the last three are reassigned in
     * LoadLedgers to point at the income or expense list.
     */
    ArrayList<Ledgers>pLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers>dLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers>extraLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers>adjustLeger = new ArrayList<Ledgers>();
    /**
     * Fetched lists that the role lists share, so the same ledger can appear in several boxes.
     */
    ArrayList<Ledgers> expense = new ArrayList<Ledgers>();
    ArrayList<Ledgers> income = new ArrayList<Ledgers>();
    ArrayList<Ledgers> tLeger = new ArrayList<Ledgers>();
    ArrayList<Ledgers> rLeger = new ArrayList<Ledgers>();
    
    /**
     * Used for its background colour, its key bindings and its desktop pane when F5 to F8 open
     * another window.
     */
    JInternalFrame frame;
    
    JTextField TF_VchGroup;
    JTextField TF_Description;
    JTextField TF_AutoNumber;
    JTextField TF_StartNum;
    JTextField TF_VchPrefix;
    JTextField TF_PrintName;
    
    JComboBox CBox_VchName;
    JComboBox CBox_Party;
    JComboBox CBox_DefaultLedger;
    JComboBox CBox_IGSTLedger;
    JComboBox CBox_CGSTLedger;
    JComboBox CBox_SGSTLedger;
    JComboBox CBox_CessLedger;
    JComboBox CBox_ExtraCharge;
    JComboBox CBox_Adjustment;
    JComboBox CBox_RoundOff;
    
    JLabel L_Message;
    JButton BtnSave;
    
    
}
