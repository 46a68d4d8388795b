/*
 * Mutable holder for a single public label string, default null.
 */
package app.model;

public class NamedLabel {
    public String label;
}
