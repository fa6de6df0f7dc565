/*
 * Declares an empty public class CompMaps with no fields or methods.
 */
package Company.localdb;

public class CompMaps {
}
