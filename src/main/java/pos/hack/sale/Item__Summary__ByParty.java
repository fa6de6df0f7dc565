/*
 * Lists per-item sale figures for one party ledger over a date range in a table, with total
 * labels, drill-down, printing and Excel export. setupTable and both setupUI overloads must run
 * before loadByDate or shortcuts, because they store the table, model, date pickers, search panel
 * and labels that later code reads. loadByDate fetches rows from Inv_Voucher_Items_Loader, then
 * populateTable fills the table and the totals. The ledgerId and VchType saved by loadByDate are
 * reused by the Enter drill-down and by Print. Print reads its totals back from the labels, so it
 * reflects the last load.
 */
package pos.hack.sale;

import Company.localdb.CompanyData;

import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.ViewModel_LedgerMaster;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.VchTypeLedger_Search;
import pos.ui.items.Itemwise_By_Party;

import printPreview.Print_JTable;

import px.peasx.invdb.stock.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.inv_voucher.Inv_Voucher_Items_Loader;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Item__Summary__ByParty {

	public Item__Summary__ByParty( JInternalFrame frame ) {
		this.frame = frame;
	}

	/**
	 * Column 0 is hidden but still holds the item id that the Enter handler reads back. Columns
	 * from index 2 onward (quantity and the amounts) are right-aligned.
	 */
	public void setupTable( JTable table ) {

		this.table = table;
		this.model = ( DefaultTableModel ) table.getModel();

		TableStyle ts = new TableStyle( table );
		ts.changeHeader();
		ts.ClearRows();
		ts.HideColumn( 0 );		

		for( int i = 2; i < table.getColumnCount(); i++ ) {

			ts.cellAlign( i, TableStyle.CELL_ALIGN_RIGHT );

		}		

	}
	
	/**
	 * Sets the default range to the first day of the current month through today. The search field
	 * is taken from the panel so that showGlass can focus it.
	 */
	public void setupUI( JXDatePicker dateFrom, JXDatePicker dateTo, VchTypeLedger_Search panel ) {
		
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		
		this.glass = panel;
		this.TF_Search = glass.getTF_Search();
		
		ds.setFirstDateOfMonth( dateFrom );
		ds.setDateToday( dateTo );
		
	}
	
	public void setupUI(
			JLabel L_Billed,
			JLabel L_Unbilled,
			JLabel L_Discount,
			JLabel L_Tax,
			JLabel L_TotalAmount,
			JLabel L_TotalItem,
			JLabel LedgerName) {
		
		this.L_Billed = L_Billed;
		this.L_Unbilled = L_Unbilled;
		this.L_Discount = L_Discount;
		this.L_Tax = L_Tax;
		this.L_TotalItem = L_TotalItem;
		this.L_TotalAmount= L_TotalAmount;
		this.L_LedgerName = LedgerName;
		
	}
	
	/**
	 * Returns early while any glass pane is visible, so pressing F3 again leaves the open panel as
	 * it is.
	 */
	public void showGlass() {

		if ( frame.getGlassPane().isVisible() ) return;

		frame.setGlassPane( glass );
		frame.getGlassPane().setVisible( true );

		TF_Search.grabFocus();

	}
	
	public void loadByDate( String VchType, String IOType, long ledgerId ) {

		// Saved for later use by the drill-down and by Print; IOType is only passed to the loader.
		this.ledgerId = ledgerId;
		this.VchType = VchType;
		
		// Runs from the first millisecond of the dateFrom day to the last millisecond of the
		// dateTo day, so both end days are included.
		long f = ds.getFirstMillisOfDay( dateFrom );
		long t = ds.getLastMillisOfDay( dateTo );
		
		list = new Inv_Voucher_Items_Loader().byParty( VchType, IOType, ledgerId, f, t );
		
		System.out.println("LIST SIZE "+list.size() );

		populateTable();

	}
	
	/**
	 * Each amount is formatted to two decimals and parsed back before it is added, so every total
	 * equals the sum of the shown row values. For example, rows of 10.004 and 5.004 add as 10.00 +
	 * 5.00 = 15.00 instead of 15.008, which would display as 15.01. An empty list clears the table
	 * and sets every label to 0.00 and the item count to 0.
	 */
	private void populateTable() {

		new TableStyle( table ).ClearRows();

		BigDecimal billed = new BigDecimal( "0.00" );
		BigDecimal unbilled = new BigDecimal( "0" );
		BigDecimal discount = new BigDecimal( "0" );
		BigDecimal tax = new BigDecimal( "0" );
		BigDecimal totalamount= new BigDecimal( "0" );

		for( InvVoucher vch : list ) {

			billed = billed.add( new BigDecimal( df.format( vch.getBilledAmount() ) ) );
			unbilled = unbilled.add( new BigDecimal( df.format( vch.getUnbilledAmount() ) ) );
			discount = discount.add( new BigDecimal( df.format( vch.getDiscAmount() ) ) );
			tax = tax.add( new BigDecimal( df.format( vch.getTaxAmount() ) ) );
			// The grand-total column is the voucher total plus tax, both here and in the row
			// below.
			totalamount = totalamount.add( new BigDecimal( df.format( vch.getTotalAmount() + vch.getTaxAmount() ) ) );

			// The row order must match the column indexes used elsewhere: 0 is the id as text
			// (parsed by the Enter handler), 1 is the name, 2 is the quantity text built by
			// StockFactory from the sub-unit quantity and unit data, and 3 to 7 are billed,
			// unbilled, discount, tax and grand total.
			model.addRow(
					new Object[] {				
							String.valueOf( vch.getItemId() ),
							vch.getItemName(),
							new StockFactory().getStockInString(
									vch.getIO_QntySubUnit(), 
									vch.getItemUnit(), 
									vch.getItemSubUnit(), 
									vch.getUnitValue() ),
							df.format( vch.getBilledAmount() ),
							df.format( vch.getUnbilledAmount() ),
							df.format( vch.getDiscAmount() ),
							df.format( vch.getTaxAmount() ),
							df.format( vch.getTotalAmount() + vch.getTaxAmount() )
					}
					);			

		}

		model.fireTableDataChanged();

		L_TotalItem.setText( "" + list.size() );
		L_Billed.setText( df.format( billed.doubleValue() ) );
		L_Unbilled.setText( df.format( unbilled.doubleValue() ) );
		L_Discount.setText( df.format( discount.doubleValue() ) );
		L_Tax.setText( df.format( tax.doubleValue() ) );
		L_TotalAmount.setText( df.format( totalamount.doubleValue() ) );

	}
	
	/**
	 * Must run after setup, because the key helpers receive the table, frame and date picker at
	 * this point.
	 */
	public void shortcuts() {

		WinKeysAction actions = new WinKeysAction( frame );
		actions.setFocusOnTable( table );
		actions.setFocusDuration( dateFrom );
		
		// =========== SHOW GLASS
		actions.runOnKey( KeyEvent.VK_F3, "F3", this::showGlass );
		
		// Enter opens Itemwise_By_Party for the selected row. It passes that row's id and name,
		// the ledger and voucher type from the last load, and the range read from the pickers at
		// key time.
		new TableKeys( table ).setKey( KeyEvent.VK_ENTER, "ENTER" ).setAction( new AbstractAction() {

			@Override
			public void actionPerformed( ActionEvent e ) {
				
				long f = ds.getFirstMillisOfDay( dateFrom );
				long t = ds.getLastMillisOfDay( dateTo );
				
				long itemId = Long.parseLong( table.getValueAt( table.getSelectedRow(), 0 ).toString() );
				String name = table.getValueAt( table.getSelectedRow(), 1 ).toString();
				
				new WindowOpener().open(
						frame.getDesktopPane(), 
						new Itemwise_By_Party( itemId, ledgerId, VchType, f, t, name ) );
				
			}

		});
		
		
new WinKeys( frame )
		
		.setKey( 
				KeyEvent.VK_P, 
				InputEvent.CTRL_DOWN_MASK, 
				"CTRL_P" )
		
		.setAction( new AbstractAction() {
			
			@Override
			public void actionPerformed( ActionEvent e ) {
				
				Print();
				
			}
			
		} );
		
new WinKeys( frame )
		
		.setKey( 
				KeyEvent.VK_E, 
				InputEvent.CTRL_DOWN_MASK, 
				"CTRL_E" )
		
		.setAction( new AbstractAction() {
			
			@Override
			public void actionPerformed( ActionEvent e ) {
				
				exportToXL();
				
			}
			
		} );
		
	}
	
	/**
	 * Builds the parameter map for the compiled report template. Company and ledger details are
	 * added to the header, and the amounts are copied as the label text.
	 */
	@SuppressWarnings( "unchecked" )
	public void Print() {

		HashMap<String, String> map = new HashMap<String, String>();

		// Report Header
		map.put( "HEADLINE", "SOLD ITEM TO PARTY" );
		map.put( "COMPANY_NAME", CompanyData.getCompany().getCompanyName() );
		map.put( "ADDRESS", CompanyData.getCompany().getAddress() );
		map.put( "DATE_FROM", ""+ds.LongToStrDate( dateFrom.getDateInMillis() ) );
		map.put( "DATE_TO", ""+ds.LongToStrDate( dateTo.getDateInMillis() ) );
				
		// Looks up the ledger by the id saved by loadByDate; until a load runs, that id is 0.
		ViewModel_LedgerMaster lm = new Ledger_MasterLoader().LoadLedgerBy_Id( ledgerId );
		
		map.put( "LEDGER_NAME", lm.getLedgerName() );
		map.put( "L_ADDRESS", lm.getAddress() );
		map.put( "PHONE_NO", lm.getPhone() );
		map.put( "LEDGER_GROUP", lm.getGroupName() );
		
		// Content List
		map.put( "BILLED_AMOUNT", ""+L_Billed.getText() );
		map.put( "UNBILLED_AMOUNT", ""+L_Unbilled.getText() );
		map.put( "DISCOUNT_AMOUNT", ""+L_Discount.getText() );
		map.put( "TAX_AMOUNT", ""+L_Tax.getText() );
		map.put( "TOTAL_AMOUNT", ""+L_TotalAmount.getText() );
		map.put( "ITEM_COUNT", ""+L_TotalItem.getText() );
		
		// Column Name
		String columnName = null;
		// Print_JTable fills each COLUMN_n field from model column n.
		for ( int count = 0; count < table.getColumnCount(); count++ ) {
			columnName = table.getColumnName( count );

			// The header text is the key and the placeholder is the value, so the column at index
			// 3 maps its header to "COLUMN_3". Hidden column 0 is included.
			map.put( columnName, "COLUMN_" + count );
		}
		
		String fileName = "info/print/001_Sale_Item_ByParty_Summary.jasper";
		Print_JTable PT = new Print_JTable( "SALE SUMMARY REPORT", fileName, map, table );
		new WindowOpener( frame ).OpenDown( PT );		

	}
	
	/**
	 * Exports only when the user approves a directory, writing a file named
	 * Sale_Item_Summary_By_Party inside it.
	 */
	public void exportToXL() {

		DirectoryChooser dc = new DirectoryChooser( FileSystemView.getFileSystemView().getHomeDirectory() );
		int retValue = dc.showSaveDialog( null );

		if( retValue == DirectoryChooser.APPROVE_OPTION ) {

			String[] header = { 						
					"ITEM NAME",
					"QUANTITY",
					"BILL AMOUNT",
					"DISCOUNT",
					"TAX AMOUNT",
					"GRAND TOTAL"					
			};

			// Each header entry names the column at the same position: "BILL AMOUNT" is column 3
			// and "GRAND TOTAL" is column 7. The hidden id (0) and unbilled (4) columns are left
			// out.
			int[] columns = { 1, 2, 3, 5, 6, 7 };

			Table_To_Excel toEx = new Table_To_Excel()
					.setColumnNames( header )
					.setColumns( columns )
					.setFileName( dc.getSelectedFile() + "/Sale_Item_Summary_By_Party" )
					.setTable( table );
			toEx.export();

		}		

	}

	/**
	 * Defaults used until loadByDate replaces them.
	 */
	long ledgerId = 0;
	String VchType = "SALE";

	JTable table;
	DefaultTableModel model;
	JInternalFrame frame;
	JXDatePicker dateFrom, dateTo;
	JLabel L_Billed, L_Unbilled, L_Fees, L_Discount, L_Tax, L_TotalAmount, L_TotalItem, L_LedgerName;
	VchTypeLedger_Search glass;
	JTextField TF_Search;

	/**
	 * Rows from the last loadByDate call; populateTable runs only after it is set.
	 */
	ArrayList<InvVoucher> list;

	DateSetter ds = new DateSetter();
	StockFactory sf = new StockFactory();
	/**
	 * Used both for display and for rounding each amount before it is summed.
	 */
	DecimalFormat df = new DecimalFormat( "0.00" );
	DecimalFormat dff = new DecimalFormat( "0.000" );

}
