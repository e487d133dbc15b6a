/*
 * Drives the maintenance activity against the TesterApiStandIn's service table: setUp points
 * ApiSettings.baseUrl at the address standIn.start() returns and then starts the global Koin
 * context with the app, network and analytics modules, and tearDown stops both. The single test
 * flips the table's maintenance flag. It waits with settle on the view model's underMaintenance
 * value and on the activity's isFinishing, and asks the view model to check again through
 * refreshStatus.
 */
package io.test.android.start

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import io.test.android.maintenance.AppMaintenanceActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// The maintenance screen stays while the server's ping fails, and closes once it answers.
@RunWith(RobolectricTestRunner::class)
class MaintenanceScreenTest {
    private val standIn = TesterApiStandIn()

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    private fun settle(done: () -> Boolean) {
        // Up to 100 rounds of running the main looper's queued work and then waiting 50 ms, about
        // five seconds in all. On timeout it returns quietly, leaving the assertion after it to
        // fail.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test
    fun staysWhilePingFailsThenCloses() {
        standIn.table("service")["maintenance"] = true
        val controller = Robolectric.buildActivity(AppMaintenanceActivity::class.java).setup()
        val activity = controller.get()
        settle { activity.viewModel.underMaintenance().value == true }
        assertTrue(activity.viewModel.underMaintenance().value == true)
        assertFalse(activity.isFinishing)
        standIn.table("service")["maintenance"] = false
        activity.viewModel.refreshStatus()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
