package app.common.api.model;

/** Extra data kept beside an AnnotatedRecord; it has no column, so SqliteDao never stores it. */
public class RecordExtra {
}
