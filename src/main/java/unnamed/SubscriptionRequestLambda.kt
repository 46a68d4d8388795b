package unnamed

import app.ui.handler.MediaUploadSubscriber
import kotlin.jvm.internal.Lambda

class SubscriptionRequestLambda(@JvmField val mode: Int, @JvmField val owner: Any?, @JvmField val context: Any?) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Both modes do the same thing: ask the upstream subscription for one more item, doing
        // nothing if none is attached yet.
        when (mode) {
            0 -> {
                var n = (owner as MediaUploadSubscriber).subscription ?: return
                n.request(1)
            }
            1 -> {
                var n = (owner as MediaUploadSubscriber).subscription ?: return
                n.request(1)
            }
            else -> throw NullPointerException()
        }
    }
}
