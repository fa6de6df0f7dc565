/*
 * Declares a public class in this package that has no members.
 */
package px.peasx.v20.pos.entr.utils;

public class POS_Marge {
}
