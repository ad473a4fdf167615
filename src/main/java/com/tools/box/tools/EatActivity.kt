/*
 * Shows the page whose URL arrives in the launching intent, in a full-screen WebView with
 * JavaScript on.
 */
package com.tools.box.tools

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class EatActivity : Activity() {
    companion object {
        const val urlKey = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        page.settings.javaScriptEnabled = true
        // The extra is required, because the !! throws when it is missing and the activity fails
        // to start.
        page.loadUrl(intent.getStringExtra(urlKey)!!)
        setContentView(page)
    }
}
