/*
 * Mutable holder pairing a name with an int count, default 0.
 */
package app.model;

public class LabeledCount {
    public String name;
    public int count;
}
