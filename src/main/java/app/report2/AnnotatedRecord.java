/*
 * Maps a row of storage table "c" to fields: an encoded product, a long timestamp and an encoded
 * detail string.
 */
package app.report2;

import app.storage.Column;
import app.storage.Table;

import app.common.api.model.RecordExtra;

@Table(name = "c")
public class AnnotatedRecord {
    public RecordExtra extra;

    @Column(name = "a2", type = 6)
    public String encProduct;

    @Column(name = "a3", type = 5)
    public long timestamp;

    @Column(name = "a4", type = 6)
    public String encDetail;
}
