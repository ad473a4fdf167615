/*
 * Inflates a tools screen whose buttons each start a separate tool activity or, for vibration,
 * open a dialog in place. The view binding exists only between onCreateView and onDestroyView, and
 * click listeners are attached in onViewCreated once the binding is set. Two entries reuse
 * EatActivity and differ only in the bundled asset page passed as an extra. The companion hands
 * out one shared fragment instance through obtain.
 */
package com.tools.box.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.box.R
import com.tools.box.databinding.NewToolsBinding
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.EatActivity
import com.tools.box.tools.ExtractAudioActivity
import com.tools.box.tools.PictureColorActivity
import com.tools.box.tools.ScreenActivity
import com.tools.box.utils.WindowStyler

class NewToolsFragment : Fragment() {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: NewToolsBinding? = null

    companion object {
        /**
         * Shared by every obtain() caller; it is created lazily and never reset here.
         */
        private var instance: NewToolsFragment? = null

        // Returns the shared fragment, creating it on first use.
        fun obtain(): NewToolsFragment {
            if (instance == null) {
                instance = NewToolsFragment()
            }
            return instance as NewToolsFragment
        }
    }

    /**
     * Throws if called when no view exists; here it is only reached from onViewCreated.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewToolsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Styles the host activity's window each time the view is created.
        WindowStyler.style(requireActivity())
        with(getBinding()) {
            whatToEat.setOnClickListener { openWhatToEatGame(this@NewToolsFragment, it) }
            screen.setOnClickListener { openScreenActivity(this@NewToolsFragment, it) }
            solarTerms.setOnClickListener { openSolarTermsGame(this@NewToolsFragment, it) }
            extractAudio.setOnClickListener { openAudioExtractor(this@NewToolsFragment, it) }
            pictureColor.setOnClickListener { openPictureColor(this@NewToolsFragment, it) }
            magnifier.setOnClickListener { openMagnifier(this@NewToolsFragment, it) }
            draw.setOnClickListener { openDrawTool(this@NewToolsFragment, it) }
            vibration.setOnClickListener { showVibrationDialog(this@NewToolsFragment, it) }
        }
    }

    private fun openWhatToEatGame(fragment: NewToolsFragment, view: View) {
        val intent = Intent(fragment.context, EatActivity::class.java)
        // EatActivity reads this extra to choose which bundled HTML page to load;
        // openSolarTermsGame passes another page under the same key.
        intent.putExtra(EatActivity.urlKey, "file:///android_asset/game/jintianchishenme/index.html")
        fragment.context!!.startActivity(intent)
    }

    private fun openScreenActivity(fragment: NewToolsFragment, view: View) {
        fragment.context!!.startActivity(Intent(fragment.context, ScreenActivity::class.java))
    }

    private fun showVibrationDialog(fragment: NewToolsFragment, view: View) {
        val vibrator = fragment.context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val dialog = MaterialAlertDialogBuilder(fragment.context!!).create()
        val dialogView = View.inflate(fragment.context, R.layout.dialog_vibration, null)
        dialog.setView(dialogView)

        val button1 = dialogView.findViewById<MaterialButton>(R.id.button1)
        val button2 = dialogView.findViewById<MaterialButton>(R.id.button2)

        // button1 stops the vibration and button2 starts it, both on the same Vibrator.
        button1.setOnClickListener { vibrator.cancel() }
        // The first value is the delay before starting, then values alternate between vibrating
        // and pausing: wait 100 ms, vibrate 100 ms, pause 100 ms, vibrate 1000 ms. Repeat index 0
        // loops the whole pattern until cancel() is called.
        button2.setOnClickListener { vibrator.vibrate(longArrayOf(100, 100, 100, 1000), 0) }
        // Stops the looping vibration however the dialog is closed, so it does not outlive the
        // dialog.
        dialog.setOnDismissListener { vibrator.cancel() }
        dialog.show()

        // The width is changed after show(), so it is applied to the window that is already
        // displayed.
        val params = dialog.window!!.attributes
        // Integer division runs first, so a 1080-pixel-wide screen gives 108 * 9 = 972. A
        // 1085-pixel screen also gives 972, so the result is roughly nine tenths of the width,
        // rounded down to a multiple of 9.
        params.width = fragment.context!!.resources.displayMetrics.widthPixels / 10 * 9
        dialog.window!!.attributes = params
    }

    private fun openSolarTermsGame(fragment: NewToolsFragment, view: View) {
        val intent = Intent(fragment.context, EatActivity::class.java)
        intent.putExtra(EatActivity.urlKey, "file:///android_asset/game/ershisijieqi/index.html")
        fragment.context!!.startActivity(intent)
    }

    private fun openAudioExtractor(fragment: NewToolsFragment, view: View) {
        fragment.context!!.startActivity(Intent(fragment.context, ExtractAudioActivity::class.java))
    }

    private fun openPictureColor(fragment: NewToolsFragment, view: View) {
        fragment.context!!.startActivity(Intent(fragment.context, PictureColorActivity::class.java))
    }

    private fun openMagnifier(fragment: NewToolsFragment, view: View) {
        // Uses the host activity rather than the fragment context, passing 1 to the magnifier's
        // start helper.
        NewCameraMagnifygActivity.start(fragment.requireActivity(), 1)
    }

    private fun openDrawTool(fragment: NewToolsFragment, view: View) {
        fragment.context!!.startActivity(Intent(fragment.context, DrawActivity::class.java))
    }
}
