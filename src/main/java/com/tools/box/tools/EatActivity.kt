package com.tools.box.tools

import android.app.Activity

class EatActivity : Activity() {
    companion object {
        const val urlKey = "url"
    }
}
