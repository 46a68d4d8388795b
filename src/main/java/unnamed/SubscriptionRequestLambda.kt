package unnamed

import app.ui.handler.MediaUploadSubscriber
import kotlin.jvm.internal.Lambda

class SubscriptionRequestLambda(@JvmField val mode: Int, @JvmField val owner: Any?, @JvmField val context: Any?) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Mode 0 reports a finished upload (the subscriber asks for the next item or posts); mode 1
        // asks the upstream subscription for one more item, doing nothing if none is attached yet.
        when (mode) {
            0 -> {
                (owner as MediaUploadSubscriber).uploadFinished()
            }
            1 -> {
                var n = (owner as MediaUploadSubscriber).subscription ?: return
                n.request(1)
            }
            else -> throw NullPointerException()
        }
    }
}
