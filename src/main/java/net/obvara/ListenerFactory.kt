/*
 * Gives every OkHttp call the same event listener instance it was built with.
 */
package net.obvara

import okhttp3.Call
import okhttp3.EventListener

class ListenerFactory(@JvmField val listener: EventListener) : EventListener.Factory {
  override fun create(call: Call): EventListener {
    return listener
  }
}
