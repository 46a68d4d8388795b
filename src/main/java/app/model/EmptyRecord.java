/*
 * Empty class that has no fields and defines no behaviour.
 */
package app.model;

public class EmptyRecord {
}
