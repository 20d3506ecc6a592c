/*
 * Gives a device identifier: the IMEI when it can be read and is not empty, otherwise
 * Settings.Secure.ANDROID_ID, otherwise an empty string.
 */
package com.telrimex.lecai03.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

object SystemUtil {
    /**
     * Without the phone-state permission getImei throws SecurityException, which runCatching turns
     * into the ANDROID_ID fallback.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String =
        runCatching { context.getSystemService(TelephonyManager::class.java)?.imei }.getOrNull()
            ?.ifEmpty { null }
            ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
