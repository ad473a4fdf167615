/*
 * Robolectric tests that set up MainActivity, tap its tool buttons and check what each tap starts:
 * activities by class and request code, a vibration dialog driving the Vibrator shadow, and asset
 * pages in a WebView.
 */
package com.tools.box

import android.app.Activity
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.tools.box.tools.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created, started and
     * resumed MainActivity.
     */
    private val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()

    @After
    fun destroy() {
        launcher.destroy()
    }

    private fun tap(id: Int) = launcher.get().findViewById<View>(id).performClick()

    // Taps a tool, starts the activity it asks for and returns its view.
    private fun open(id: Int, tool: Class<out Activity>): View? {
        tap(id)
        // Reading the next started intent takes it off the shadow's queue, so each call sees only
        // the intent from its own tap.
        val intent = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(tool.name, intent.component!!.className)
        // Launches the target with the captured intent and returns its first content child, which
        // is null for the tool activities that set no content.
        return Robolectric.buildActivity(tool, intent).setup().get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    @Test
    fun toolsOpenTheirActivities() {
        open(R.id.screen, ScreenActivity::class.java)
        open(R.id.extractAudio, ExtractAudioActivity::class.java)
        open(R.id.pictureColor, PictureColorActivity::class.java)
        open(R.id.draw, DrawActivity::class.java)
        tap(R.id.magnifier)
        val started = shadowOf(launcher.get()).nextStartedActivityForResult
        assertEquals(NewCameraMagnifygActivity::class.java.name, started.intent.component!!.className)
        // The magnifier button must launch for a result with request code 1.
        assertEquals(1, started.requestCode)
    }

    @Test
    fun vibrationDialogStartsAndStopsThePattern() {
        tap(R.id.vibration)
        val dialog = ShadowDialog.getLatestDialog()
        val (stop, vibrate) = listOf(R.id.button1, R.id.button2).map { dialog.findViewById<View>(it) }
        val vibrator = shadowOf(launcher.get().getSystemService(Vibrator::class.java))
        vibrate.performClick()
        // A vibration pattern alternates off and on durations in milliseconds, starting with a
        // delay, and repeat 0 loops from the first entry.
        assertArrayEquals(longArrayOf(100, 100, 100, 1000), vibrator.pattern)
        assertEquals(0, vibrator.repeat)
        assertTrue(vibrator.isVibrating)
        stop.performClick()
        assertFalse(vibrator.isVibrating)
        vibrate.performClick()
        // Dismissing the dialog while it vibrates must also stop the vibration, and idling the
        // main looper runs queued callbacks before the check.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun gamesShowTheirPages() {
        for ((id, game) in mapOf(R.id.whatToEat to "jintianchishenme", R.id.solarTerms to "ershisijieqi")) {
            val page = open(id, EatActivity::class.java) as WebView
            assertTrue(page.settings.javaScriptEnabled)
            assertEquals("file:///android_asset/game/$game/index.html", shadowOf(page).lastLoadedUrl)
        }
    }
}
