/*
 * Formats a stock count held in sub-units as text with whole units and a remainder. For example,
 * 26 with 10 sub-units per unit gives "2 BOX 6 ITEM".
 */
package px.peasx.invdb.stock;

public class StockFactory {

    /**
     * Returns the stock split into units and sub-units, e.g. "2 BOX 6 ITEM"
     * for 1 BOX = 10 ITEM.
     */
    @Deprecated
    public String getStockInString(int unitValue, double altUnitStock, String unit, String altUnit) {
        String str = "";
        double unitStock = (altUnitStock / unitValue);

        // An exact multiple prints whole units only. For example, 30 with unitValue 10 gives "3
        // BOX".
        if (altUnitStock % unitValue == 0) {
            int _unitStock = (int) (unitStock);
            str = _unitStock + " " + unit;
            return str;
        }

        int _suStock = (int) (altUnitStock % unitValue);
        int _uStock = (int) unitStock;

        // Below one whole unit only the sub-units print. For example, 6 with unitValue 10 gives "6
        // ITEM".
        if (_uStock == 0) {
            str = _suStock + " " + altUnit;
            return str;
        }

        str = _uStock + " " + unit + " " + _suStock + " " + altUnit;

        return str;
    }

    /**
     * Zero stock returns "N/A". Integer division splits the rest, so 26 with subUnitValue 10 gives
     * us 2 and re 6. A subUnitValue of 0 with nonzero stock throws ArithmeticException.
     */
    public String getStockInString(int stock, String unit, String altUnit, int subUnitValue) {
        if (stock == 0) {
            return "N/A";
        }
        StringBuilder builder = new StringBuilder("");
        int us = stock / subUnitValue;
        int re = stock % subUnitValue;

        // The condition holds only when the value is exactly 0, so a zero part is dropped. Stock 6
        // of 10 thus gives " 6 ITEM" with a leading space.
        builder.append((us <= 0 && us >= 0) ? "" : us + " " + unit.toUpperCase());
        builder.append((re <= 0 && re >= 0) ? "" : " " + re + " " + altUnit.toUpperCase());

        return builder.toString();
    }

    /**
     * Static copy of the four-argument instance method, with the same "N/A", splitting and
     * upper-casing.
     */
    public static String getStrSock(int stock, String unit, String altUnit, int subUnitValue) {
        if (stock == 0) {
            return "N/A";
        }
        StringBuilder builder = new StringBuilder("");
        int us = stock / subUnitValue;
        int re = stock % subUnitValue;

        builder.append((us <= 0 && us >= 0) ? "" : us + " " + unit.toUpperCase());
        builder.append((re <= 0 && re >= 0) ? "" : " " + re + " " + altUnit.toUpperCase());

        return builder.toString();
    }
}
