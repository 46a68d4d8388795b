/*
 * Subscribes to the share request and ignores its outcome: success is checked but triggers
 * nothing, and failures are dropped.
 */
package com.alsarex.brand.garromex.league

import com.alsarex.brand.garromex.entity.BaseResponse
import app.network.ResponseObserver

class  ShareResponseCallback() : ResponseObserver<Any?>() {
    override fun onSuccess(baseResponse: BaseResponse<Any?>?) {
        if (baseResponse != null && baseResponse.isSuccess()) {
        }
    }

    override fun onFailure(throwable: Throwable?) {

    }
}
