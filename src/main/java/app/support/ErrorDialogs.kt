/*
 * openLink starts an ACTION_VIEW intent for the parsed string. showToast shows a long toast and is
 * also used when no app can handle the intent.
 */
package app.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import io.test.android.R

/**
 * Opens web links in the browser, and tells the user with a toast when no app can open one.
 */
object ErrorDialogs {

    fun openLink(context: Context, url: String, newTask: Boolean = false) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added then even when newTask is false.
        if (newTask || context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // When no app handles the intent, the user gets a toast instead of a crash. Other
        // exceptions are not caught here.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context, context.getString(R.string.message_unable_to_open_the_page))
        }
    }

    fun openUrl(context: Context, url: String) = openLink(context, url)

    fun show(context: Context, url: String) = openLink(context, url)

    fun showWebPage(activity: Activity, url: String) = openLink(activity, url)

    fun showDialog(activity: Activity, errorMessage: String) = openLink(activity, errorMessage)

    fun showLinkError(activity: Activity, message: String) = openLink(activity, message)

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
