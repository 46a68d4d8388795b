/*
 * Title with min and max ints; nothing keeps min below max.
 */
package app.model;

public class TitledCounterRange {
    public String title;
    public int min;
    public int max;
}
