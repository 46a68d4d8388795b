/*
 * Contract for a table that creates itself in a database and reports its name.
 */
package app.report2;

import android.database.sqlite.SQLiteDatabase;

public interface SqlTable {
    void createTable(SQLiteDatabase db);

    String getTableName();
}
