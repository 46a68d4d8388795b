/*
 * Empty base class with no fields or behaviour of its own.
 */
package app.model;

public class BaseModel {
}
