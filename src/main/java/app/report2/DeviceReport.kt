/*
 * Helper objects for the report code: trace-file reading, hashing, Base64 of stored text, random
 * bytes, and device, app and telephony queries. PhoneUtils and SystemUtils read from the Context
 * passed on each call. SdkUtils reads SdkInfo rows from table "a" of ReportTables through
 * SqliteDao and tests trace lines against each SDK's package list. Worker hands out the shared IO
 * pool for background work.
 */
package app.report2

import android.content.Context
import app.rx.IoThreadPool
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import app.storage.SqliteDao
import java.io.BufferedReader
import java.io.EOFException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ExecutorService

object Encodings {
    @JvmField val utf8: Charset = Charsets.UTF_8
}

/** Reads a trace file line by line; the end of the file is an EOFException, as the scan expects. */
class TraceReader(input: InputStream, charset: Charset) {
    private val reader = BufferedReader(InputStreamReader(input, charset))
    /**
     * readLine returns null at end of stream; turning that into EOFException lets a reading loop
     * end through the exception instead of a null check.
     */
    fun readLine(): String = reader.readLine() ?: throw EOFException()
    fun close() = reader.close()
}

/** Combines values into one hash, 31 * hash + value's hash, in the order they are added. */
class HashHelper {
    /**
     * Starts at 17. For example, add(null) then add(1) gives 31*17+0 = 527, then 31*527+1 = 16338.
     * The same values added in another order give a different hash.
     */
    @JvmField var hash = 17
    fun add(value: Any?) {
        hash = 31 * hash + (value?.hashCode() ?: 0)
    }
    /**
     * A null array adds nothing and returns null, while null elements count as 0.
     */
    fun addAll(values: Array<out Any?>?) = values?.forEach { add(it) }
}

/** The report's background thread and its error log. */
object Worker {
    /** The app's shared IO pool. */
    @JvmStatic fun executor(): ExecutorService = IoThreadPool.executor
    @JvmStatic fun logError(e: Throwable, module: String, method: String) {
        Log.e("report", "$module.$method", e)
    }
}

/** Stored values are kept Base64-encoded. */
object StringUtils {
    /**
     * Base64 of the UTF-8 bytes, without line breaks; decrypt reverses it, and both return null
     * for null.
     */
    @JvmStatic fun encrypt(text: String?): String? = text?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }
    @JvmStatic fun decrypt(text: String?): String? = text?.let { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
    @JvmStatic fun toText(data: ByteArray?): String? = data?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    @JvmStatic fun wrap(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}

object RandomUtils {
    private val random = SecureRandom()
    /**
     * Fills count bytes from one shared SecureRandom; a negative count throws from the ByteArray
     * constructor.
     */
    @JvmStatic fun randomBytes(count: Int): ByteArray = ByteArray(count).also { random.nextBytes(it) }
}

/** What the phone says about its network and itself; empty or -1 where it won't say. */
object PhoneUtils {
    @JvmField val fallbackLocale: String = Locale.CHINA.toString()
    /**
     * Null when the service is unavailable, which turns every query below into its empty or -1
     * answer.
     */
    private fun phone(context: Context) = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    @JvmStatic fun getMccMnc(context: Context): String = phone(context)?.networkOperator ?: ""
    @JvmStatic fun getImei(context: Context): String = ""
    @JvmStatic fun getSimState(context: Context): String = (phone(context)?.simState ?: -1).toString()
    /**
     * Reading dataNetworkType needs phone-state permission; without it, the SecurityException is
     * caught and -1 is returned.
     */
    @JvmStatic fun getNetworkType(context: Context): Int = try { phone(context)?.dataNetworkType ?: -1 } catch (e: SecurityException) { -1 }
    @JvmStatic fun getOperatorName(context: Context): String = phone(context)?.networkOperatorName ?: ""
    @JvmStatic fun getCarrierType(context: Context): Int = phone(context)?.phoneType ?: -1
    @JvmStatic fun getOsInfo(context: Context): String = "android " + android.os.Build.VERSION.RELEASE
    /**
     * The first entry of the configuration's locale list, so only the primary locale is returned.
     */
    @JvmStatic fun getLocale(context: Context): String = context.resources.configuration.locales[0].toString()
}

object SystemUtils {
    /**
     * Settings.Secure.getString returns null when the setting is absent, and the elvis operator
     * turns that into an empty string.
     */
    @JvmStatic fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    @JvmStatic fun getPackageVersion(context: Context): String = context.packageName
    @JvmStatic fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
    @JvmStatic fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    /** Makes sure the report folder exists before a report is written. */
    @JvmStatic fun prepare(context: Context) {
        // Creates report and any missing parent folders; calling this again once the folder exists
        // changes nothing.
        java.io.File(context.filesDir, "report").mkdirs()
    }
}

/** The SDKs whose ANRs are reported: table "a", read through SqliteDao. */
object SdkUtils {
    /**
     * A new SqliteDao over ReportTables is built on every call, with the empty string and false as
     * its query arguments.
     */
    @JvmStatic fun loadSdks(context: Context): List<SdkInfo> =
        SqliteDao(context, ReportTables()).queryList("", SdkInfo::class.java, false)
    /** True when the trace line names a class in one of the SDK's packages. */
    @JvmStatic fun matchesSdk(packages: Array<String>?, line: String?): Boolean =
        line != null && packages != null && packages.any { it.isNotEmpty() && line.contains(it) }
}
