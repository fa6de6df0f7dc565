/*
 * Declares an empty class with no fields, methods or constructors.
 */
package preference.models;

public class PreferenceObserve {
}
