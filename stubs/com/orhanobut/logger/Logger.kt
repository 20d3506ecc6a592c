// Stand-in for the Logger library (not served): writes to android.util.Log.
package com.orhanobut.logger

object Logger {
    fun d(message: String) = android.util.Log.d("Logger", message)
}
