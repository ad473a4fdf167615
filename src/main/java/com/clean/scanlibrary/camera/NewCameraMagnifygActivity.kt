/*
 * Launches this activity for a result; the caller gets the outcome back under the given request
 * code.
 */
package com.clean.scanlibrary.camera

import android.app.Activity
import android.content.Intent

class NewCameraMagnifygActivity : Activity() {
    companion object {
        fun start(activity: Activity, requestCode: Int) =
            activity.startActivityForResult(Intent(activity, NewCameraMagnifygActivity::class.java), requestCode)
    }
}
