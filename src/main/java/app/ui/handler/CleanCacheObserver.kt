/*
 * Shows a cache-clean result as a toast: true picks one fixed message, false the other, and a
 * value that is not a Boolean makes the cast throw.
 */
package app.ui.handler

import com.alsarex.brand.garromex.setting.SettingActivity
import util.ToastUtils
import io.reactivex.functions.Consumer

class CleanCacheObserver<T>(private val activity: SettingActivity) :
    Consumer<T> {
    override fun accept(t: T) {
        val bool = t as Boolean
        if (bool) {
            ToastUtils.getInstance(activity).show("清理成功")
        } else {
            ToastUtils.getInstance(activity).show("清理失败")
        }
    }
}
