/*
 * Backs a pricing scheme list: loadAll fetches scheme masters and rebuilds the table with id, name
 * and active flag, and setShortCuts binds keys to open a scheme's items, edit the scheme or delete
 * it. setupTable must run before loadAll and setShortCuts, because it stores the table and model
 * and creates the TableStyle the handlers read ids through. setupUI must run before setShortCuts
 * so the search focus key has its field.
 */
package px.peasx.v20.inv.pricing.utils;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.invdb.pricing.SchemeMasterLoader;
import px.peasx.invdb.rx.InvObservers;
import px.peasx.invdb.save.InvSchemes_Save;
import px.peasx.models.inv.InvSchemes;
import px.peasx.v20.inv.master.entr.Scheme_Master;
import px.peasx.v20.inv.pricing.ui.Pricing_SchemeItems;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Pricing_Scheme {

	JInternalFrame frame;
	InvObservers.OnInvSchemeUpdate observer;
	JTable table;
	JTextField tf_ItemSearch;
	ArrayList<InvSchemes> list = new ArrayList<>();
	DefaultTableModel model;

	/**
	 * Created in setupTable; every key handler reads the selected row's scheme id through this
	 * instance.
	 */
	TableStyle ts;
	int ID = 0;
	int SCHEME_NAME = 1;
	int IS_ACTIVE = 2;

	public Utils__Pricing_Scheme(JInternalFrame frame, InvObservers.OnInvSchemeUpdate observer) {
		this.frame = frame;
		this.observer = observer;
	}

	/*
	 * 
	 * LOADERS
	 */
	public void loadAll() {
		list = new SchemeMasterLoader().getMasters();
		PopulateTable();
	}

	/*
	 * 
	 * SETUP UI
	 */

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 holds the scheme id, which the handlers read but the view does not show.
		ts.HideColumn(0);

		ts.autoResize();
	}

	public void setupUI(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}

	/*
	 * CORE
	 */
	private void PopulateTable() {
		TableStyle ts = new TableStyle(table);
		ts.clearRows();

		for (InvSchemes price : list) {
			model.addRow(new Object[] { price.getId(), price.getSchemeName(), price.getIsActive() });
		}
	}

	/*
	 * 
	 * TABLE SHORTCUTS
	 */
	public void setShortCuts() {
		WinKeysAction act = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);

		act.setFocusOnTable(table);
		act.setFocusOnSearch(tf_ItemSearch);
		act.setF5(() -> {
			loadAll();
		});

		tKey.setENTER(() -> {
			long l = ts.getLong(table.getSelectedRow(), ID);
			new WindowOpener(frame).OpenDown(new Pricing_SchemeItems(l));
		});

		tKey.setCtrlENTER(() -> {
			long l = ts.getLong(table.getSelectedRow(), ID);
			new WindowOpener(frame).OpenDown(new Scheme_Master(l, observer));
		});

		tKey.setDELETE(() -> {
			long schemId = ts.getLong(table.getSelectedRow(), ID);
			// Any answer other than Yes, including closing the dialog, leaves the scheme
			// untouched.
			int answer = JOptionPane.showConfirmDialog(null, "Scheme will be deleted. Proceed?");
			if (answer != JOptionPane.YES_OPTION) {
				return;
			}
			int rows = new InvSchemes_Save().delMaster(schemId);
			// The observer is told only when a row was actually deleted; this class does not
			// reload the table itself.
			if (rows > 0) {
				observer.onCreateOrUpdate();
			}

		});

	}

}
