package io.test.android.confirmations

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.view.View
import androidx.test.core.app.ApplicationProvider
import io.test.android.PusherManagerService
import io.test.android.dashboard.startDashboardKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// What the confirmation screens' tests share: the app's Koin against the stand-in, with the realtime service the
// screens bind given a binder without a Pusher connection behind it; finding a view and waiting for a condition.
fun startConfirmationScreens(standIn: TesterApiStandIn) {
    startDashboardKoin(standIn)
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PusherManagerService::class.java), Binder())
}

fun Activity.view(id: Int, inside: Int = 0): View =
    (if (inside == 0) window.decorView else findViewById<View>(inside)).findViewById(id)

// uploads and loads run on background threads, so under a loaded machine the wait is by time, not by rounds
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); if (condition()) return; Thread.sleep(20) }
}
