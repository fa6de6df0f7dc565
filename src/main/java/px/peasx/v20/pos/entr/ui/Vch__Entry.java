/*
 * Runs one voucher kind at a time, fixed by what the subclass passes: group, title, stock and tax
 * direction, whether prices are selling prices, and the print layout. All header and item actions
 * go through one POS_Components kit that holds the current master. Its observer redraws the totals
 * and header on the Swing thread, and showTotals copies the master's buyer fields back into the
 * text fields. A new voucher gets a fresh master with id 0, which stays 0 until an item is
 * written. fillMaster copies the date onto the master before each write. loadVoucher switches the
 * frame into edit mode and may lock it for converted or deleted vouchers.
 */
package px.peasx.v20.pos.entr.ui;

import Company.localdb.Company_Model;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.JXDatePicker;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.invchType.InvVchTypes;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.parts.Entry__Item;
import px.peasx.v20.pos.entr.parts.InvoiceNumber;
import px.peasx.v20.pos.entr.parts.Item__Picker;
import px.peasx.v20.pos.entr.parts.Ledger__Picker;
import px.peasx.v20.pos.entr.parts.OnItemPicked;
import px.peasx.v20.pos.entr.parts.Tbl_VchItems;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;
import px.peasx.v20.pos.entr.utils.POS_Counter;
import px.peasx.v20.pos.entr.utils.POS_Print;
import px.peasx.v20.pos.entr.utils.POS_RestrictEdit;
import px.peasx.v20.pos.entr.utils.POS_UI;
import px.peasx.v20.pos.entr.utils.POS_XtraOpener;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import styles.TF;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;

/**
 * The voucher entry frame that Sale, Sale_Return, Purchase, Purchase_Return, Challan, GRNote and
 * Quotation share. Each item added or changed is written at once by the kit (POS_Components >
 * POS_toDb > POSEntry: master, items, stock, ledger); SAVE writes the header and starts a new
 * voucher (an opened voucher closes).
 */
public abstract class Vch__Entry extends JInternalFrame {

    /**
     * group selects the voucher types in the combo, the ledger voucher type and the SALE-only F8
     * hint. title is the start of the header label.
     */
    final String group, title, inventoryIO, taxIO;
    /**
     * Decides pricing in the pickers and in Entry__Item, whether a picked item is added straight
     * away, and the negative-stock rule.
     */
    final boolean isSale;
    /**
     * Set only by loadVoucher. It makes save() close the frame and makes the header read " |
     * EDIT".
     */
    boolean isEditMode;
    /**
     * The master saved last in this frame. preview() falls back to it once the screen has been
     * reset to a new voucher with id 0.
     */
    InvVoucherMaster saved;

    /**
     * Holds the master and item list currently on screen. Every write to the voucher goes through
     * it.
     */
    POS_Components comp;
    POS_XtraOpener xtra;
    Entry__Item entry;
    LayerManager layer;
    /**
     * Both pickers share one OnItemPicked callback. One reads the main search field, the other
     * reads Entry__Item's item-code field.
     */
    Item__Picker itemPicker, codePicker;
    Ledger__Picker ledgerPicker;

    JLabel L_Title = new JLabel(), L_VchNo = new JLabel(), L_Closer = new JLabel("[x]"), L_Balance = new JLabel();
    JLabel L_Count = new JLabel("0"), L_Billed = lbl(), L_ItemTotal = lbl(), L_Disc = lbl(), L_Tax = lbl();
    JLabel L_Charged = lbl(), L_Adjust = lbl(), L_RoundOff = lbl(), L_GrandTotal = lbl(), L_Msg = new JLabel(" ");
    JTextField TF_Ledger = new TF().TF2(), TF_Name = new TF().TF2(), TF_Address = new TF().TF2();
    JTextField TF_Phone = new TF().TF2(), TF_ItemSearch = new TF().TF2();
    JXDatePicker dt = new DatePicker(this);
    JComboBox<String> CB_VchType = new JComboBox<>();
    JCheckBox CK_Inclusive = new JCheckBox("Prices inclusive of tax");
    Tbl_VchItems table = new Tbl_VchItems();
    JPanel P_Party = new JPanel(new GridBagLayout());
    JButton btnSave = new JButton("SAVE [CTRL+S]"), btnPreview = new JButton("PREVIEW [F7]");

    /**
     * group is the voucher group of INV_VOUCHER_TYPES; inventoryIO and taxIO ("IN", "OUT", "N/A")
     * go on the master; isSale picks selling prices over costs; printKey is the POS_Print layout
     * of Ctrl+P.
     */
    protected Vch__Entry(String group, String title, String inventoryIO, String taxIO, boolean isSale, String printKey) {
        // These are assigned before initComponents because initComponents reads group to build the
        // key-hint line.
        this.group = group;
        this.title = title;
        this.inventoryIO = inventoryIO;
        this.taxIO = taxIO;
        this.isSale = isSale;
        initComponents();
        // updateUI redraws the totals. onMasterUpdate redraws the header, queued with invokeLater
        // so it runs on the Swing thread.
        comp = new POS_Components(this, new POSObserver__Adapter() {
            @Override
            public void updateUI(POS_UI ui) {
                showTotals(ui);
            }

            @Override
            public void onMasterUpdate(InvVoucherMaster master) {
                SwingUtilities.invokeLater(() -> showHead());
            }
        });
        comp.setupUI(table);
        // Removing the default editor for Object columns stops typing into those cells. Rows are
        // edited through ENTER and the Entry__Item layer instead.
        table.setDefaultEditor(Object.class, null);
        xtra = new POS_XtraOpener(this, comp);
        new POS_Print(this, comp).printWithShortcut(printKey);
        InvVchTypes.getVchList();
        // Only this group's voucher names are listed. With none listed, selectedType falls back to
        // the group's default voucher.
        for (InvVoucherType t : InvVchTypes.getByGroup(group)) {
            CB_VchType.addItem(t.getVoucherName());
        }
        // Only the value "YES" ticks the box. Any other preference value leaves prices exclusive
        // of tax.
        CK_Inclusive.setSelected(Preference.getValue(PreferenceNos.INCLUSIVE_TAX).equals("YES"));
        // newVoucher reads the combo and the checkbox, so both are filled first. The actions are
        // wired after the first master exists.
        newVoucher();
        setActions();
    }

    /**
     * Prints the layout of this voucher kind with a preview (POS_Print.Sale(true) and the like).
     */
    protected abstract void preview(POS_Print print);

    private static JLabel lbl() {
        JLabel l = new JLabel("0.00");
        l.setFont(new Font("Tahoma", 1, 14));
        return l;
    }

    private void newVoucher() {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setfYear(Application.FISCAL_YEAR);
        m.setLongDate(dt.getDateInMillis());
        m.setInventoryIO(inventoryIO);
        m.setTaxIO(taxIO);
        // Any discount-policy value other than "NO" stores discounts as percentages.
        m.setDiscInPercent(Preference.getValue(PreferenceNos.SALE_DISCOUNT_POLICY).equals("NO") ? "NO" : "YES");
        m.setIsInterstate("N");
        m.setCreateOn(System.currentTimeMillis());
        m.setCreateBy(Application.USERNAME);
        comp.setMaster(m);
        // The voucher type is applied before the tax mode and ledger voucher type are set on the
        // kit.
        setType(selectedType());
        comp.setInclusiveOfTax(CK_Inclusive.isSelected());
        comp.setLedgerVchType(POS_Ledger.getLedgerVchType(group));
        // Clears the previous voucher's rows from the kit and redraws the table empty.
        comp.getPosItems().removeItems();
        comp.getPosUI().updateTable(comp.getPosItems());
        // The party name is looked up from whatever ledger id the master carries after setType.
        // When no ledger is found, the name is blank.
        Ledgers party = new LedgerLoader().getLedger(m.getLedgerId());
        m.setLedgerName(party == null ? "" : party.getLedgerName());
        TF_Ledger.setText(m.getLedgerName());
        TF_Name.setText("");
        TF_Address.setText("");
        TF_Phone.setText("");
        L_Balance.setText("");
        comp.reloadMasterUI();
    }

    private InvVoucherType selectedType() {
        // An empty combo (index -1) or a name with no stored type both yield the group's default
        // voucher.
        InvVoucherType t = CB_VchType.getSelectedIndex() < 0 ? null : InvVchTypes.getByName("" + CB_VchType.getSelectedItem());
        return t == null ? InvVchTypes.getDefaultVoucher(group) : t;
    }

    /**
     * A group without a saved voucher type still gets its group and type name.
     */
    private void setType(InvVoucherType t) {
        comp.setInvVoucherType(t);
        // Example: if the resolved type belongs to another group, a GRNote master still gets
        // vchGroup and vchType "GRN".
        if (!group.equals(t.getGroupName())) {
            comp.getMaster().setVchGroup(group);
            comp.getMaster().setVchType(group);
        }
    }

    /**
     * Opens saved voucher id for edit.
     */
    protected void loadVoucher(long id) {
        // A null result or id 0 counts as not found. The frame then stays on the blank voucher it
        // already built.
        InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
        if (m == null || m.getId() == 0) {
            L_Msg.setText("Voucher " + id + " not found.");
            return;
        }
        isEditMode = true;
        // The party id is kept aside and put back after setType, so the saved voucher keeps its
        // own party whatever the type switch does.
        long party = m.getLedgerId();
        comp.setMaster(m);
        InvVoucherType t = InvVchTypes.getByName(m.getVchType());
        // A stored type that belongs to another group is replaced by this group's default voucher.
        setType(group.equals(t.getGroupName()) ? t : InvVchTypes.getDefaultVoucher(group));
        m.setLedgerId(party);
        // The stock and tax directions always come from the frame, not from the stored row.
        m.setInventoryIO(inventoryIO);
        m.setTaxIO(taxIO);
        CK_Inclusive.setSelected("YES".equals(m.getInclusiveOfTaxes()));
        comp.setInclusiveOfTax(CK_Inclusive.isSelected());
        // Items are reloaded only after the saved tax mode has been set on the kit.
        comp.reloadItems();
        dt.setDateInMillis(m.getLongDate());
        Ledgers l = new LedgerLoader().getLedger(party);
        // The current ledger name replaces the stored one. If the ledger no longer exists, the
        // stored name stays.
        m.setLedgerName(l == null ? m.getLedgerName() : l.getLedgerName());
        TF_Ledger.setText(m.getLedgerName());
        TF_Name.setText(m.getName());
        TF_Address.setText(m.getAddress());
        TF_Phone.setText(m.getPhoneNo());
        CB_VchType.setSelectedItem(m.getVchType());
        // The voucher type cannot change once a voucher is opened for edit.
        CB_VchType.setEnabled(false);
        // A converted voucher or an inactive (deleted) one is opened read-only. The table, fields,
        // date and SAVE are blocked, and the reason is shown.
        if ("YES".equals(m.getConvered()) || "NO".equals(m.getIsActive())) {
            POS_RestrictEdit r = new POS_RestrictEdit();
            r.blockTable(table);
            r.block(TF_Ledger, TF_ItemSearch, TF_Address, TF_Phone);
            r.blockField(TF_Name);
            r.blockButton(btnSave);
            dt.setEnabled(false);
            L_Msg.setText("This voucher is " + ("NO".equals(m.getIsActive()) ? "deleted" : "converted") + ": it can not be edited.");
        }
        comp.reloadMasterUI();
    }

    /**
     * Copies the header fields onto the master before it is written.
     */
    private void fillMaster() {
        InvVoucherMaster m = comp.getMaster();
        m.setLongDate(dt.getDateInMillis());
        // Credit term is in days. Example: a term of 30 sets the due date 30 × 86,400,000 =
        // 2,592,000,000 ms after the voucher date.
        m.setDueDate(m.getLongDate() + m.getCreditTerm() * 86400000L);
    }

    /**
     * The buyer fields write through to the master as they change, so a window that changes the
     * master (^M) and this frame never overwrite each other.
     */
    private void writeThrough(JTextField tf, Consumer<String> setter) {
        // Insert and remove events cover every text change, and the trimmed text is written each
        // time. changedUpdate only reports attribute changes, so it is left empty.
        tf.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                setter.accept(tf.getText().trim());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                setter.accept(tf.getText().trim());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * A null value leaves the field as it is. An equal value (after trimming) is skipped, so the
     * field is not rewritten and the write-through listener does not fire again.
     */
    private static void show(JTextField tf, String value) {
        if (value != null && !value.equals(("" + tf.getText()).trim())) {
            tf.setText(value);
        }
    }

    void save() {
        InvVoucherMaster m = comp.getMaster();
        // Id 0 or less means no item has been written yet, so there is no master row to update.
        if (m.getId() <= 0) {
            L_Msg.setText("Nothing to save: add an item first.");
            return;
        }
        fillMaster();
        m.setModifyOn(System.currentTimeMillis());
        m.setMOdifyBy(Application.USERNAME);
        comp.updateMaster();
        // Kept so F7 can still preview this voucher after the screen resets.
        saved = m;
        // An edited voucher closes its frame. A new one starts a blank voucher and shows the saved
        // number.
        if (isEditMode) {
            doDefaultCloseAction();
        } else {
            newVoucher();
            L_Msg.setText("Saved " + saved.getVoucherNo() + " | F7 previews it.");
            TF_ItemSearch.requestFocusInWindow();
        }
    }

    /**
     * The voucher on screen, or the one saved last when the screen is empty.
     */
    void preview() {
        // Printing uses a separate kit with a no-op observer, so the on-screen kit and its
        // callbacks are not touched.
        InvVoucherMaster m = comp.getMaster().getId() > 0 ? comp.getMaster() : saved;
        if (m != null) {
            POS_Components c = new POS_Components(this, new POSObserver__Adapter());
            c.setMaster(m);
            preview(new POS_Print(this, c));
        }
    }

    void partyPicked(Ledgers l) {
        InvVoucherMaster m = comp.getMaster();
        m.setLedgerId(l.getId());
        m.setLedgerName(l.getLedgerName());
        m.setGstn(l.getGstn());
        // The interstate flag is stored as "Y" or "N", from the party's state compared with the
        // company's state.
        m.setIsInterstate(isInterstate(l.getState()) ? "Y" : "N");
        TF_Ledger.setText(l.getLedgerName());
        TF_Address.setText(l.getAddress());
        TF_Phone.setText(l.getPhoneNo());
        // The credit limit is set before the balance label is shown.
        comp.setCreditLImit(l.getCredit_limit());
        comp.showBalance(L_Balance);
        // The party is written at once only when the master already exists. Otherwise it waits on
        // the master until the first item write.
        if (m.getId() > 0) {
            fillMaster();
            comp.updateMaster();
        }
        TF_Name.requestFocusInWindow();
    }

    /**
     * A party of another state than the company's pays IGST; an unknown state counts as the same.
     */
    private boolean isInterstate(String partyState) {
        Company_Model c = Application.getCompany();
        String own = c == null || c.getState() == null ? "" : c.getState().trim();
        String other = partyState == null ? "" : partyState.trim();
        // Example: company state "Kerala" against "kerala" gives false, against "Karnataka" gives
        // true, and a blank company state always gives false.
        return !own.isEmpty() && !other.isEmpty() && !own.equalsIgnoreCase(other);
    }

    private void setActions() {
        // When an entry finishes, the layer hides, the search field is cleared and focus returns
        // to it. layer is read inside the lambda, after it has been assigned below.
        entry = new Entry__Item(comp, isSale, () -> layer.hideLayer(() -> {
            TF_ItemSearch.setText("");
            TF_ItemSearch.requestFocusInWindow();
        }));
        layer = new LayerManager(this).build(entry.getGlassPanel(), true);
        OnItemPicked onItem = new OnItemPicked() {
            @Override
            public void process(ViewInventory stock) {
                // Non-sale vouchers always open the entry layer so quantity and cost can be typed
                // in.
                if (!isSale) {
                    processUi(stock);
                    return;
                }
                // For a sale, the date is copied onto the master first, then POS_Counter adds the
                // item straight away in the current tax mode.
                fillMaster();
                new POS_Counter(comp, comp.isInclusiveOfTax()).setInventory(stock).addItem();
                TF_ItemSearch.setText("");
            }

            @Override
            public void processUi(ViewInventory item) {
                fillMaster();
                entry.setInventory(item);
                entry.loadItemDetails();
                layer.showLayer(() -> entry.getTF_Qnty().requestFocusInWindow());
            }
        };
        // Zero or negative stock is allowed for non-sale vouchers. For sales it is allowed unless
        // the preference is "NO". Example: a SALE with the preference "NO" gives false.
        boolean zeroStock = !isSale || !Preference.getValue(PreferenceNos.SALE_NETAGIVE_STOCK_ENTRY).equals("NO");
        itemPicker = new Item__Picker(this, TF_ItemSearch, isSale, zeroStock, onItem);
        codePicker = new Item__Picker(this, entry.getTF_ItemCode(), isSale, zeroStock, onItem);
        ledgerPicker = new Ledger__Picker(this, TF_Ledger, this::partyPicked);

        // Each field moves focus on to the next in the order Name, Address, Phone, item search.
        // The second argument names the field to go back to.
        new TField(TF_Name).moveTo(TF_Address);
        new TField(TF_Address, TF_Name).moveTo(TF_Phone);
        new TField(TF_Phone, TF_Address).moveTo(TF_ItemSearch);
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                TF_ItemSearch.requestFocusInWindow();
            }
        });
        writeThrough(TF_Name, v -> comp.getMaster().setName(v));
        writeThrough(TF_Address, v -> comp.getMaster().setAddress(v));
        writeThrough(TF_Phone, v -> comp.getMaster().setPhoneNo(v));
        btnSave.addActionListener(e -> save());
        btnPreview.addActionListener(e -> preview());
        dt.addActionListener(e -> {
            // The date is written only on a date-picker commit and only when the master already
            // exists.
            if ("datePickerCommit".equals(e.getActionCommand()) && comp.getMaster().getId() > 0) {
                fillMaster();
                comp.updateMaster();
            }
        });
        CB_VchType.addActionListener(e -> {
            // The type can change only on a voucher not yet written, while the combo is enabled.
            // The chosen party survives the switch.
            if (comp.getMaster().getId() == 0 && CB_VchType.isEnabled()) {
                long party = comp.getMaster().getLedgerId();
                setType(selectedType());
                comp.getMaster().setLedgerId(party);
            }
        });
        CK_Inclusive.addActionListener(e -> {
            // The kit's tax mode changes first, then the entry layer resets its settings to match.
            comp.setInclusiveOfTax(CK_Inclusive.isSelected());
            entry.resetConfig();
        });

        TableKeysAction tk = new TableKeysAction(table);
        tk.setENTER(() -> {
            // ENTER loads the selected row into the entry layer. Nothing happens when no row is
            // selected.
            int row = table.getSelectedRow();
            if (row >= 0) {
                entry.loadForEdit(row);
                layer.showLayer(() -> entry.getTF_Qnty().requestFocusInWindow());
            }
        });
        tk.setDELETE(() -> {
            int row = table.getSelectedRow();
            // The item is deleted only on YES. NO, CANCEL or closing the dialog keeps it.
            if (row >= 0 && JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?") == JOptionPane.YES_OPTION) {
                comp.deleteItem(row);
            }
        });

        WinKeysAction wk = new WinKeysAction(this);
        wk.runOnKey(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK, "CTRL_S", () -> btnSave.doClick());
        wk.runOnKey(KeyEvent.VK_F7, "F7", this::preview);
        wk.runOnKey(KeyEvent.VK_F3, "F3", () -> {
            TF_Ledger.requestFocusInWindow();
            TF_Ledger.selectAll();
        });
        wk.runOnKey(KeyEvent.VK_F4, "F4", () -> TF_ItemSearch.requestFocusInWindow());
        wk.runOnKey(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, "CTRL_SPACE", () -> {
            // Ctrl+Space moves focus into the table and selects row 0, but only when the table has
            // rows.
            if (table.getRowCount() > 0) {
                table.requestFocusInWindow();
                comp.getPosUI().showRowSelected(0);
            }
        });
        wk.runOnKey(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK, "CTRL_F", () -> {
            // Ctrl+F toggles the party panel, giving the table more height. revalidate redoes the
            // layout.
            P_Party.setVisible(!P_Party.isVisible());
            revalidate();
        });
        // Keys F9, Ctrl+T and Ctrl+R need a written master (id above 0). The invoice-number window
        // refreshes the header when it closes.
        wk.runOnKey(KeyEvent.VK_F9, "F9", () -> {
            if (comp.getMaster().getId() > 0) {
                InvoiceNumber f = new InvoiceNumber(comp);
                f.addInternalFrameListener(new InternalFrameAdapter() {
                    @Override
                    public void internalFrameClosed(InternalFrameEvent e) {
                        comp.reloadMasterUI();
                    }
                });
                new WindowOpener(this).Open(f);
            }
        });
        wk.runOnKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T", () -> {
            if (comp.getMaster().getId() > 0) {
                new WindowOpener(this).Open(new Tax_In_A_Invoice(comp.getMaster().getId()));
            }
        });
        wk.runOnKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R", () -> {
            // Items are reloaded from the store before the totals are recalculated and written
            // back.
            if (comp.getMaster().getId() > 0) {
                comp.reloadItems();
                comp.calculateMaster();
                comp.updateMaster();
                L_Msg.setText("Totals recalculated from the saved items.");
            }
        });
    }

    private void showTotals(POS_UI ui) {
        // The callback may come from outside the Swing thread, so all label and field updates are
        // queued on it.
        SwingUtilities.invokeLater(() -> {
            ui.setItemCount(L_Count);
            ui.setTotalBilled(L_Billed);
            ui.setItemTotal(L_ItemTotal);
            ui.setDiscountAmount(L_Disc);
            ui.setTaxAmount(L_Tax);
            ui.setChargedAmount(L_Charged);
            ui.setAdjustment(L_Adjust);
            ui.setRoundOff(L_RoundOff);
            ui.setGrandTotal(L_GrandTotal);
            InvVoucherMaster m = comp.getMaster();
            show(TF_Name, m.getName());
            show(TF_Address, m.getAddress());
            show(TF_Phone, m.getPhoneNo());
            showHead();
        });
    }

    private void showHead() {
        InvVoucherMaster m = comp.getMaster();
        // Example: a fresh sale shows "SALE | NEW", after its first item "SALE", and when opened
        // by id "SALE | EDIT".
        L_Title.setText(title + (isEditMode ? " | EDIT" : m.getId() > 0 ? "" : " | NEW"));
        L_VchNo.setText(m.getId() > 0 ? "VOUCHER NO : " + m.getVoucherNo() : "");
        // The tax mode can change only before anything is written. The type combo is enabled only
        // before anything is written and when there is more than one type to choose from.
        CK_Inclusive.setEnabled(m.getId() == 0 && table.getRowCount() == 0);
        CB_VchType.setEnabled(m.getId() == 0 && CB_VchType.getItemCount() > 1);
    }

    private void initComponents() {
        setBackground(Color.WHITE);
        getContentPane().setBackground(Color.WHITE);
        getContentPane().setLayout(new GridBagLayout());
        L_Title.setFont(new Font("Tahoma", 0, 22));
        L_Title.setForeground(new Color(0, 102, 102));
        L_VchNo.setFont(new Font("Tahoma", 0, 16));
        L_Closer.setFont(new Font("Tahoma", 0, 14));
        L_Closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        JPanel head = new JPanel(new GridBagLayout());
        head.setOpaque(false);
        add(head, L_Title, 0, 0, 1, 1);
        add(head, L_VchNo, 1, 0, 1, 0);
        add(head, L_Closer, 2, 0, 1, 0);
        add(getContentPane(), head, 0, 0, 1, 1);

        P_Party.setBorder(BorderFactory.createEtchedBorder());
        P_Party.setOpaque(false);
        CK_Inclusive.setOpaque(false);
        L_Balance.setFont(new Font("Tahoma", 1, 12));
        // Each row holds label/component pairs. An empty label heads the balance and checkbox
        // cells.
        Object[][] party = {{"Date", dt, "Voucher Type", CB_VchType, "Party [F3]", TF_Ledger, "", L_Balance},
        {"Buyer Name", TF_Name, "Address", TF_Address, "Phone", TF_Phone, "", CK_Inclusive}};
        for (int r = 0; r < party.length; r++) {
            for (int c = 0; c < party[r].length; c += 2) {
                // The label goes in column c and its component in column c + 1, so each row uses
                // columns 0 to 7.
                add(P_Party, new JLabel(party[r][c].toString()), c, r, 1, 0);
                add(P_Party, (JComponent) party[r][c + 1], c + 1, r, 1, 1);
            }
        }
        add(getContentPane(), P_Party, 0, 1, 1, 1);

        JPanel search = new JPanel(new GridBagLayout());
        search.setOpaque(false);
        add(search, new JLabel("Item [F4]"), 0, 0, 1, 0);
        add(search, TF_ItemSearch, 1, 0, 1, 1);
        add(getContentPane(), search, 0, 2, 1, 1);

        table.setRowHeight(26);
        GridBagConstraints g = gbc(0, 3, 1, 1);
        g.fill = GridBagConstraints.BOTH;
        g.weighty = 1;
        getContentPane().add(new JScrollPane(table), g);

        JPanel totals = new JPanel(new GridBagLayout());
        totals.setBackground(new Color(255, 255, 204));
        Object[] tl = {"Items", L_Count, "Billed", L_Billed, "Item Total", L_ItemTotal, "Discount", L_Disc, "Tax", L_Tax,
            "Charges", L_Charged, "Adjustment", L_Adjust, "Round Off", L_RoundOff};
        // There are eight label/value pairs. Example: i = 0 to 8 fills columns 0 to 9 of row 0,
        // and i = 10 to 14 fills columns 0 to 5 of row 1, for "Charges", "Adjustment" and "Round
        // Off".
        for (int i = 0; i < tl.length; i += 2) {
            add(totals, new JLabel(tl[i].toString()), i % 10, i / 10, 1, 0);
            add(totals, (JComponent) tl[i + 1], i % 10 + 1, i / 10, 1, 1);
        }
        JLabel grand = new JLabel("GRAND TOTAL");
        grand.setFont(new Font("Tahoma", 1, 14));
        L_GrandTotal.setFont(new Font("Tahoma", 1, 24));
        GridBagConstraints gt = gbc(10, 0, 1, 0);
        // The grand total spans both rows in columns 10 and 11.
        gt.gridheight = 2;
        totals.add(grand, gt);
        gt = gbc(11, 0, 1, 0);
        gt.gridheight = 2;
        totals.add(L_GrandTotal, gt);
        add(getContentPane(), totals, 0, 4, 1, 1);

        JPanel foot = new JPanel(new GridBagLayout());
        foot.setOpaque(false);
        // The F8 receipt hint appears only for the SALE group.
        JLabel keys = new JLabel("<html>F3 PARTY | F4 ITEM | ^ENTER TO BILL | ^SPACE ROWS | ENTER EDIT | DEL REMOVE | ^F FULL"
                + "<br>^M MORE | " + (group.equals("SALE") ? "F8 RECEIPT | " : "")
                + "F9 INV. NO | ^T TAX | ^R RECONCILE | ^P PRINT | F7 PREVIEW | ESC CLOSE</html>");
        keys.setFont(new Font("Tahoma", 0, 11));
        L_Msg.setForeground(new Color(204, 0, 0));
        add(foot, keys, 0, 0, 1, 1);
        add(foot, L_Msg, 0, 1, 1, 1);
        add(foot, btnPreview, 1, 0, 1, 0);
        add(foot, btnSave, 2, 0, 1, 0);
        add(getContentPane(), foot, 0, 5, 1, 1);
        setSize(1100, 650);
    }

    /**
     * Every cell fills its width. wx decides which cells take the spare width: 0 for labels, 1 for
     * fields.
     */
    private static GridBagConstraints gbc(int x, int y, int w, double wx) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.weightx = wx;
        g.fill = GridBagConstraints.HORIZONTAL;
        g.insets = new Insets(3, 6, 3, 6);
        return g;
    }

    private static void add(java.awt.Container p, JComponent c, int x, int y, int w, double wx) {
        p.add(c, gbc(x, y, w, wx));
    }
}
