package com.taltato.schedule.logic.util.other

import android.content.pm.ApplicationInfo
import android.os.Build
import com.taltato.schedule.application.MyApplication

/**
 * What this device's Android version allows the app to draw, and the build the app runs as.
 */
object AppVersion {
    /** Blur through RenderEffect needs Android 12 */
    val CAN_HAZE_BLUR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Motion blur runs as a RuntimeShader, which needs Android 13 */
    val CAN_MOTION_BLUR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Dynamic (wallpaper) colours come with Android 12 */
    val CAN_DYNAMIC_COLOR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Predictive back gestures are offered from Android 14 */
    val CAN_PREDICTIVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /** The version the app was built as (the manifest's versionName) */
    val versionName: String by lazy {
        MyApplication.context.packageManager.getPackageInfo(MyApplication.context.packageName, 0).versionName ?: ""
    }

    /** Which split of the release files fits this device */
    enum class SplitType { ARM64, COMMON }

    val splitType = if (Build.SUPPORTED_ABIS.firstOrNull() == "arm64-v8a") SplitType.ARM64 else SplitType.COMMON

    /**
     * A release build: a debuggable one is not the environment users run.
     */
    fun isNormalEnv(): Boolean =
        (MyApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
}
