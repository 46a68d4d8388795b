/*
 * Base of a cell record: two flags fixed at construction and four mutable network fields that
 * copyFrom carries from one cell to another.
 */
package app.report2;

/** A cell seen by the phone; subclasses add their radio's identifiers. */
public abstract class CellInfo implements Cloneable {
    public final boolean flagA;
    public final boolean flagB;
    public int mcc = 0;
    public int mnc = 0;
    /**
     * Defaults to -113 until a reading sets it; copyFrom overwrites it along with mcc, mnc and
     * time.
     */
    public int signal = -113;
    public long time = 0;

    public CellInfo(boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public abstract CellInfo copy();

    /** Copies the fields every cell type has. */
    public final void copyFrom(CellInfo other) {
        // flagA and flagB are final and not copied, so the target keeps the flags it was
        // constructed with.
        mcc = other.mcc;
        mnc = other.mnc;
        signal = other.signal;
        time = other.time;
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + mcc + ", mnc=" + mnc + ", signal=" + signal + ", time=" + time + "}";
    }
}
