/*
 * Constant holder extending BaseValues with a default value of zero.
 */
package app.report2;

public final class DefaultValues extends BaseValues {
    public static final int DEFAULT_VALUE = 0;
}
