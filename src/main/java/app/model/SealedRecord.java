/*
 * Final empty class with no fields; it cannot be extended.
 */
package app.model;

public final class SealedRecord {
}
