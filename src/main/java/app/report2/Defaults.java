/*
 * Holds a shared, mutable empty-string default in a static field.
 */
package app.report2;

public final class Defaults {
    public static String emptyString = "";
}
