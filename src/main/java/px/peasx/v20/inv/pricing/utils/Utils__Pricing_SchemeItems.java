/*
 * Backs the item list of one pricing scheme, fixed by the scheme id given to the constructor.
 * loadAll clears the table and search text, fetches that scheme's items on a background thread,
 * and then fills the table on the event thread. Both setui overloads must be called before loadAll
 * and setActions, since these use the stored table, model, TableStyle and search field.
 */
package px.peasx.v20.inv.pricing.utils;

import app.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.invdb.pricing.SchemeLoader;
import px.peasx.invdb.rx.InvObservers;
import px.peasx.models.inv.InvSchemes;
import px.peasx.v20.inv.master.entr.Scheme_ItemSave;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Pricing_SchemeItems {

	ArrayList<InvSchemes> schemes = new ArrayList<>();
	JTextField tf_Search;
	JTable table;
	DefaultTableModel tModel;
	TableStyle ts;

	long schemeid;
	JInternalFrame frame;
	InvObservers.OnSchemeItemUpdate observer;

	public Utils__Pricing_SchemeItems(JInternalFrame frame, InvObservers.OnSchemeItemUpdate observer, long schemeid) {
		this.frame = frame;
		this.observer = observer;
		this.schemeid = schemeid;
	}

	/**
	 * Clearing happens on the calling thread before the fetch starts, so the table stays empty
	 * until done() adds the new rows.
	 */
	public void loadAll() {

		ts.clearRows();
		tf_Search.setText("");

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Runs off the event thread and only assigns the schemes field, leaving every
				// table change to done().
				schemes = new SchemeLoader().getBySchemeId(schemeid);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}

		};
		task.execute();
	}

	private void setTableItem() {
		for (InvSchemes scheme : schemes) {

			// The id is stored as text in column 0, and the ENTER handler reads it back as a long
			// through ts.getLong.
			tModel.addRow(new Object[] { String.valueOf(scheme.getId()), scheme.getItemCode(), scheme.getItemName(),
					scheme.getBatchNo(), Decimals.get2(scheme.getMrp()), Decimals.get2(scheme.getPriceWithoutTax()),
					Decimals.get2(scheme.getPriceWithTax()) });

		}
	}

	public void setui(JTable table) {
		this.table = table;
		this.tModel = (DefaultTableModel) table.getModel();
		this.ts = new TableStyle(table);
		ts.changeHeader();
		ts.clearRows();
	}

	public void setui(JTextField tf_Search) {
		this.tf_Search = tf_Search;

	}

	public void setActions() {
		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);

		wKey.setFocusOnSearch(tf_Search);
		wKey.setFocusOnTable(table);

		tKey.setENTER(() -> {

			long id = ts.getLong(table.getSelectedRow(), 0);
			// The editor receives the row's item id together with this window's scheme id and the
			// observer.
			new WindowOpener(frame).OpenDown(new Scheme_ItemSave(id, schemeid, observer));

		});

		// Binds the search field to this table so key presses in it filter the table's rows.
		TableRowFilter rowFilter = new TableRowFilter(table);
		rowFilter.filterOnKeyPress(tf_Search);

	}

}
