/*
 * Empty class with no fields, usable only as a type.
 */
package app.model;

public class EmptyEntity {
}
