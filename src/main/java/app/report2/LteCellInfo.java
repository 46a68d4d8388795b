/*
 * LTE cell record on top of CellInfo; the constructor always passes true as the second base flag.
 * lac and cid start at 0, while pci, earfcn and timingAdvance start at Integer.MAX_VALUE. copy
 * builds a new instance from flagA, copies the base fields through copyFrom, then these five;
 * clone delegates to copy.
 */
package app.report2;

public final class LteCellInfo extends CellInfo {
    public int lac = 0;
    public int cid = 0;
    public int pci = Integer.MAX_VALUE;
    public int earfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public LteCellInfo(boolean flagA) {
        super(flagA, true);
    }

    @Override
    public final CellInfo copy() {
        LteCellInfo ciLte = new LteCellInfo(this.flagA);
        ciLte.copyFrom(this);
        ciLte.lac = this.lac;
        ciLte.cid = this.cid;
        ciLte.pci = this.pci;
        ciLte.earfcn = this.earfcn;
        ciLte.timingAdvance = this.timingAdvance;
        return ciLte;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    @Override
    public final String toString() {
        return "AmapCellLte{lac=" + this.lac + ", cid=" + this.cid + ", pci=" + this.pci + ", earfcn=" + this.earfcn + ", timingAdvance=" + this.timingAdvance + "}" + super.toString();
    }
}
