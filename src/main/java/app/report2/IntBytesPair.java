/*
 * Pairs an int code with a byte array, stored without copying.
 */
package app.report2;

public final class IntBytesPair {
    public int code;
    public byte[] data;

    public IntBytesPair(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
