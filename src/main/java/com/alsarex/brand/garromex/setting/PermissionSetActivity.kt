/*
 * Shows whether location, storage and camera permissions are granted, as three switches. onResume
 * re-reads all three each time the screen comes back, so changes made in the system settings
 * appear on return. Turning any switch on or off does not request a permission. It opens this
 * app's system details page through the one shared switchCallback. Below Android M every
 * permission counts as granted, because runtime permissions do not exist there.
 */
package com.alsarex.brand.garromex.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat

import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView
import com.alsarex.cn.brand_union.R

import app.ui.handler.PermissionSetFinishListener
import com.app.main.core.databinding.ActivityPermissionSetBinding

/**
 * 权限设置
 */
class PermissionSetActivity : BaseActivity<ActivityPermissionSetBinding>() {
    // 定位权限是否启用
    var locationGranted = false

    // 存储卡权限是否启用
    var storageGranted = false

    // 相机权限是否启用
    var cameraGranted = false

    override fun createBinding(): ActivityPermissionSetBinding {
        return ActivityPermissionSetBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Before API 23 permissions are granted at install time, so the short-circuit skips the
        // runtime check and reports true.
        locationGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        storageGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        cameraGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        // The switches are set only after all three flags are computed, so each one reflects the
        // check made on this resume.
        viewBinding.scsvPermissionLocation.status = locationGranted
        viewBinding.scsvPermissionAlbum.status = storageGranted
        viewBinding.scsvPermissionCamera.status = cameraGranted
    }

    override fun initData() {
    }

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.set_permission);
        viewBinding.titleBar.rightImage.setOnClickListener(PermissionSetFinishListener(this))
        // All three switches share one callback, so none of them can tell the handler which
        // permission was touched.
        viewBinding.scsvPermissionCamera.setCallBack(switchCallback)
        viewBinding.scsvPermissionLocation.setCallBack(switchCallback)
        viewBinding.scsvPermissionAlbum.setCallBack(switchCallback)
    }

    /**
     * Both branches do the same thing, because the app cannot grant or revoke a permission itself.
     * The user changes it in system settings and onResume picks up the result.
     */
    var switchCallback: SettingCommonSwitchView.Callback = object : SettingCommonSwitchView.Callback {
        override fun onSelected() {
            openAppSettings(this@PermissionSetActivity)
        }

        override fun onUnselected() {
            openAppSettings(this@PermissionSetActivity)
        }
    }

    companion object {
        // 打开本应用的系统设置详情页
        @JvmStatic
        fun openAppSettings(activity: PermissionSetActivity) {
            val mIntent = Intent()
            // NEW_TASK makes the settings page start in its own task rather than on this
            // activity's stack.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and it
            // needs a package: URI naming the app.
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The result has the form package:<this app's package name>, which selects this app's
            // details page.
            val uri = Uri.fromParts("package", activity.packageName, null)
            mIntent.data = uri

            activity.startActivity(mIntent)
        }
    }
}
