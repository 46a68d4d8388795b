/*
 * File-backed storage for report records, plus the configuration holders that tie storage to a
 * session. FileStorage writes each record as one file under a folder in filesDir and reads them
 * all back in file-name order. OfflineCache and FileSession both build on it, and FileSession
 * answers pending with everything the storage holds. The Signer, Crypto and Codec chain turns a
 * record's text into CRC-prefixed, Base64-encoded bytes.
 */
package app.report2

import android.content.Context
import java.io.File

/** Where a report session keeps the records it has not uploaded yet. */
interface Session {
    fun pending(): List<ByteArray>
}

/** Records as files in the app's own files directory, one folder per store. */
open class FileStorage @JvmOverloads constructor(context: Context, folder: String = "report") {
    @JvmField val dir = File(context.filesDir, folder)

    fun write(name: String, data: ByteArray) {
        // The folder is made on every write, so it need not exist beforehand; a record with an
        // existing name replaces the old file.
        dir.mkdirs()
        File(dir, name).writeBytes(data)
    }

    /**
     * Sorting is by name, so the order is lexical: a record named 10 comes before one named 9. A
     * missing or unreadable folder gives an empty list.
     */
    fun readAll(): List<ByteArray> = dir.listFiles()?.sortedBy { it.name }?.map { it.readBytes() } ?: emptyList()
}

/** The offline store: a FileStorage in the folder of its own key, holding its size settings. */
class OfflineCache(context: Context, @JvmField val debug: Boolean, @JvmField val peakBytes: Int, @JvmField val maxBytes: Int, key: String) :
    FileStorage(context, key)

/** A session over a storage, flushed at most once every intervalMs under keyName. */
class FileSession(context: Context, @JvmField val intervalMs: Int, @JvmField val keyName: String, @JvmField val storage: FileStorage) : Session {
    /**
     * Returns every stored record; nothing is removed here.
     */
    override fun pending(): List<ByteArray> = storage.readAll()
}

/** What ActivityUtils.configure and the callers set up for one kind of report. */
class SessionConfig {
    @JvmField var context: Context? = null
    @JvmField var type: String? = null
    @JvmField var maxBytes = 0
    @JvmField var version: String? = null
    @JvmField var intervalMs = 0
    @JvmField var keyName: String? = null
    @JvmField var strategy: Request? = null
    @JvmField var reporter: Codec? = null
    @JvmField var listener: Session? = null
}

/** The device description an upload carries, formatted into its template. */
class RequestConfig(@JvmField val context: Context, @JvmField val formatter: Formatter, @JvmField val crypto: Crypto,
                    @JvmField val template: String, vararg infos: String?) {
    @JvmField val infos: Array<out String?> = infos
}

class Request(@JvmField val config: RequestConfig)

/** The formatter a RequestConfig is built with. */
class Formatter

/** Turns records into bytes. */
class Serializer {
    fun serialize(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}

/** Serializes a record and adds a CRC32 of it in front, so a damaged record can be told apart. */
class Signer(@JvmField val serializer: Serializer) {
    fun sign(text: String): ByteArray {
        val body = serializer.serialize(text)
        val crc = java.util.zip.CRC32().apply { update(body) }.value
        // Eight bytes of CRC as a big-endian long come first, then the body. For example, a 5-byte
        // body gives a 13-byte record. Its first four bytes are always zero, because a CRC32 fits
        // in 32 bits.
        return java.nio.ByteBuffer.allocate(8 + body.size).putLong(crc).put(body).array()
    }
}

/** Encodes a signed record with Base64, as stored records are kept. */
class Crypto(@JvmField val signer: Signer) {
    fun encode(text: String): ByteArray = android.util.Base64.encode(signer.sign(text), android.util.Base64.NO_WRAP)
}

/** Builds the stored form of an event report: its compressed detail and its payload. */
class Codec(@JvmField val crypto: Crypto) {
    /**
     * A null detail becomes empty and a null payload becomes empty bytes, so the text is at least
     * a newline; the payload bytes are decoded as UTF-8 before signing.
     */
    fun encode(detail: String?, payload: ByteArray?): ByteArray =
        crypto.encode((detail ?: "") + "\n" + String(payload ?: ByteArray(0), Charsets.UTF_8))
}
