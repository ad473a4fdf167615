/*
 * Hosts the tools screen by placing a fragment from NewToolsFragment.obtain() in the activity's
 * content view on every creation.
 */
package com.tools.box

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.fragment.NewToolsFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, NewToolsFragment.obtain()).commit()
    }
}
