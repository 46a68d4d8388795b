/*
 * Sends a ViewStub inflate callback to the matching binding field of the result activity. The
 * index given at construction selects whether the inflated view is bound as the QR card or as the
 * address and goods card, and the new binding is stored on the owner for later updates.
 */
package com.alsarex.brand.garromex.garvevio

import android.view.View
import android.view.ViewStub
import app.ui.binding.ItemCardBinding
import app.ui.binding.ScrollCardBinding

/**
 * Binds the inflated stub view back into the owning activity; owner must be a
 * GarveVioReceiveResultActivity or the cast throws.
 */
class ReceiveResultInflateListener(val index: Int, val owner: Any): ViewStub.OnInflateListener {

    companion object {
        /**
         * The two accepted index values are 0 and 1.
         */
        const val INDEX_INFLATE_QR_STUB = 0x000000
        const val INDEX_INFLATE_EXPRESS_STUB = 0x000001
    }

    override fun onInflate(stub: ViewStub, inflated: View) {
        when (index) {
            INDEX_INFLATE_QR_STUB -> {
                val activity = owner as GarveVioReceiveResultActivity
                activity.qrCodeBinding = ScrollCardBinding.bind(inflated)
            }
            INDEX_INFLATE_EXPRESS_STUB -> {
                val activity = owner as GarveVioReceiveResultActivity
                activity.addressBinding = ItemCardBinding.bind(inflated)
            }
            else -> {
                // Any other index fails only when a stub inflates, not when the listener is built.
                throw NullPointerException()
            }
        }
    }
}
