/*
 * Builds the Inventory menu for a shared desktop pane. The constructor creates sixteen items and
 * adds them in four separator-divided groups: item masters, pricing, stock reports and the stock
 * journal. It then attaches one listener per item. Each listener constructs a new screen and hands
 * it, with the pane, to WindowOpener.openDown, so every click yields a fresh screen object. Beyond
 * the pane and its items the menu holds no state.
 */
package menubar;

import inventory.ui.master.Items_Near_Expired;
import inventory.ui.stock.Negative_Stock;
import inventory.ui.stock.Stock_IO_By_Category;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import pos.ui.stockJournal.Datewise;
import pos.ui.stockJournal.Stock_Transfar;

import px.peasx.v20.inv.category.ui.Inventory_Category_List;
import px.peasx.v20.inv.category.ui.Inventory_Group_List;
import px.peasx.v20.inv.master.entr.Inventory_Add;
import px.peasx.v20.inv.master.ui.All_Items;
import px.peasx.v20.inv.master.ui.All_Items_Expired;
import px.peasx.v20.inv.pricing.ui.Price_List;
import px.peasx.v20.inv.pricing.ui.Pricing_Scheme;
import px.peasx.v20.inv.stock.reports.ClStk_CategoryDetail;
import px.peasx.v20.inv.stock.reports.ClStk_GroupSummary;
import px.peasx.v20.inv.stock.reports.Stock_Summary;
import px.peasx.v20.inv.stock.reports.Stock_Values;

import uiAction.win.WindowOpener;

/**
 * Swing "Inventory" menu: items, groups and categories, prices, stock reports and the stock
 * journal, each opened on the shared desktop pane. The windows these lead to open the rest (item,
 * batch, opening stock, stock in/out) from their keys.
 */
public class Inventory extends JMenu {

    /**
     * Assigned first in the constructor and only read afterwards, by the listeners when an item is
     * clicked.
     */
    JDesktopPane desktopPane;

    /**
     * Field names are close to, but not the same as, the screen classes they open: Stock_Summ
     * opens Stock_Summary, Stock_Value opens Stock_Values and Item_Prices opens Price_List. Keep
     * field and class apart when editing.
     */
    JMenuItem Item_New;
    JMenuItem Item_List;
    JMenuItem Item_Expired;
    JMenuItem Item_NearExpiry;
    JMenuItem Item_Groups;
    JMenuItem Item_Categories;
    JMenuItem Item_Prices;
    JMenuItem Pricing_Schemes;
    JMenuItem Stock_Summ;
    JMenuItem Stock_Value;
    JMenuItem Stock_ByGroup;
    JMenuItem Stock_ByCategory;
    JMenuItem Stock_Negative;
    JMenuItem Stock_IO_Category;
    JMenuItem Journal_New;
    JMenuItem Journal_Datewise;

    public Inventory(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        // init must come first, because addItems and Actions dereference every item field, which
        // stays null until init runs; reordering these calls throws a NullPointerException.
        init();
        addItems();
        Actions();
    }

    /**
     * Only creates the items and sets the title; nothing is added to the menu here. An item
     * created without a matching add in addItems stays invisible, even though Actions still
     * attaches its listener.
     */
    private void init() {
        setText("Inventory");
        Item_New = new JMenuItem("Create Item");
        Item_List = new JMenuItem("Item List");
        Item_Expired = new JMenuItem("Item List | Expired");
        Item_NearExpiry = new JMenuItem("Item List | Near Expiry");
        Item_Groups = new JMenuItem("Item Groups");
        Item_Categories = new JMenuItem("Item Categories");
        Item_Prices = new JMenuItem("Price List");
        Pricing_Schemes = new JMenuItem("Pricing Schemes");
        Stock_Summ = new JMenuItem("Stock Summary");
        Stock_Value = new JMenuItem("Stock Value");
        Stock_ByGroup = new JMenuItem("Closing Stock | By Group");
        Stock_ByCategory = new JMenuItem("Closing Stock | By Category");
        Stock_Negative = new JMenuItem("Negative and Zero Stock");
        Stock_IO_Category = new JMenuItem("Stock In/Out | By Category");
        Journal_New = new JMenuItem("Stock Journal");
        Journal_Datewise = new JMenuItem("Stock Journal | Datewise View");
    }

    /**
     * Call order here is menu order. The three separators make four groups: six item-master
     * entries, two pricing entries, six stock reports and two stock journal entries.
     */
    private void addItems() {
        add(Item_New);
        add(Item_List);
        add(Item_Expired);
        add(Item_NearExpiry);
        add(Item_Groups);
        add(Item_Categories);
        add(new JSeparator());
        add(Item_Prices);
        add(Pricing_Schemes);
        add(new JSeparator());
        add(Stock_Summ);
        add(Stock_Value);
        add(Stock_ByGroup);
        add(Stock_ByCategory);
        add(Stock_Negative);
        add(Stock_IO_Category);
        add(new JSeparator());
        add(Journal_New);
        add(Journal_Datewise);
    }

    /**
     * Every listener follows the same pattern: construct the screen, then pass it with the pane to
     * a new WindowOpener. Swing fires these on the event dispatch thread at click time, so any
     * work a screen constructor does happens then, not when the menu is built.
     */
    private void Actions() {
        Item_New.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Inventory_Add());
            }
        });
        Item_List.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new All_Items());
            }
        });
        Item_Expired.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new All_Items_Expired());
            }
        });
        Item_NearExpiry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Items_Near_Expired comes from inventory.ui.master, not from the px.peasx.v20
                // package that the other item lists use.
                new WindowOpener().openDown(desktopPane, new Items_Near_Expired());
            }
        });
        Item_Groups.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Inventory_Group_List());
            }
        });
        Item_Categories.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Inventory_Category_List());
            }
        });
        Item_Prices.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Price_List());
            }
        });
        Pricing_Schemes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Pricing_Scheme());
            }
        });
        Stock_Summ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Stock_Summary());
            }
        });
        Stock_Value.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Stock_Values());
            }
        });
        Stock_ByGroup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new ClStk_GroupSummary());
            }
        });
        Stock_ByCategory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new ClStk_CategoryDetail());
            }
        });
        Stock_Negative.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Negative_Stock());
            }
        });
        Stock_IO_Category.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Stock_IO_By_Category());
            }
        });
        Journal_New.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stock_Transfar is the only screen in this menu built with an argument; the value
                // is fixed, so this item always opens it the same way.
                new WindowOpener().openDown(desktopPane, new Stock_Transfar(0));
            }
        });
        Journal_Datewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Datewise resolves to pos.ui.stockJournal.Datewise through the import. The
                // Purchase menu imports a different class with the same simple name, so check the
                // import before moving code between the two.
                new WindowOpener().openDown(desktopPane, new Datewise());
            }
        });
    }
}
