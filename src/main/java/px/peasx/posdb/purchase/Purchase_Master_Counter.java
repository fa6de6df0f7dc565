/*
 * Declares an empty class with no fields or methods.
 */
package px.peasx.posdb.purchase;

public class Purchase_Master_Counter {
}
