/*
 * Holds unit-of-measure data and helpers. It has a static array of unit codes and a code-to-label
 * map that gstUQC builds on each call. getStockInString splits an integer stock count into whole
 * main units plus a remainder in a sub-unit. The helpers read no instance fields, so the instance
 * state plays no part in their results.
 */
package px.peasx.models.inv;

import java.util.HashMap;

public class UoM {

	long id = 0;
	String unit = "NOS";
	String unit2 = "NOS";
	int conversion = 0;
	int decimal = 0;

	/**
	 * Unit codes kept as a public static array in the listed order; every caller shares this one
	 * array instance, so writes to its entries are seen everywhere.
	 */
	public static String[] oumList = { "BAG", "BAL", "BDL", "BKL", "BOU", "BOX", "BTL", "BUN", "CAN", "CBM", "CCM",
			"CMS", "CTN", "DOZ", "DRM", "GGR", "GMS", "GRS", "GYD", "KGS", "KLR", "KME", "MLT", "MTR", "NOS", "PAC",
			"PCS", "PRS", "QTL", "ROL", "SET", "SQF", "SQM", "SQY", "TBS", "TGM", "THD", "TON", "TUB", "UGS", "UNT",
			"YDS", "OTH", "ML", "VAIL", "SYP", "SACH", "CAPS", "LTRS", "STRP", "PLTS", "PKTS", "JARS", "PORS", "CASE",
			"CUPS", "GLAS", "PEGS", "BAUL", "DAYS", "WEEK", "HOUR", "MNTH", "YEAR" };

	/**
	 * Builds a new map on every call, so a caller may change the result without affecting later
	 * calls. Each value is its key, a hyphen and a description, e.g. "KGS" maps to
	 * "KGS-KILOGRAMS".
	 */
	public static HashMap<String, String> gstUQC() {

		HashMap<String, String> map = new HashMap<String, String>();

		map.put("BAG", "BAG-BAGS");
		map.put("BAL", "BAL-BALE");
		map.put("BDL", "BDL-BUNDLES");
		map.put("BKL", "BKL-BUCKLES");
		map.put("BOU", "BOU-BILLIONS OF UNITS");
		map.put("BOX", "BOX-BOX");
		map.put("BTL", "BTL-BOTTLES");
		map.put("BUN", "BUN-BUNCHES");
		map.put("CAN", "CAN-CANS");
		map.put("CBM", "CBM-CUBIC METERS");
		map.put("CCM", "CCM-CUBIC CENTIMETERS");
		map.put("CMS", "CMS-CENTIMETERS");
		map.put("CTN", "CTN-CARTONS");
		map.put("DOZ", "DOZ-DOZENS");
		map.put("DRM", "DRM-DRUMS");
		map.put("GGK", "GGK-GREAT GROSS");
		map.put("GMS", "GMS-GRAMMES");
		map.put("GRS", "GRS-GROSS");
		map.put("GYD", "GYD-GROSS YARDS");
		map.put("KGS", "KGS-KILOGRAMS");
		map.put("KLR", "KLR-KILOLITRE");
		map.put("KME", "KME-KILOMETRE");
		map.put("LTR", "LTR-LITRES");
		map.put("MLT", "MLT-MILILITRE");
		map.put("MTR", "MTR-METERS");
		map.put("MTS", "MTS-METRIC TON");
		map.put("NOS", "NOS-NUMBERS");
		map.put("PAC", "PAC-PACKS");
		map.put("PCS", "PCS-PIECES");
		map.put("PRS", "PRS-PAIRS");
		map.put("ROL", "ROL-ROLLS");
		map.put("SET", "SET-SETS");
		map.put("SQF", "SQF-SQUARE FEET");
		map.put("SQM", "SQM-SQUARE METERS");
		map.put("SQY", "SQY-SQUARE YARDS");
		map.put("TBS", "TBS-TABLETS");
		map.put("TGM", "TGM-TEN GROSS");
		map.put("THD", "THD-THOUSANDS");
		map.put("TON", "TON-TONNES");
		map.put("TUB", "TUB-TUBES");
		map.put("UGS", "UGS-US GALLONS");
		map.put("UNT", "UNT-UNITS");
		map.put("YDS", "YDS-YARDS");
		map.put("OTH", "OTH-OTHERS");

		return map;
	}

	/**
	 * Divides stock by subUnitValue: the quotient counts whole units and the remainder counts
	 * sub-units. For stock 25, subUnitValue 10, unit "box" and altUnit "pcs" the result is "2 BOX
	 * 5 PCS"; for stock 5 it is " 5 PCS" with a leading space. Zero stock returns "N/A" before any
	 * division, otherwise subUnitValue must be non-zero or the division throws
	 * ArithmeticException.
	 */
	public String getStockInString(int stock, String unit, String altUnit, int subUnitValue) {

		if (stock == 0) {
			return "N/A";
		} else {
			StringBuilder builder = new StringBuilder("");

			int us = stock / subUnitValue;
			int re = stock % subUnitValue;

			// The two-sided test holds only for zero, so a zero count leaves its part out of the
			// text.
			builder.append((us <= 0 && us >= 0) ? "" : us + " " + unit.toUpperCase());
			builder.append((re <= 0 && re >= 0) ? "" : " " + re + " " + altUnit.toUpperCase());

			return builder.toString();
		}
	}

	/**
	 * Same splitting and formatting as the four-argument overload, including "N/A" for zero stock
	 * and the non-zero subUnitValue requirement.
	 */
	public String getStockInString(int stock, String unit, String altUnit, int subUnitValue, int scale) {

		if (stock == 0) {
			return "N/A";
		} else {
			StringBuilder builder = new StringBuilder("");

			int us = stock / subUnitValue;
			int re = stock % subUnitValue;

			builder.append((us <= 0 && us >= 0) ? "" : us + " " + unit.toUpperCase());
			builder.append((re <= 0 && re >= 0) ? "" : " " + re + " " + altUnit.toUpperCase());

			return builder.toString();
		}
	}

}
