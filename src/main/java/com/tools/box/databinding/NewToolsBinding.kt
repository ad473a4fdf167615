/*
 * Holds the eight tool buttons of the new_tools layout, each looked up by id once when the binding
 * is built, so the root view must already contain them all.
 */
package com.tools.box.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.tools.box.R

// View binding of res/layout/new_tools.xml, as the Android build would generate it.
class NewToolsBinding(val root: View) {
    private fun button(id: Int): Button = root.findViewById(id)
    val whatToEat = button(R.id.whatToEat)
    val screen = button(R.id.screen)
    val solarTerms = button(R.id.solarTerms)
    val extractAudio = button(R.id.extractAudio)
    val pictureColor = button(R.id.pictureColor)
    val magnifier = button(R.id.magnifier)
    val draw = button(R.id.draw)
    val vibration = button(R.id.vibration)

    companion object {
        // Inflates with no parent, so the layout's root view gets no parent layout params.
        fun inflate(inflater: LayoutInflater) = NewToolsBinding(inflater.inflate(R.layout.new_tools, null))
    }
}
