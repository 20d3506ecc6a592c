// Stand-in for ImmersionBar (served only as an AAR): transparent status bar, content behind it.
package com.gyf.immersionbar.ktx

import android.app.Activity
import android.view.View

@Suppress("DEPRECATION")
fun Activity.immersionBar() {
    window.statusBarColor = 0
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
