/*
 * Mutable holder pairing a text string with an int count.
 */
package app.model;

public class TextCountItem {
    public String text;
    public int count;
}
