/*
 * Mutable holder of a title with count and total ints; nothing relates them.
 */
package app.model;

public class TitledCounter {
    public String title;
    public int count;
    public int total;
}
