/*
 * Posts or removes a voucher's ledger entries, selected by an integer voucher-type constant.
 * updateLedger starts a new thread for each call, and that thread builds the Update_* object for
 * the type from pos.getMaster(). deleteLedger works on the calling thread: it uses Ledgers_Updater
 * and the ledger id and voucher number of vchMaster, deleting one entry from the voucher's own
 * ledger and one from the default sale or purchase account. setLedgerDetail loads ledgerMaster,
 * which setLedgerName needs, so it must be called first.
 */
package pos.hack.common;

import accounts.db.ledger.LedgerListLoader__POS;
import accounts.ledger_accounts.Ledgers_Updater;
import accounts.models.Address_Book;
import accounts.models.DefaultLedgers;
import accounts.models.Ledgers;

import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.posLedger.Update_Purchase;
import px.peasx.posdb.posLedger.Update_PurchaseR;
import px.peasx.posdb.posLedger.Update_Sale;
import px.peasx.posdb.posLedger.Update_SaleR;

@Deprecated
public class POS_Ledger {
	
		/**
		 * 0, or any value outside 1 to 4, matches no case in either switch, so nothing is done.
		 */
		public static final int VCH_TYPE__NOT_APPLICABLE = 0;
		public static final int VCH_TYPE__SALE = 1;
		public static final int VCH_TYPE__PURCHASE = 2;
		public static final int VCH_TYPE__SALE_RETURN = 3;
		public static final int VCH_TYPE__PURCHASE_RETURN = 4;
	
		InvVoucherMaster vchMaster;
		POS_Components pos;
		
		Ledgers ledgerMaster;
		Address_Book aBook;
		
		
		public POS_Ledger(InvVoucherMaster vchMaster, POS_Components posComponent) {
			this.vchMaster = vchMaster;
			pos = posComponent;
		}
		
		/**
		 * Returns as soon as the worker thread has started. The caller gets no handle to wait for
		 * the posting or to learn that it failed.
		 */
		public void updateLedger(int vchtype) {
			switch (vchtype) {
				case VCH_TYPE__SALE: { Update_OnSale(); break; }
				case VCH_TYPE__PURCHASE: { Update_OnPurchase(); break; }
				case VCH_TYPE__SALE_RETURN: { Update_OnSaleReturn(); break; }
				case VCH_TYPE__PURCHASE_RETURN: {Update_OnPurchaseReturn(); break; }
			}
		}
		
		/**
		 * Unlike updateLedger, this blocks until both deletes have returned.
		 */
		public void deleteLedger(int vchtype) {
			switch (vchtype) {
				case VCH_TYPE__SALE: { Delete_FromSale(); break; }
				case VCH_TYPE__PURCHASE: { Delete_FromPurchase(); break; }
				case VCH_TYPE__SALE_RETURN: { Delete_FromSaleReturn(); break; }
				case VCH_TYPE__PURCHASE_RETURN: { Delete_FromPurchaseReturn(); break; }
			}
		}
		
		
		// *** on updating 'SALE' type of vouchers
		private synchronized void Update_OnSale() {
			// The synchronized lock is held only while the thread is created and started.
			// Update_Sale itself runs after the lock has been released.
			new Thread(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					// The work happens in the constructor. The master is read from pos when the
					// thread runs, not from vchMaster.
					new Update_Sale(pos.getMaster());
					long end = System.currentTimeMillis();
					// Logs the time taken in milliseconds on the worker thread.
					System.out.println("Time taken in ledger update: " + (end - start));
				}
			}).start();
		}
		
		// *** on updating 'PURCHASE' type of vouchers
		private synchronized void Update_OnPurchase() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					new Update_Purchase(pos.getMaster());
					long end = System.currentTimeMillis();
					System.out.println("Time taken in ledger update: " + (end - start));
				}
			}).start();
		}
		
		

		/**
		 * This method and the purchase-return one are not synchronized, unlike the sale and
		 * purchase methods.
		 */
		private void Update_OnSaleReturn() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					new Update_SaleR(pos.getMaster());
					long end = System.currentTimeMillis();
					System.out.println("Time taken in ledger update: " + (end - start));
				}
			}).start();
		}
		
		
		private void Update_OnPurchaseReturn() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					new Update_PurchaseR(pos.getMaster());
					long end = System.currentTimeMillis();
					System.out.println("Time taken in ledger update: " + (end - start));
				}
			}).start();
		}
		
		

		/**
		 * Returns this so the call can be chained, for example
		 * setLedgerDetail().setLedgerName(tf).
		 */
		public POS_Ledger setLedgerDetail() {
			ledgerMaster = new LedgerListLoader__POS().LoadDataById(vchMaster.getLedgerId());
			return this;
		}
		
		
		private void Delete_FromSale() {
			Ledgers_Updater update = new Ledgers_Updater();
			// The two deletes use different type labels, "SALE" for the voucher's ledger and
			// "SALES" for the sale account. Each label is passed exactly as written.
			update.delete(vchMaster.getLedgerId(), "SALE", vchMaster.getVoucherNo());
			update.delete(DefaultLedgers.SALE_ACCOUNT, "SALES", vchMaster.getVoucherNo());
		}
		
		private void Delete_FromSaleReturn() {
			Ledgers_Updater update = new Ledgers_Updater();
			update.delete(vchMaster.getLedgerId(), "SALE RETURN", vchMaster.getVoucherNo());
			update.delete(DefaultLedgers.SALE_ACCOUNT, "SALE RTRN", vchMaster.getVoucherNo());
		}
		
		private void Delete_FromPurchase() {
			Ledgers_Updater update = new Ledgers_Updater();
			update.delete(vchMaster.getLedgerId(), "PURCHASES", vchMaster.getVoucherNo());
			update.delete(DefaultLedgers.PURCHASE_ACCOUNT, "PURCHASE", vchMaster.getVoucherNo());
		}
		
		private void Delete_FromPurchaseReturn() {
			Ledgers_Updater update = new Ledgers_Updater();
			update.delete(vchMaster.getLedgerId(), "PURCHASE RETURN", vchMaster.getVoucherNo());
			update.delete(DefaultLedgers.PURCHASE_ACCOUNT, "PURCHASES", vchMaster.getVoucherNo());
		}
	
		
		/**
		 * Throws NullPointerException unless setLedgerDetail has already loaded ledgerMaster.
		 */
		public void setLedgerName(JTextField tf) {
			tf.setText(ledgerMaster.getLedgerName());
		}
		
		public void setLedgerAddress(JTextField tf) {
			tf.setText(aBook.getAddress());
		}
		
		public void setLedgerPhone(JTextField tf) {
			tf.setText(aBook.getPhoneNo());
		}
		
}
