/*
 * Maps annotated Java objects to rows of an SQLite table and back through reflection. A class's
 * Table annotation names the table and says whether columns come from its superclass; each field's
 * Column annotation gives the column name and a type code. insert and update turn an object into
 * ContentValues, while queryList turns cursor rows into new instances through cursorToObject. All
 * three lock on the TableSchema given to the constructor and close the shared handle after use, so
 * the next call reopens it.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqliteDao {
    public static Map<Class<? extends TableSchema>, TableSchema> tableInfoCache = new HashMap();
    /**
     * Shared handle; reset to null after each close so getWritableDb and queryList know to reopen
     * it.
     */
    public SQLiteDatabase database;
    public DbHelper helper;
    /**
     * Also the lock for insert, update and queryList, so every DAO built with the same TableSchema
     * is serialized against the others.
     */
    public TableSchema dbConfig;

    /**
     * Builds ContentValues keyed by column name from each Column-annotated field. A field that
     * cannot be read is left out after printing the error, but a field whose Java type does not
     * fit its code (for example getShort on an int field, or a String cast on a byte[] field)
     * throws out of this method.
     */
    public final ContentValues toContentValues(Object obj, Table table) {
        ContentValues values = new ContentValues();
        for (Field field : getFields(obj.getClass(), table.includeSuper())) {
            field.setAccessible(true);
            // Fields without Column are skipped, so a class may hold fields that are never stored.
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            // The codes must match the ones in cursorToObject, or a value written as one type is
            // read back as another.
            switch (column.type()) {
                case 6: {
                    try {
                        String str = (String) field.get(obj);
                        values.put(column.name(), str);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 7: {
                    try {
                        byte[] blob = (byte[]) field.get(obj);
                        values.put(column.name(), blob);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1: {
                    try {
                        short i = field.getShort(obj);
                        values.put(column.name(), i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        int i = field.getInt(obj);
                        values.put(column.name(), i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    try {
                        float i = field.getFloat(obj);
                        values.put(column.name(), i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    try {
                        long i = field.getLong(obj);
                        values.put(column.name(), i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4: {
                    try {
                        double i = field.getDouble(obj);
                        values.put(column.name(), i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return values;
    }

    /**
     * Passes the schema's table name and version to DbHelper; if that throws, helper stays null
     * and later database access fails inside the callers' catch blocks.
     */
    public SqliteDao(Context context, TableSchema dbConfig) {
        try {
            this.helper = new DbHelper(context.getApplicationContext(), dbConfig.getTableName(), null, dbConfig.getVersion(), dbConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.dbConfig = dbConfig;
    }

    /**
     * Creates an instance through the class's no-argument constructor, even a private one, then
     * fills each Column field from the cursor's current row. Without such a constructor
     * NoSuchMethodException reaches the caller.
     */
    public final <T> T cursorToObject(Cursor cursor, Class<T> clazz, Table table) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Field[] fields = getFields(clazz, table.includeSuper());
        final Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T obj = constructor.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            switch (column.type()) {
                case 6: {
                    // Columns are looked up by name, so their order in the table does not matter.
                    String str = cursor.getString(cursor.getColumnIndex(column.name()));
                    field.set(obj, str);
                    break;
                }
                case 7: {
                    byte[] blob = cursor.getBlob(cursor.getColumnIndex(column.name()));
                    field.set(obj, blob);
                    break;
                }
                case 1: {
                    short i = cursor.getShort(cursor.getColumnIndex(column.name()));
                    field.set(obj, i);
                    break;
                }
                case 2: {
                    int i = cursor.getInt(cursor.getColumnIndex(column.name()));
                    field.set(obj, i);
                    break;
                }
                case 3: {
                    float i = cursor.getFloat(cursor.getColumnIndex(column.name()));
                    field.set(obj, i);
                    break;
                }
                case 5: {
                    long i = cursor.getLong(cursor.getColumnIndex(column.name()));
                    field.set(obj, i);
                    break;
                }
                case 4: {
                    double i = cursor.getDouble(cursor.getColumnIndex(column.name()));
                    field.set(obj, i);
                    break;
                }
                default:
                    break;
            }
        }
        return obj;
    }

    /**
     * Returns null when the class has no Table annotation; insert, update and queryList treat a
     * null or empty name as nothing to do.
     */
    public final <T> String getTableName(Table table) {
        if (table == null) {
            return null;
        }
        return table.name();
    }

    /**
     * With includeSuper true, only the direct superclass's declared fields are returned, not the
     * class's own. A null class gives null.
     */
    public final Field[] getFields(Class<?> clazz, boolean includeSuper) {
        if (clazz == null) {
            return null;
        }
        return includeSuper ? clazz.getSuperclass().getDeclaredFields() : clazz.getDeclaredFields();
    }

    /**
     * Reuses the open handle unless it is null or read-only; a read-only handle, such as one
     * opened by queryList, is closed and replaced by a writable one. On failure the error is
     * logged and the current, possibly null, handle is returned.
     */
    public final SQLiteDatabase getWritableDb() {
        try {
            if (database == null || database.isReadOnly()) {
                if (this.database != null) {
                    this.database.close();
                }
                this.database = helper.getWritableDatabase();
            }
            return database;
        } catch (Throwable e) {
           DbLog.log(e, "dbs", "gwd");
        }
        return database;
    }

    public final <T> Table getTableAnnotation(Class<T> clazz) {
        boolean isExist = clazz.isAnnotationPresent(Table.class);
        return isExist ? clazz.getAnnotation(Table.class) : null;
    }

    /**
     * Writes one row; returns quietly when no writable handle is available or the class has no
     * table name. Errors, including reflection errors from toContentValues, are logged, not
     * thrown.
     */
    public <T> void insert(T object) {
        synchronized (dbConfig) {
            database = getWritableDb();
            if (database == null) {
                return;
            }
            try {
                Table table = getTableAnnotation(object.getClass());
                String tableName = getTableName(table);
                if (!TextUtils.isEmpty(tableName)) {
                    ContentValues cv = toContentValues(object, table);
                    database.insert(tableName, null, cv);
                }
            } catch (Throwable e) {
                DbLog.log(e, "dbs", "itd");
            } finally {
                // Closing after every write means each insert reopens the database through
                // getWritableDb.
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
        }
    }

    /**
     * condition is a WHERE clause with no bound arguments and applies to every matching row;
     * SQLiteDatabase.update treats a null clause as all rows.
     */
    public <T> void update(String condition, Object object) {
        synchronized (dbConfig) {
            Table table = getTableAnnotation(object.getClass());
            String tableName = getTableName(table);
            if (TextUtils.isEmpty(tableName)) {
                return;
            }
            // Unlike in insert, this call is outside the try, so a reflection error here reaches
            // the caller.
            ContentValues cv = toContentValues(object, table);
            database = getWritableDb();
            if (database == null) {
                return;
            }
            try {
                database.update(tableName, cv, condition,null);
            } catch (Throwable e) {
                DbLog.log(e, "dbs", "udd");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
        }
    }

    /**
     * Returns the rows matching the WHERE clause as new instances of clazz, never null. isMarsDb
     * only chooses how errors are shown: DbLog when false, and stack traces or nothing when true.
     */
    public <T> List<T> queryList(String condition, Class<T> clazz, boolean isMarsDb) {
        synchronized (dbConfig) {
            List<T> list = new ArrayList();
            Cursor cursor = null;
            Table table = getTableAnnotation(clazz);
            String tableName = getTableName(table);
            // A readable handle is opened only when none is open; an existing handle, writable or
            // not, is reused as is.
            if (database == null) {
                if (database == null) {
                    try {
                        this.database = this.helper.getReadableDatabase();
                    } catch (Throwable th) {
                        if (!isMarsDb) {
                            DbLog.log(th, "dbs", "grd");
                        } else {
                            th.printStackTrace();
                        }
                    }
                }
                database = database;
            }
            // These returns come before the try, so the handle opened above is left as it is and
            // an empty list is returned; a null condition therefore gives no rows.
            if (database == null || TextUtils.isEmpty(tableName) || condition == null) {
                //noinspection ConstantConditions
                return list;
            }
            try {
                cursor =
                    database.query(tableName, null, condition, null, null, null, null);
                // Null cursor: the handle is closed and the empty list returned.
                if (cursor == null) {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (this.database != null) {
                            this.database.close();
                            this.database = null;
                        }
                    } catch (Throwable e) {
                        if (!isMarsDb) {
                            DbLog.log(e, "dbs", "sld");
                        }
                    }
                    return list;
                }
                // Each row becomes one object; if mapping a row throws, the catch below returns
                // the rows collected so far.
                while (cursor.moveToNext()) {
                    list.add(cursorToObject(cursor, clazz, table));
                }
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable th) {
                    if (!isMarsDb) {
                        DbLog.log(th, "dbs", "sld");
                    }
                }
                // Closing here forces the next read or write to reopen the database.
                try {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                } catch (Throwable th) {
                    if (!isMarsDb) {
                        DbLog.log(th, "dbs", "sld");
                    }
                }
                return list;
            } catch (Throwable th2) {
                try {
                    if (!isMarsDb) {
                        DbLog.log(th2, "dbs", "sld");
                    }
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th3) {
                        if (!isMarsDb) {
                            DbLog.log(th3, "dbs", "sld");
                        }
                    }
                    try {
                        if (database != null) {
                            database.close();
                            database = null;
                        }
                    } catch (Throwable th3) {
                        if (!isMarsDb) {
                            DbLog.log(th3, "dbs", "sld");
                        }
                    }
                    return list;
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th32) {
                        if (!isMarsDb) {
                            DbLog.log(th32, "dbs", "sld");
                        }
                    }
                    try {
                        if (database != null) {
                            database.close();
                            database = null;
                        }
                    } catch (Throwable th32) {
                        if (!isMarsDb) {
                            DbLog.log(th32, "dbs", "sld");
                        }
                    }
                }
            }
        }
    }
}
