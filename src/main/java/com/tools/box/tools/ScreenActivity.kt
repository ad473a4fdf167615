/*
 * Empty activity that the screen button opens; it sets no content.
 */
package com.tools.box.tools

import android.app.Activity

class ScreenActivity : Activity()
