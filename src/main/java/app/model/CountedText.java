/*
 * Mutable holder pairing an int value with a text label.
 */
package app.model;

public class CountedText {
    public int value;
    public String label;
}
