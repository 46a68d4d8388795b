/*
 * Mutable holder for a single public name string, default null.
 */
package app.model;

public class NamedValue {
    public String name;
}
