/*
 * Schema of the report database; it creates tables a and c when the database is first made.
 */
package app.report2

import android.database.sqlite.SQLiteDatabase
import app.storage.TableSchema

/** The report database: table "a" of SdkInfo and table "c" of AnnotatedRecord. */
class ReportTables : TableSchema {
    /**
     * The database file name, report.db, is returned through getTableName, as TableSchema uses it.
     */
    override fun getTableName(): String = "report.db"
    override fun getVersion(): Int = 1
    override fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS a (a1 TEXT, a2 TEXT, a4 TEXT, a5 TEXT, a6 INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS c (a2 TEXT, a3 INTEGER, a4 TEXT)")
    }
}
