package io.test.android.confirmations

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zhihu.matisse.Matisse
import io.test.android.PusherManagerService
import io.test.android.dashboard.startDashboardKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import java.io.File

// What the confirmation screens' tests share: the app's Koin against the stand-in, with the realtime service the
// screens bind given a binder without a Pusher connection behind it; finding a view, waiting for a condition,
// reading a dialog and answering the media picker.
fun startConfirmationScreens(standIn: TesterApiStandIn) {
    startDashboardKoin(standIn)
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Any bindService on this component gets the bare Binder back as its service.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PusherManagerService::class.java), Binder())
}

/**
 * inside picks the view to search in, which tells apart views sharing an id in different included
 * layouts; an inside id missing from the layout throws.
 */
fun Activity.view(id: Int, inside: Int = 0): View =
    (if (inside == 0) window.decorView else findViewById<View>(inside)).findViewById(id)

/**
 * Throws if the view found is not a TextView.
 */
fun Activity.text(id: Int, inside: Int = 0) = (view(id, inside) as TextView).text.toString()

// uploads and loads run on background threads, so under a loaded machine the wait is by time, not by rounds
fun waitFor(condition: () -> Boolean) {
    // On timeout it returns without failing, so the caller's next assertion is what reports it.
    val deadline = System.currentTimeMillis() + 20_000
    // The main looper is idled every round so results posted from background threads get
    // delivered.
    while (System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); if (condition()) return; Thread.sleep(20) }
}

// The title and message of the content dialog over the activity (an error the screen reports), once one shows.
fun FragmentActivity.contentDialogTexts(): List<String> {
    // No such dialog yet, or one without its Dialog, gives an empty list rather than failing.
    val dialog = (supportFragmentManager.findFragmentByTag("ContentInfoDialog") as DialogFragment?)?.dialog ?: return emptyList()
    return listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message).map { dialog.findViewById<TextView>(it).text.toString() }
}

// The media picker the screen has just opened hands back one new image file, named after [name].
fun Activity.pickImage(name: String) {
    // This must directly follow the click that opened the picker; with no started activity
    // pending, it throws.
    val picker = shadowOf(this).nextStartedActivityForResult
    // createTempFile adds random characters to the name, so every call gets a new file.
    val image = File.createTempFile(name, ".png").apply { writeText("image") }
    shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK,
        Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_PATHS, arrayListOf(image.path)))
}
