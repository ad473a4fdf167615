/*
 * Colors the status bar of the given activity's window dark gray.
 */
package com.tools.box.utils

import android.app.Activity
import android.graphics.Color

object WindowStyler {
    fun style(activity: Activity) {
        activity.window.statusBarColor = Color.DKGRAY
    }
}
