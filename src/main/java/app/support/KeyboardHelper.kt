package app.support

import android.app.Activity
import app.ui.hideKeyboard

/** Hides the soft keyboard of a screen. */
object KeyboardHelper {

    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: activity.window.decorView).hideKeyboard()
    }
}
