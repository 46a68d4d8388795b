
/*
 * Gathers small static helpers that build strings, fill JSON objects and maps, start activities,
 * save preferences, log errors and reach analytics and network singletons. Each method does one
 * short step and returns the built value or the singleton it reached, so callers can keep chaining
 * on the result. Several helpers take a StringBuilder the caller has already started, append to
 * it, and then log, show or return its text. The null-guarded helpers throw IllegalStateException,
 * with the given expression followed by " must not be null" as the message.
 */
package app.utils.sdk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.rx.IoToMainTransformer
import app.tracking.ClickTracker
import ui.ActivityManager
import app.user.UserStore
import util.ToastUtils
import cn.jpush.android.helper.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * The app's shared helpers for analytics, requests, logging and small conversions.
 */
object AppHelpers {

/**
 * Throws before any builder is made when view is null, using a message built from expression. A
 * null text is appended as the four characters "null".
 */
@JvmStatic
fun checkViewAndBuilderOf(view: TextView?, expression: String?, text: String?): StringBuilder {
    checkNotNull(view) { "$expression must not be null" }
    return StringBuilder().append(text)
}

@JvmStatic
fun builderOf(value: String?): StringBuilder = StringBuilder().append(value)

/**
 * Ints and nulls go through StringBuilder.append, so ("page ", 3, null) gives "page 3null".
 */
@JvmStatic
fun concatWithInt(value: String?, second: Int, third: String?): StringBuilder = StringBuilder().append(value).append(second).append(third)

@JvmStatic
fun concatWithIntPair(value: String?, second: Int, third: String?, fourth: Int, fifth: String?): StringBuilder = StringBuilder().append(value).append(second).append(third).append(fourth).append(fifth)

@JvmStatic
fun concatWithLong(value: String?, second: Long, third: String?): StringBuilder = StringBuilder().append(value).append(second).append(third)

@JvmStatic
fun concatTwo(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

@JvmStatic
fun concatThree(first: String?, second: String?, third: String?): StringBuilder = StringBuilder().append(first).append(second).append(third)

/**
 * Any list already under key is replaced and lost, but a LinkedHashMap keeps the key at its first
 * insertion position. The caller fills the returned list, which is the same one now held in the
 * map.
 */
@JvmStatic
fun <K, V> putNewList(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

/**
 * Writes the business property and the tracker's upper activity name into json, then returns the
 * shared analytics instance so the caller can send the event with json afterwards.
 */
@Throws(JSONException::class)
@JvmStatic
fun putSensorsProps(json: JSONObject, businessKey: String?, businessValue: String?, tracker: ClickTracker, pageKey: String?): SensorsDataAPI {
    json.put(businessKey, businessValue)
    json.put(pageKey, tracker.getUpperActivityName())
    return SensorsDataAPI.sharedInstance()
}

@JvmStatic
fun <K, V> putNewListInMap(map: MutableMap<K, ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

// Stores the given map under the key and hands back a fresh empty one
@JvmStatic
fun putAndReturnEmptyMap(map: MutableMap<String?, Any?>, key: String?, value: HashMap<Any?, Any?>?): HashMap<Any?, Any?> {
    map[key] = value
    return HashMap()
}

/**
 * With Android's org.json, putting a null value removes the key, so newJsonPair("a", null) gives
 * an empty object.
 */
@JvmStatic
fun newJsonPair(key: String?, value: String?): JSONObject {
    val json = JSONObject()
    json.put(key, value)
    return json
}

@JvmStatic
fun newJsonQuad(firstKey: String?, firstValue: String?, secondKey: String?, secondValue: String?): JSONObject {
    val json = JSONObject()
    json.put(firstKey, firstValue)
    json.put(secondKey, secondValue)
    return json
}

@JvmStatic
fun startActivityOf(context: Context, target: Class<*>) = context.startActivity(Intent(context, target))

/**
 * The extra is stored as a String, so the target activity reads it with getStringExtra under the
 * same key.
 */
@JvmStatic
fun startActivityWithExtra(context: Context, target: Class<*>, key: String?, value: String?) {
    val intent = Intent(context, target)
    intent.putExtra(key, value)
    context.startActivity(intent)
}

/**
 * apply() updates the in-memory preferences at once and returns without waiting for the disk
 * write.
 */
@JvmStatic
fun saveString(preferences: SharedPreferences, key: String?, value: String?) = preferences.edit().putString(key, value).apply()

/**
 * The error message is appended after whatever prefix the caller already put in builder. A null
 * message adds "null".
 */
@JvmStatic
fun logJiguangError(error: Exception, builder: StringBuilder, tag: String?) {
    builder.append(error.message)
    Logger.e(tag, builder.toString())
}

@JvmStatic
fun logDebug(prefix: String?, message: String?, tag: String?) = Logger.d(tag, prefix + message)

/**
 * value is only null-checked and the key is written into json, but the event is sent with
 * properties. The change to json shows in the event only if json is properties or is nested inside
 * it.
 */
@JvmStatic
fun trackEvent(value: String?, expression: String?, json: JSONObject, key: String?, propertyValue: String?, eventName: String?, properties: JSONObject?) {
    checkNotNull(value) { "$expression must not be null" }
    json.put(key, propertyValue)
    SensorsDataAPI.sharedInstance().track(eventName, properties)
}

/**
 * compose returns a new Observable and leaves the original unchanged, so callers must subscribe to
 * the returned stream.
 */
@JvmStatic
fun <T> applyTransformer(observable: Observable<T>): Observable<T> = observable.compose(IoToMainTransformer())

@JvmStatic
fun logJiguangThrowable(prefix: String?, error: Throwable?, tag: String?) = Logger.e(tag, prefix + error)

@JvmStatic
fun logBdThrowable(prefix: String?, error: Throwable?, tag: String?) = Logger.e(tag, prefix + error)

@JvmStatic
fun logWarn(prefix: String?, error: Throwable?, tag: String?) = Logger.w(tag, prefix + error)

@JvmStatic
fun appendIntAndLogDebug(builder: StringBuilder, value: Int, tag: String?) {
    builder.append(value)
    Logger.d(tag, builder.toString())
}

@JvmStatic
fun appendIntPair(builder: StringBuilder, first: Int, middle: String?, second: Int, suffix: String?) {
    builder.append(first)
    builder.append(middle)
    builder.append(second)
    builder.append(suffix)
}

@JvmStatic
fun appendWithChar(builder: StringBuilder, prefix: String?, separator: Char, suffix: String?) {
    builder.append(prefix)
    builder.append(separator)
    builder.append(suffix)
}

/**
 * Maps value from a frame starting at origin into one starting at offset. For example, value 10,
 * origin 2, scale 0.5 and offset 1 give (10 - 2) * 0.5 + 1 = 5.
 */
@JvmStatic
fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

@JvmStatic
fun appendAndSetText(builder: StringBuilder, suffix: String?, view: TextView) {
    builder.append(suffix)
    view.text = builder.toString()
}

/**
 * A negative delta converts to a large UInt and the sum wraps around, which acts as subtraction.
 * For example, 5u with delta -1 adds 4294967295u and gives 4u.
 */
@JvmStatic
fun addToUInt(value: UInt, delta: Int): UInt = value + delta.toUInt()

@JvmStatic
fun appendAndShow(builder: StringBuilder, suffix: String?, toast: ToastUtils) {
    builder.append(suffix)
    toast.show(builder.toString())
}

// The offset is relative to the stack size, so callers pass a negative one
@JvmStatic
fun stackElementFromEnd(stack: Stack<*>, offset: Int): Any = stack[stack.size + offset]!!

@JvmStatic
fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * The element is read before function runs, so an index outside the array throws and function is
 * never called. The UInt, Char, ULong and UShort variants below work the same way.
 */
@JvmStatic
fun invokeOnUByte(bytes: UByteArray, index: Int, function: (UByte) -> Any?): Any? = function(bytes[index])

@JvmStatic
fun logJiguangThrowableMessage(error: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(error.message)
    Logger.e(tag, builder.toString())
}

@JvmStatic
fun invokeOnUInt(ints: UIntArray, index: Int, function: (UInt) -> Any?): Any? = function(ints[index])

@JvmStatic
fun invokeOnChar(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? = function(sequence[index])

@JvmStatic
fun invokeOnULong(longs: ULongArray, index: Int, function: (ULong) -> Any?): Any? = function(longs[index])

@JvmStatic
fun logBdThrowableMessage(error: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(error.message)
    Logger.e(tag, builder.toString())
}

@JvmStatic
fun invokeOnUShort(shorts: UShortArray, index: Int, function: (UShort) -> Any?): Any? = function(shorts[index])

@JvmStatic
fun logWarnMessage(error: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(error.message)
    Logger.w(tag, builder.toString())
}

/**
 * Returns the field's current text as a String, which is empty when nothing has been typed.
 */
@JvmStatic
fun getEditTextValue(text: EditText?, expression: String?): String {
    checkNotNull(text) { "$expression must not be null" }
    return text.text.toString()
}

@JvmStatic
fun logWarnDetailedMessage(error: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(error.message)
    Logger.ww(tag, builder.toString())
}

/**
 * If RecyclerView has no such method, getDeclaredMethod throws NoSuchMethodException and nothing
 * is appended.
 */
@JvmStatic
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    // exceptionLabel() is not public, so it is reached by reflection
    val method = RecyclerView::class.java.getDeclaredMethod("exceptionLabel")
    // Without this, invoking the non-public method throws IllegalAccessException.
    method.isAccessible = true
    // append takes the returned Object, so a null label is written as "null".
    builder.append(method.invoke(view))
    return builder.toString()
}

/**
 * Returns the login state of the UserStore singleton, and throws IllegalStateException when that
 * singleton is null.
 */
@JvmStatic
fun isSettingEnabled(expression: String?): Boolean {
    val store = checkNotNull(UserStore.getInstance()) { "$expression must not be null" }
    return store.isLoggedIn()
}

@JvmStatic
fun concatStringInt(value: String?, second: Int): String = value + second

/**
 * Trims before replacing, so spaces left behind by the replacement still count. "  ab " with
 * target "ab" and replacement "" becomes "", giving true, while " a b " with target "a" becomes "
 * b", giving false.
 */
@JvmStatic
fun isBlankAfterReplace(value: String, target: String, replacement: String): Boolean = TextUtils.isEmpty(value.trim().replace(target, replacement))

@JvmStatic
fun concatStringIntString(value: String?, second: Int, third: String?): String = value + second + third

// The offset is subtracted from the list size, so 1 gives the last element
@JvmStatic
fun listElementFromEnd(list: List<*>, offset: Int): Any? = list[list.size - offset]

@JvmStatic
fun concatStringIntPair(value: String?, second: Int, third: String?, fourth: Int): String = value + second + third + fourth

/**
 * The value is stored before the service is created. The result comes back untyped, so callers
 * cast it to the interface they passed as service.
 */
@JvmStatic
fun putAndResolve(map: MutableMap<String?, Any?>, key: String?, value: Int?, service: Class<*>): Any? {
    map[key] = value
    return ApiClient.getInstance().createService(service)
}

/**
 * Adds one property to json and returns the ActivityManager singleton, throwing
 * IllegalStateException with the expression message when it is null.
 */
@JvmStatic
fun putAndGetSession(json: JSONObject, key: String?, value: String?, expression: String?): ActivityManager {
    json.put(key, value)
    return checkNotNull(ActivityManager.getInstance()) { "$expression must not be null" }
}

@JvmStatic
fun putAndResolveString(map: MutableMap<String?, Any?>, key: String?, value: String?, service: Class<*>): Any? {
    map[key] = value
    return ApiClient.getInstance().createService(service)
}

@JvmStatic
fun concatLong(value: String?, second: Long): String = value + second

@JvmStatic
fun concatUri(value: String?, second: Uri?): String = value + second

@JvmStatic
fun concatFragment(value: String?, second: Fragment?, third: String?): String = value + second + third

@JvmStatic
fun concatFile(value: String?, second: File?): String = value + second

@JvmStatic
fun concatStrings(value: String?, second: String?): String = value + second

@JvmStatic
fun concatStringsThree(value: String?, second: String?, third: String?): String = value + second + third

@JvmStatic
fun appendIntCharToString(builder: StringBuilder, value: Int, second: Char): String {
    builder.append(value)
    builder.append(second)
    return builder.toString()
}

@JvmStatic
fun appendIntStringToString(builder: StringBuilder, value: Int, second: String?): String {
    builder.append(value)
    builder.append(second)
    return builder.toString()
}

@JvmStatic
fun appendTwoToString(builder: StringBuilder, value: String?, second: String?): String {
    builder.append(value)
    builder.append(second)
    return builder.toString()
}

@JvmStatic
fun appendThreeToString(builder: StringBuilder, value: String?, second: String?, third: String?): String {
    builder.append(value)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

@JvmStatic
fun putTwoAndGetSession(json: JSONObject, keyOne: String?, valueOne: String?, keyTwo: String?, valueTwo: String?): ActivityManager {
    json.put(keyOne, valueOne)
    json.put(keyTwo, valueTwo)
    return ActivityManager.getInstance()
}

/**
 * positionDescription gives the parser's current position as text, and suffix follows it in the
 * returned string.
 */
@JvmStatic
fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String?): String {
    builder.append(parser.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

@JvmStatic
@JvmOverloads
fun newBuilderAfterViewCheck(view: TextView?, expression: String?, prefix: String = ""): StringBuilder {
    checkNotNull(view) { "$expression must not be null" }
    return StringBuilder(prefix)
}
}
