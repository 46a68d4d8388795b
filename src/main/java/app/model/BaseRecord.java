/*
 * Empty class that carries no state and has no methods.
 */
package app.model;

public class BaseRecord {
}
