@file:JvmName("a")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package h0.c0

import okio.Buffer
import okio.Options
import okio.Segment
import java.io.EOFException

@JvmField
val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

/**
 * Returns the index of the option in [options] that this buffer starts with, or -1 if none does.
 * If the buffer runs out before the trie does, returns -2 when [selectTruncated] is set.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer can only be a truncated prefix, so it reports -2 when asked and otherwise no
  // match.
  val head = this.head ?: return if (selectTruncated) -2 else -1

  var s: ByteArray? = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie
  var current: Segment? = head
  var result = -1
  var node = 0

  scan@ while (true) {
    // Each trie node starts with its option count (negative for a scan run of that many bytes) and
    // then the option index it completes, or -1.
    val nodeOptions = trie[node++]
    val c = trie[node++]
    if (c != -1) {
      result = c
    }

    // The buffer was fully consumed at a node boundary; the best option matched so far is the
    // answer.
    if (current == null) break

    if (nodeOptions < 0) {
      // Scan: every byte of the run must match the trie in order.
      val scanLimit = node - nodeOptions
      while (true) {
        val b = s!![pos++].toInt() and 0xff
        if (b != trie[node++]) return result
        val scanComplete = node == scanLimit
        if (pos == limit) {
          // Segments form a circular list, so reaching head again means every byte has been read.
          current = current!!.next!!
          pos = current.pos
          s = current.data
          limit = current.limit
          if (current == head) {
            // The buffer ran out; if the run is not complete the buffer is only a prefix.
            if (!scanComplete) break@scan
            current = null
          }
        }
        if (scanComplete) {
          // A non-negative step is a final option index; a negative one is the negated offset of
          // the next node.
          val nextStep = trie[node]
          if (nextStep >= 0) return nextStep
          node = -nextStep
          continue@scan
        }
      }
    } else {
      // Select: the next byte picks one of the child nodes.
      val b = s!![pos++].toInt() and 0xff
      val endIndex = node + nodeOptions
      while (node != endIndex) {
        if (b == trie[node]) {
          // Child steps sit nodeOptions slots after the child bytes, in the same order.
          val nextStep = trie[node + nodeOptions]
          if (pos == limit) {
            // This segment is exhausted; move on to the next one.
            current = current!!.next
            pos = current!!.pos
            s = current.data
            limit = current.limit
            if (current == head) {
              current = null
            }
          }
          if (nextStep >= 0) return nextStep
          node = -nextStep
          continue@scan
        }
        node++
      }
      return result // No matching option.
    }
  }

  // Reached only when the bytes ran out in the middle of a scan run, so no full option matched
  // here.
  return if (selectTruncated) -2 else result
}

/**
 * Returns true if the range within this buffer starting at `segmentPos` in `segment` is
 * equal to `bytes[bytesOffset..bytesLimit)`.
 */
fun rangeEquals(
  segment: Segment,
  segmentPos: Int,
  bytes: ByteArray,
  bytesOffset: Int,
  bytesLimit: Int
): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  var i = bytesOffset
  while (i < bytesLimit) {
    // The caller guarantees enough bytes remain, so next is never null when a segment ends early.
    if (segmentPos == segmentLimit) {
      segment = segment.next!!
      data = segment.data
      segmentPos = segment.pos
      segmentLimit = segment.limit
    }

    if (data[segmentPos] != bytes[i]) return false
    segmentPos++
    i++
  }

  return true
}

/**
 * Reads a UTF-8 encoded line of text from this buffer and discards its line terminator.
 * [newlineIndex] specifies the location of the line's trailing newline character.
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newlineIndex: Long): String = when {
  // A preceding '\r' turns the terminator into "\r\n"; index 0 cannot have one before it.
  newlineIndex > 0 && this[newlineIndex - 1] == '\r'.code.toByte() -> {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = readUtf8(newlineIndex - 1L)
    skip(2L)
    result
  }
  else -> {
    // Read everything until '\n', then skip the '\n'.
    val result = readUtf8(newlineIndex)
    skip(1L)
    result
  }
}
