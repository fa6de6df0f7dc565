/*
 * Attaches keyboard, mouse, focus and item listeners to a point-of-sale frame. These cover
 * stepping through the customer fields and choosing a ledger from a search list shown over the
 * frame. They also open an item-entry panel on the frame's modal layer and edit or delete rows of
 * the item table. The shared flag layerIdVisible records whether the entry panel is showing, and
 * most shortcuts do nothing while it is. The setup order matters: prepareTextField, then
 * prepareEntryLayer (which supplies TF_Code), then prepareGlass, then setActions.
 */
package pos.hack.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.GlassData;
import pos.parts.common.Glass_Inventory_Loader;
import pos.parts.common.Glass_LedgerLoader;

import uiAction.focus.TField;

public class POS_UIActions {

	/**
	 * Set only by setActions; handlers that run before it would hit a null.
	 */
	POS_Components pos_2;
	JInternalFrame frame;
	JTable partyTable;
	JPanel partyGlass, itemGlass, layerPanel;
	JTextField TF_LedgerName, TF_Address, TF_PhoneNo, TF_ItemSearch, TF_Code, TF_Qnty;
	JComboBox Box_Batch;
	JButton BtnSave, BtnUpdate;
	JLabel L_LayerCloser;
	JCheckBox pricePolicy;
	Glass_LedgerLoader glassLedger;
	Pos_EntryUI itemEntry;

	public POS_UIActions(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Links the four fields in the order ledger name, address, phone and item search through
	 * TField.
	 */
	public void prepareTextField(JTextField TF_LedgerName, JTextField TF_Address, JTextField TF_PhoneNo,
			JTextField TF_ItemSearch) {
		this.TF_LedgerName = TF_LedgerName;
		this.TF_Address = TF_Address;
		this.TF_PhoneNo = TF_PhoneNo;
		this.TF_ItemSearch = TF_ItemSearch;
		new TField(TF_LedgerName).moveTo(TF_Address);
		new TField(TF_Address, TF_LedgerName).moveTo(TF_PhoneNo);
		new TField(TF_PhoneNo, TF_Address).moveTo(TF_ItemSearch);
		new TField(TF_ItemSearch).remember(TF_PhoneNo);

	}

	/**
	 * Reads TF_LedgerName, TF_ItemSearch and TF_Code, so prepareTextField and prepareEntryLayer
	 * must run first.
	 */
	public void prepareGlass() {
		// LEDGERS
		glassLedger = new Glass_LedgerLoader(TF_LedgerName, frame);
		this.partyGlass = glassLedger.getGlass();
		partyTable = glassLedger.getTable();

		// ITEM SEARCH BOX
		Glass_Inventory_Loader iLoader = new Glass_Inventory_Loader(TF_ItemSearch, frame);
		// Each inventory loader gets its own InvGlass bound to that loader, so the chosen item
		// comes from whichever search box was used.
		iLoader.AddAction(new InvGlass(iLoader.getTable(), iLoader));

		// item code box of the entry panel
		Glass_Inventory_Loader lLoader = new Glass_Inventory_Loader(TF_Code, frame);
		lLoader.AddAction(new InvGlass(lLoader.getTable(), lLoader));
	}

	public void prepareEntryLayer(Pos_EntryUI itemEntry) {
		this.itemEntry = itemEntry;
		this.layerPanel = itemEntry.getGlassPanel();
		TF_Code = itemEntry.getTF_ItemCode();
		TF_Qnty = itemEntry.getTF_Qnty();
		
		BtnSave = itemEntry.getSaveButton();
		BtnUpdate = itemEntry.getUpdateButton();
		L_LayerCloser = itemEntry.getL_LayerCloser();
	}

	public void setActions(POS_Components comp) {
		// Must follow prepareGlass, since openLedgers uses glassLedger. It must also follow
		// prepareEntryLayer, since LayerHide uses L_LayerCloser and layerPanel.
		this.pos_2 = comp;
		openLedgers();
		LayerHide();
	}

	public void setAction(JTable itemTable) {
		// item list table actions
		KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
		KeyStroke DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false);
		KeyStroke CTRL_SPACE = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, false);

		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter work while the table or any child of it,
		// such as a cell editor, has focus.
		itemTable.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ENTER, "ENTER");
		itemTable.getActionMap().put("ENTER", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (layerIdVisible)
					return;
				// If no row is selected this is -1, and nothing is opened. The row
				// index is assumed to match the item list index, as updateTable keeps them
				// aligned.
				EditingRow = itemTable.getSelectedRow();
				if (EditingRow < 0)
					return;
				ShowLayer();
				// Focus moves to the quantity field before the line is loaded, so editing starts
				// on quantity.
				TF_Qnty.grabFocus();
				itemEntry.LoadForEdit(pos_2.posItems.getItemList().get(EditingRow));
			}
		});

		itemTable.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(DELETE, "DELETE");
		itemTable.getActionMap().put("DELETE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int ans = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");

				// No, Cancel or closing the dialog keeps the item.
				if (ans != JOptionPane.YES_OPTION)
					return;

				// The selected view row is used as the list index, relying on updateTable keeping
				// the two aligned.
				pos_2.deleteItem(itemTable.getSelectedRow());
			}
		});

		// Bound on the frame, so Ctrl+Space works from any focused field. It moves focus to the
		// table and selects its first row, so Enter and Delete then act on that row.
		frame.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRL_SPACE, "CTRL_SPACE");
		frame.getActionMap().put("CTRL_SPACE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (layerIdVisible)
					return;

				// Selecting row 0 of an empty table would throw IllegalArgumentException, so an
				// empty table is skipped.
				if (itemTable.getRowCount() == 0)
					return;

				itemTable.requestFocus();
				itemTable.grabFocus();
				itemTable.setRowSelectionAllowed(true);
				itemTable.setRowSelectionInterval(0, 0);
				itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
			}
		});
	}

	public void setAction(JCheckBox box, Pos_EntryUI posEntry) {

		// ItemListener fires on both check and uncheck. Each change writes "YES" or "NO" into the
		// voucher config, and resetConfig then makes the entry panel pick up the new setting.
		box.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				String YN = box.isSelected() ? "YES" : "NO";

				pos_2.getVchConfig().setInclusiveOfTaxes(YN);
				posEntry.resetConfig();
			}
		});
	}

	public void fullScreen(JPanel partyPanel) {
		// Ctrl+F toggles the party panel
		KeyStroke CTRL_F = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK, false);
		frame.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(CTRL_F, "CTRL_F");
		frame.getActionMap().put("CTRL_F", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (layerIdVisible)
					return;

				// When inFullScreen becomes true the party panel is hidden, and a second press
				// shows it again. Revalidation lets the layout reclaim or return the panel's
				// space.
				inFullScreen = !inFullScreen;
				// Closes any search list that is open on the glass pane before the layout changes.
				if (frame.getGlassPane().isVisible()) {
					frame.getGlassPane().setVisible(false);
				}
				partyPanel.setVisible(!inFullScreen);
				frame.repaint();
				frame.getContentPane().repaint();
				frame.getContentPane().revalidate();
			}
		});
	}

	public void changeDate(JXDatePicker dt) {
		dt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only a committed pick is handled; other picker action commands are ignored.
				if ("datePickerCommit".equals(e.getActionCommand())) {
					pos_2.getMaster().setLongDate(dt.getDateInMillis());
					// The master's date always changes, but it is written back only when the
					// master already has a stored id above 0.
					if (pos_2.getMaster().getId() > 0)
						pos_2.updateLedger();
				}
			}
		});
	}

	public void externalWindows() {

	}

	private void LayerHide() {
		// Three ways close the entry panel: focusing the item search field, clicking the closer
		// label, or pressing Escape inside the panel. The last two clear the search text and
		// refocus it. That refocus fires the focus listener, so HideLayer runs a second time, and
		// removing a panel no longer in the layered pane has no effect.
		TF_ItemSearch.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				HideLayer();
			}
		});

		L_LayerCloser.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				HideLayer();
				TF_ItemSearch.setText("");
				TF_ItemSearch.requestFocusInWindow();
				TF_ItemSearch.grabFocus();
			}
		});

		layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				HideLayer();
				TF_ItemSearch.setText("");
				TF_ItemSearch.requestFocusInWindow();
				TF_ItemSearch.grabFocus();
			}
		});
	}

	private void openLedgers() {
		glassLedger.AddAction(new Glass_LedgerLoader.LedgerDetail() {
			@Override
			public void LedgerLoader() {
				// Columns of the selected party row are read as 0 = id, 1 = name, 2 = address and
				// 3 = phone. A non-numeric id throws NumberFormatException here.
				long ledgerId = Long
						.parseLong(partyTable.getValueAt(partyTable.getSelectedRow(), 0).toString());
				String ledgerName = partyTable.getValueAt(partyTable.getSelectedRow(), 1).toString();

				TF_LedgerName.setText(partyTable.getValueAt(partyTable.getSelectedRow(), 1).toString());
				TF_Address.setText(partyTable.getValueAt(partyTable.getSelectedRow(), 2).toString());
				TF_PhoneNo.setText(partyTable.getValueAt(partyTable.getSelectedRow(), 3).toString());
				TF_ItemSearch.grabFocus();
				if (frame.getGlassPane().isVisible())
					frame.getGlassPane().setVisible(false);
				pos_2.getMaster().setLedgerId(ledgerId);
				pos_2.getMaster().setLedgerName(ledgerName);

				// A new voucher only keeps the ledger in the master; an already stored voucher
				// with id above 0 is also updated.
				if (pos_2.getMaster().getId() > 0)
					pos_2.updateLedger();
				System.out.println("Ledger id: " + pos_2.getMaster().getLedgerId() + " Ledger Name: "
						+ pos_2.getMaster().getLedgerName());
			}
		});
	}

	// Entry Panel
	class InvGlass implements GlassData {
		JTable t;
		Glass_Inventory_Loader g;

		protected InvGlass(JTable t, Glass_Inventory_Loader g) {
			this.t = t;
			this.g = g;
		}

		@Override
		public void setData() {

			// The panel is added only when it is not already showing, then filled from the
			// loader's selected inventory item.
			if (!layerIdVisible)
				ShowLayer();

			TF_Qnty.grabFocus();
			itemEntry.setInventory(g.getInventory());
			itemEntry.loadItemDetails();
			itemEntry.setComponent(pos_2);

			if (frame.getGlassPane().isVisible())
				frame.getGlassPane().setVisible(false);
		}

		@Override
		public void setToCounter() {

			// The counter is built on the calling thread, and addToSale runs on a new background
			// thread, so the caller returns without waiting.
			Pos_Counter counter = new Pos_Counter(g.getInventory(), pos_2);
			new Thread(new Runnable() {
				@Override
				public void run() {
					counter.addToSale();
				}
			}).start();
		}
	}

	// LAYERS
	private void ShowLayer() {
		// MODAL_LAYER sits above the frame's default content, so the panel covers it. Its bounds
		// are set once here from the frame's current size.
		frame.getLayeredPane().add(layerPanel, JLayeredPane.MODAL_LAYER);
		layerPanel.setBounds(0, 0, frame.getWidth(), frame.getHeight());
		frame.getLayeredPane().revalidate();
		frame.getLayeredPane().repaint();
		frame.repaint();
		layerIdVisible = true;
	}

	public void HideLayer() {
		// Public so other classes can close the panel. It also hides any open glass pane and
		// clears layerIdVisible so the table shortcuts work again.
		frame.getLayeredPane().remove(layerPanel);
		frame.getLayeredPane().revalidate();
		frame.repaint();
		frame.getContentPane().repaint();
		frame.getContentPane().revalidate();
		
		if(frame.getGlassPane().isVisible())
			frame.getGlassPane().setVisible(false);

		layerIdVisible = false;
	}

	public int getEditingRow() {
		return EditingRow;
	}

	public void setEditingRow(int row) {
		this.EditingRow = row;
	}

	/**
	 * Stays -1 until Enter opens a selected row for editing; the getter and setter above expose
	 * it.
	 */
	int EditingRow = -1;
	/**
	 * True from ShowLayer until HideLayer. It guards the Enter, Ctrl+Space and Ctrl+F handlers and
	 * decides whether setData must add the panel.
	 */
	boolean layerIdVisible = false;
	boolean inFullScreen = false;
	JPanel p;
}
