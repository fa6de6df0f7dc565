/*
 * Builds the Sale menu of the desktop app, where each item opens a sales entry, report or
 * configuration window inside the shared desktop pane through WindowOpener. The constructor
 * creates the items, lays them out, attaches their listeners once, and then subscribes to the
 * preference publisher so that each preference change re-runs the layout step. A rebuild removes
 * and re-adds the same item objects, so listeners and accelerators carry over, while the
 * point-system items appear or disappear with the SALE_ENABLE_POINT_SYSTEM preference.
 */
package menubar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.ewaybill.EwayBillDatewise;
import pos.ui.items.Sale_ItemCategory_Summary;
import pos.ui.items.Sale_ItemGroup_Summary;
import pos.ui.items.Sale_Item_Agewise;
import pos.ui.sale.Discount_Items;
import pos.ui.sale.Item_List_ByParty;
import pos.ui.sale.Item_Summary_ByParty;

import preference.models.PrefObserver;
import preference.models.Preference;
import preference.models.PreferenceNos;
import preference.ui.Preference_Setup_Sale;

import px.peasx.v20.pos.crm.ui.Member_List;
import px.peasx.v20.pos.crm.ui.Point_Config_List;
import px.peasx.v20.pos.items.ui.Item_Summary;
import px.peasx.v20.pos.sale.ui.Datewise;
import px.peasx.v20.pos.sale.ui.MonthlySummary;
import px.peasx.v20.pos.sale.ui.Receipt_FromSale;
import px.peasx.v20.pos.sale.ui.Sale_Party_Monthly;
import px.peasx.v20.pos.sale.ui.Sale_Party_Summary;
import px.peasx.v20.pos.vchMode.entr.VchMode_Sales;
import px.peasx.v20.pos.vchType.VchType_Setup;

import uiAction.win.WindowOpener;

/**
 * Each instance keeps its own items and its own subscription, so every Sale menu that is
 * constructed rebuilds itself on a preference change.
 */
public class Sale extends JMenu {

    /**
     * Target pane for every window opened from this menu; it is set once in the constructor and
     * read by each listener only when that listener fires.
     */
    JDesktopPane desktopPane;

    JMenuItem Sale_2;
    JMenuItem Sale_Datewise;
    JMenuItem Sale_Monthly;
    JMenuItem Sale_Receipt;
    JMenuItem Sale_Partywise;
    JMenuItem Sale_Party_Summery;
    JMenuItem Sale_ItemSummary;
    JMenuItem Sale_ItemGroupSummary;
    JMenuItem Sale_ItemCategorySummary;

    JMenuItem Sale_Item_By_Party_Summary;
    JMenuItem Sale_Item_By_Party_Details;
    JMenuItem Sale_Item_Agewise;
    JMenuItem Sale_Discount_Bill;
    JMenuItem Sale_Discount_Item;

    JMenuItem ewayBill;

    JMenuItem Sale_VchMode;
    JMenuItem Sale_VchModeView;

    JMenuItem Sale_PointConfig;
    JMenuItem Sale_PointList;

    JMenuItem Sale_Customer_New;
    JMenuItem View_All_Customers;

    JMenuItem Sale_VoucherType;
    JMenuItem Sale_Config;

    /**
     * init must run first because addItems and Actions read the item fields. Actions runs only
     * here, because addItems reuses the same item objects and a second call would attach duplicate
     * listeners.
     */
    public Sale(JDesktopPane desktopPane) {

        this.desktopPane = desktopPane;

        init();
        addItems();
        Actions();
        // Rebuild the menu whenever preferences change
        PrefObserver.get().getPub().subscribe(new NofityPref());
    }

    /**
     * Creates the item objects and sets the menu title; only the items that addItems adds are
     * shown.
     */
    private void init() {

        setText("Sale");

        Sale_2 = new JMenuItem("Sale");
        Sale_Datewise = new JMenuItem("Sale | Datewise View");
        Sale_Monthly = new JMenuItem("Sale | Monthly Summary");
        Sale_Receipt = new JMenuItem("Receipt Against Sale");
        Sale_Partywise = new JMenuItem("Sale | Partywise View");
        Sale_Party_Summery = new JMenuItem("Sale | Party Summary");
        Sale_ItemSummary = new JMenuItem("Sale | Item Summary");
        Sale_ItemGroupSummary = new JMenuItem("Sale | Item Group Summary");
        Sale_ItemCategorySummary = new JMenuItem("Sale | Item Category Summary");

        Sale_Item_By_Party_Summary = new JMenuItem("Sale | Item By Party Summary");
        Sale_Item_By_Party_Details = new JMenuItem("Sale | Item By Party Details");
        Sale_Item_Agewise = new JMenuItem("Sale | Agewise Items");
        Sale_Discount_Bill = new JMenuItem("Sale | Discount By Invoice");
        Sale_Discount_Item = new JMenuItem("Sale | Discount By Item");

        Sale_VchMode = new JMenuItem("Sale Entry | Voucher Mode");
        Sale_VchModeView = new JMenuItem("View Voucher Mode Sales");

        Sale_PointList = new JMenuItem("Point System");

        Sale_Customer_New = new JMenuItem("Sale | New Customer");

        View_All_Customers = new JMenuItem("Sale | Customer List");
        ewayBill = new JMenuItem("EwayBill");

        Sale_VoucherType = new JMenuItem("Configure Voucher Type");
        Sale_Config = new JMenuItem("Change Sales Configuration");

        // F2 opens the sale entry window and Ctrl+F2 opens the datewise view; these bindings stay
        // on the items across rebuilds because the same objects are re-added.
        Sale_2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        Sale_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_DOWN_MASK));

    }

    /**
     * Lays out the menu from scratch on each call and reads the point-system preference again, so
     * a changed value takes effect on the next rebuild.
     */
    private void addItems() {
        // Only the exact, case-sensitive string YES enables the point items; for example yes or Y
        // hides them.
        boolean enablePoint = Preference.getValue(PreferenceNos.SALE_ENABLE_POINT_SYSTEM).equals("YES");

        // On the first call from the constructor the menu is empty and nothing is removed. On
        // later calls from NofityPref the old entries are dropped first, so they do not pile up
        // across rebuilds.
        if (this.getMenuComponentCount() > 0) {
            this.removeAll();
        }
        add(Sale_2);
        add(Sale_Datewise);
        add(Sale_Monthly);
        add(Sale_Receipt);
        add(Sale_Partywise);
        add(Sale_Party_Summery);
        // A new JSeparator is made at each position on every rebuild; only the JMenuItem fields
        // are reused.
        add(new JSeparator());
        add(Sale_ItemSummary);
        add(Sale_ItemGroupSummary);
        add(Sale_ItemCategorySummary);
        add(Sale_ItemCategorySummary);
        add(new JSeparator());
        add(Sale_Item_Agewise);
        add(Sale_Item_By_Party_Summary);
        add(Sale_Item_By_Party_Details);
        add(Sale_Discount_Item);
        // When enabled, the point list and customer list form their own group with a separator
        // above it. When disabled, the menu runs straight from the discount item to EwayBill.
        if (enablePoint) {
            add(new JSeparator());
            add(Sale_PointList);
            add(View_All_Customers);
        }
        add(ewayBill);
        add(new JSeparator());
        add(Sale_VchMode);
        add(Sale_VchModeView);
        add(new JSeparator());
        add(Sale_VoucherType);
        add(Sale_Config);
        // Updates the layout and display after the component list has changed, which matters when
        // a rebuild happens while the application is running.
        this.revalidate();
        this.repaint();
    }

    /**
     * Attaches one listener per item; each click constructs a fresh window object and hands it to
     * WindowOpener together with desktopPane.
     */
    private void Actions() {

        Sale_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Fully qualified because this menu class is also named Sale, so the simple name
                // here would refer to the menu itself.
                new WindowOpener().openDown(desktopPane, new px.peasx.v20.pos.entr.ui.Sale());
            }
        });

        Sale_Datewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Datewise());
            }
        });

        Sale_Monthly.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new MonthlySummary());
            }
        });

        Sale_Receipt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Receipt_FromSale());
            }
        });

        Sale_Partywise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Sale_Party_Monthly());
            }
        });
        Sale_Party_Summery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Uses open rather than openDown, as do the other entries below that use the
                // no-argument WindowOpener.
                new WindowOpener().open(desktopPane, new Sale_Party_Summary());
            }
        });

        Sale_Discount_Item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Discount_Items());
            }
        });

        Sale_Item_By_Party_Summary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Item_Summary_ByParty());
            }
        });

        Sale_Item_Agewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Sale_Item_Agewise());
            }
        });

        Sale_Item_By_Party_Details.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Item_List_ByParty());
            }
        });

        Sale_ItemSummary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes SALE to the shared item summary window, the same argument that
                // VchType_Setup receives below, and binds the pane in the WindowOpener constructor
                // instead of passing it per call.
                new WindowOpener(desktopPane).OpenDown(new Item_Summary("SALE"));
            }
        });

        Sale_ItemGroupSummary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Sale_ItemGroup_Summary());
            }
        });
        Sale_ItemCategorySummary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Sale_ItemCategory_Summary());
            }
        });

        Sale_PointList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Point_Config_List());
            }
        });
        View_All_Customers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Member_List());
            }
        });
        
        ewayBill.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new EwayBillDatewise());
            }
        });

        Sale_VchMode.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new VchMode_Sales());    
            }
        });

        Sale_VchModeView.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new px.peasx.v20.pos.vchMode.view.VchMode_Datewise());
            }
        });

        Sale_VoucherType.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new VchType_Setup("SALE"));
            }
        });
        
        Sale_Config.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                new WindowOpener().open(desktopPane, new Preference_Setup_Sale());
            }
        });

    }
    
    /**
     * Preference observer that does nothing on subscribe, error or completion and reacts only to
     * onNext.
     */
    class NofityPref implements Observer<ArrayList<Preference>> {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList<Preference> obj) {
                // The emitted list is not consulted; addItems reads the point preference through
                // Preference.getValue instead. No scheduler is chosen in this class, so this runs
                // on whichever thread the publisher emits from.
                addItems();
            }

            @Override
            public void onComplete() {
            }
        
    }
}
