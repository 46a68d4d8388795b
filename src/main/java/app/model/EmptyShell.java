/*
 * Empty class with no state, no methods and no constructor logic.
 */
package app.model;

public class EmptyShell {
}
