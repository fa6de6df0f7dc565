/*
 * Registers keyboard shortcuts on an internal frame that open companion windows for the current
 * voucher. Each method binds one key through WinKeysAction. The check on the master id runs when
 * the key is pressed, not when it is bound, so a voucher that gets its id after binding still
 * opens its window. Six methods bind Ctrl+M under the same name CTRL_M, each to a different
 * window; what happens when more than one is bound to the same frame rests on WinKeysAction.
 */
package px.peasx.v20.pos.entr.utils;

import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;

import px.peasx.v20.pos.entr.parts.PurchaseR_Extra;
import px.peasx.v20.pos.entr.parts.Sale_Receipt;
import px.peasx.v20.pos.entr.parts.XtraWin_Sale;
import px.peasx.v20.pos.entr.parts.XtraWin__CrdrNote;
import px.peasx.v20.pos.entr.parts.XtraWin__GRN;
import px.peasx.v20.pos.entr.parts.XtraWin__Purchase;
import px.peasx.v20.pos.entr.parts.XtraWin__SaleR;

import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_XtraOpener {

    JInternalFrame frame;
    POS_Components pos;
    WinKeysAction wKey;

    public POS_XtraOpener(JInternalFrame frame, POS_Components pos) {
        this.frame = frame;
        this.pos = pos;
        // One WinKeysAction per opener, tied to the frame given here, carries every binding made
        // by the methods below.
        wKey = new WinKeysAction(frame);
    }

    public void openReceipt() {
        wKey.runOnKey(KeyEvent.VK_F8, "F8", new OnWinKey() {
            @Override
            public void run() {
                // For a master id of 0 or less, F8 does nothing, so no receipt window opens before
                // the voucher has an id.
                if (pos.getMaster().getId() > 0) {
                    // A new WindowOpener is made on each press and opens the window through
                    // OpenDown, passing the shared POS_Components.
                    new WindowOpener(frame).OpenDown(new Sale_Receipt(pos));
                }
            }
        });
    }

    public void openSaleExtra() {
        // Ctrl+M with the same id guard as F8, opening XtraWin_Sale.
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new XtraWin_Sale(pos));
                        }
                    }
                });
    }

    public void openPurchaseExtra() {
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new XtraWin__Purchase(pos));
                        }
                    }
                });
    }

    public void openPurchaseRExtra() {
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new PurchaseR_Extra(pos));
                        }
                    }
                });
    }

    public void openSaleRExtra() {
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new XtraWin__SaleR(pos));
                        }
                    }
                });
    }

    public void xtraGRN() {
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new XtraWin__GRN(pos));
                        }
                    }
                });
    }
    
     /**
      * The same Ctrl+M binding and guard, opening XtraWin__CrdrNote.
      */
     public void xtraCRDR() {
        wKey.runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M",
                new OnWinKey() {
                    @Override
                    public void run() {
                        if (pos.getMaster().getId() > 0) {
                            new WindowOpener(frame).OpenDown(new XtraWin__CrdrNote(pos));
                        }
                    }
                });
    }
}
