/*
 * Mutable holder for two strings, first and second, both null by default.
 */
package app.model;

public class TextPair {
    public String first;
    public String second;
}
