/*
 * Final empty class: it cannot be subclassed and holds no state.
 */
package app.model;

public final class SealedMarker {
}
