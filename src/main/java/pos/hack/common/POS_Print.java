/*
 * Prints the current voucher using the default print format for a given document type. Each public
 * document method first stores a PrintSetup constant in fileType, then calls printWithPreview or
 * printSilent. Both of those look up the format file for fileType and pass PrintParameter a map
 * holding the voucher's "ID". printWithShortcut binds Ctrl+P on the frame to a silent print. That
 * binding reads fileType when the key is pressed, so a later document call changes what Ctrl+P
 * prints.
 */
package pos.hack.common;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import print.PrintParameter;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

import uiAction.win.WinKeys;

public class POS_Print {
	
		POS_Components posComponent;
		JInternalFrame frame;
		
		public POS_Print(JInternalFrame frame, POS_Components posComponent) {
			this.frame = frame;
			this.posComponent = posComponent;
		}
		
		// default printer setup shortcut key task
		public void printWithShortcut(String type) {
			fileType = type;
			// WinKeys registers the shortcut on the frame under the action name "CTRL_P".
			new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
				@Override
				public void actionPerformed(ActionEvent e) {
					printSilent();
				}
			});
		}
		
		/**
		 * The same pattern repeats for each document type below, and only the PrintSetup constant
		 * differs.
		 */
		public void Sale(boolean showPreview) {
			fileType = PrintSetup.TAX_INVOICE;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void SaleOrder(boolean showPreview) {
			fileType = PrintSetup.SALE_ORDER;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void Purchase(boolean showPreview) {
			fileType = PrintSetup.PURCHASE_INVOICE;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void PurchaseOrder(boolean showPreview) {
			fileType = PrintSetup.PURCHASE_ORDER;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void PurchaseReturn(boolean showPreview) {
			fileType = PrintSetup.PURCHASE_RETURN;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void SaleReturn(boolean showPreview) {
			fileType = PrintSetup.SALE_RETURN;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void Challan(boolean showPreview) {
			fileType = PrintSetup.CHALLAN;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}
		
		public void Proforma(boolean showPreview) {
			fileType = PrintSetup.PROFORMA;
			if (showPreview) {
				printWithPreview();
			} else {
				printSilent();
			}
		}

		private void printWithPreview() {
			PrintParameter pp = new PrintParameter();
			pp.printPreview(getFileName(), getMap());
		}
		
		private void printSilent() {
			PrintParameter pp = new PrintParameter();
			pp.printSilent(getFileName(), getMap());
		}
		
		private String getFileName() {
			String fileName = "";
			// If no default format is set up for fileType, a dialog is shown and "" is returned.
			// The caller still passes that empty name on to PrintParameter.
			PrintSetup setup = new PrintSetup_Loader().LoadDefaultPrint(fileType);
			if (setup.getFileName().isEmpty()) {
				JOptionPane.showMessageDialog(null, "No default print format found");
			} else {
				fileName = setup.getFileName();
			}
			return fileName;
		}
		
		private HashMap<String, Long> getMap() {
			HashMap<String, Long> map = new HashMap<>();
			// The voucher id is read when printing happens, so it reflects whichever master
			// posComponent holds at that moment.
			map.put("ID", posComponent.getMaster().getId());
			return map;
		}
		
		/**
		 * app_dir and filePath are not read by any method in this class.
		 */
		String app_dir = System.getProperty("user.dir");
		String filePath = "info/print/";
		String fileType = "";
		
}
