/*
 * Marks a field as a stored column, read at runtime by SqliteDao to map fields to table columns.
 */
package app.storage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
    // Codes used by SqliteDao: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte[].
    int type();
}
