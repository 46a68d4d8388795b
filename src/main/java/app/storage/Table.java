package app.storage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime by SqliteDao. A class without it, or with an empty name, is skipped by insert,
 * update and queryList.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /**
     * table name.
     *
     * @return name of table
     */
    String name();
    /**
     * whether use super class's fields as table's columns.
     *
     * <p>
     * default is false
     * </p>
     *
     * @return true if use super class's fields as table's columns
     */
    boolean includeSuper() default false;
}
