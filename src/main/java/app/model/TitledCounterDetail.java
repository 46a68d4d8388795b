/*
 * Text with int start and end plus a label; no check orders start and end.
 */
package app.model;

public class TitledCounterDetail {
    public String text;
    public int start;
    public int end;
    public String label;
}
