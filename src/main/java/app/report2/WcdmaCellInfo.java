/*
 * WCDMA cell record on top of CellInfo, passing both constructor flags to the base. psc and uarfcn
 * start at 2147483647 (Integer.MAX_VALUE), lac and cid at 0. copy builds a new instance with the
 * same flags, copies the base fields through copyFrom, then these four; clone delegates to copy.
 */
package app.report2;

public final class WcdmaCellInfo extends CellInfo {
    public int lac = 0;
    public int cid = 0;
    public int psc = 2147483647;
    public int uarfcn = 2147483647;

    public WcdmaCellInfo(boolean crdmaFlagA, boolean crdmaFlagB) {
        super(crdmaFlagA, crdmaFlagB);
    }

    @Override
    public final CellInfo copy() {
        WcdmaCellInfo wcdmaCellInfo = new WcdmaCellInfo(flagA, flagB);
        wcdmaCellInfo.copyFrom(this);
        wcdmaCellInfo.lac = this.lac;
        wcdmaCellInfo.cid = this.cid;
        wcdmaCellInfo.psc = this.psc;
        wcdmaCellInfo.uarfcn = this.uarfcn;
        return wcdmaCellInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    @Override
    public final String toString() {
        return "AmapCellWcdma{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", uarfcn=" + this.uarfcn + "}" + super.toString();
    }
}
