/*
 * Reports whether the app may post notifications. On API 24 and above it asks
 * NotificationManagerCompat; below that it calls AppOpsManager.checkOpNoThrow by reflection. The
 * object holds no state.
 */
package app.tracking

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationHelper {

/**
 * 检查通知权限是否已授予
 */
@JvmStatic
fun isNotificationEnabled(context: Context): Boolean {
    val manager = NotificationManagerCompat.from(context)
    val deviceVersion = Build.VERSION.SDK_INT
    var isEnabled = false

    // N is API 24.
    if (deviceVersion >= Build.VERSION_CODES.N) {
        // Android 7.0+ 使用官方 API
        isEnabled = manager.areNotificationsEnabled()
    } else {
        // 低版本使用反射读取 AppOps 状态
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        val appOpsClass: Class<*>

        try {
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
            )
            val opPostNotificationValue =
                appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = opPostNotificationValue.get(Integer::class.java) as Int
            // Only mode 0, AppOpsManager.MODE_ALLOWED, counts as enabled. A null appOps makes
            // invoke throw, which lands in the catch.
            isEnabled = (checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int) == 0
        } catch (e: Exception) {
            isEnabled = true // 解析异常，默认认为有权限
        }
    }

    return isEnabled
}
}
