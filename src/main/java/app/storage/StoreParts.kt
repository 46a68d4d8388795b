/*
 * Storage helpers: a SQLiteOpenHelper driven by a TableSchema, logging, the byte layout of upload
 * records, and the holders from which configuration and statistics uploads are assembled. DbHelper
 * creates the schema's tables on first open and again on each upgrade. DeviceInfo writes this
 * device's id and package name as a record through StatUploader. UploadConfig collects the
 * context, limits and clients that a caller fills in field by field.
 */
package app.storage

import android.content.Context
import app.rx.IoThreadPool
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.report2.PhoneUtils
import app.report2.SqlTable
import app.report2.SystemUtils
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService

/** A database SqliteDao works on: its name (the table name), version and the tables it creates. */
interface TableSchema : SqlTable {
    fun getVersion(): Int
}

/** Opens the schema's database and creates its tables the first time. */
class DbHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int, private val schema: TableSchema) :
    SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase) = schema.createTable(db)
    /**
     * An upgrade runs createTable again without dropping anything. With ReportTables' CREATE TABLE
     * IF NOT EXISTS statements, existing tables and rows stay as they are and only missing tables
     * are added.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = schema.createTable(db)
}

object DbLog {
    @JvmStatic fun log(e: Throwable, module: String, method: String) {
        Log.e("storage", "$module.$method", e)
    }
}

object ErrorReporter {
    /** The app's shared IO pool. */
    @JvmStatic fun executor(): ExecutorService = IoThreadPool.executor
    @JvmStatic fun report(e: Throwable, module: String, method: String) {
        Log.e("storage", "$module.$method", e)
    }
}

/** The byte layout of an upload record: strings and lengths with a big-endian length prefix. */
object CodecUtils {
    @JvmStatic fun toBytes(text: String?): ByteArray = (text ?: "").toByteArray(Charsets.UTF_8)
    /**
     * Produces size bytes, most significant first. For example, length 300 with size 2 gives 1 and
     * 44, since 300 = 256 + 44. Higher bytes that do not fit are dropped.
     */
    @JvmStatic fun lengthPrefix(length: Int, size: Int): ByteArray = ByteArray(size) { i -> (length shr (8 * (size - 1 - i)) and 255).toByte() }
    @JvmStatic fun writeString(out: ByteArrayOutputStream, text: String?) {
        val bytes = toBytes(text)
        // The prefix is a single byte, so only the low 8 bits of the length are kept. A 300-byte
        // string gets the prefix 44, while all 300 bytes are still written.
        out.write(lengthPrefix(bytes.size, 1))
        out.write(bytes)
    }
}

/** Who fetches and reads the remote configuration; nothing sets one, so none is fetched. */
interface ConfigProvider {
    fun headers(): Map<String, String>
    fun fetchConfig(imei: String?, first: String?, second: String?, appKey: String?): String?
    fun parseConfig(context: Context, config: String): String?
}

object DeviceInfo {
    @JvmField var provider: Any? = null
    @JvmField var cachedConfig: String? = null
    @JvmStatic fun getImei(context: Context): String = PhoneUtils.getImei(context)
    @JvmStatic fun getAppKey(context: Context): String = context.packageName
    @JvmStatic fun getDeviceId(context: Context): String = SystemUtils.getDeviceId(context)
    /** Queues this device's description as a statistics record. */
    @JvmStatic fun report(context: Context) {
        // The record is the device id and package name joined by a bar, as UTF-8; an empty device
        // id still yields a record that starts with the bar.
        StatUploader.writeRecord(context, CodecUtils.toBytes(getDeviceId(context) + "|" + getAppKey(context)))
    }
}

class ParseRequest(@JvmField val body: ByteArray, @JvmField val headers: Map<String, String>?)

class ParseResult(@JvmField val data: ByteArray?)

/** Reads a configuration response; the body is the configuration. */
class ResponseParser {
    /**
     * Returns the request body unchanged; neither checked nor the headers affect the result.
     */
    @Throws(com.amap.api.services.a.bf::class)
    fun parse(request: ParseRequest, checked: Boolean): ParseResult = ParseResult(request.body)

    companion object {
        @JvmField var instance: ResponseParser? = null
    }
}

class DataEncoder
class JsonSerializer(@JvmField val encoder: DataEncoder)
class RetryPolicy(@JvmField val serializer: JsonSerializer)
class HttpTransport(@JvmField val context: Context, @JvmField val retryPolicy: RetryPolicy)
class StatUploadClient(@JvmField val transport: HttpTransport)
class RequestClient
/**
 * The size limits and name that a statistics store is built from, carried unchanged into
 * UpdatePolicy and from there into LocationTask.
 */
class StatConfig(@JvmField val context: Context, @JvmField val debug: Boolean, @JvmField val peakBytes: Int, @JvmField val maxBytes: Int, @JvmField val name: String)
class UpdatePolicy(@JvmField val retries: Int, @JvmField val tag: String?, @JvmField val config: StatConfig)
class LocationTask(@JvmField val context: Context, @JvmField val intervalMs: Int, @JvmField val key: String?, @JvmField val policy: UpdatePolicy)

/** What ActivityUtils.applyConfig and the callers set up for statistics uploads. */
class UploadConfig {
    /**
     * Every field starts as null or 0, and nothing here checks that a caller has filled them in
     * before use.
     */
    @JvmField var context: Context? = null
    @JvmField var type: String? = null
    @JvmField var maxBytes = 0
    @JvmField var tag: String? = null
    @JvmField var key: String? = null
    @JvmField var intervalMs = 0
    @JvmField var requestClient: RequestClient? = null
    @JvmField var uploader: StatUploadClient? = null
    @JvmField var locationTask: LocationTask? = null
}
