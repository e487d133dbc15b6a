package io.test.android.cycle

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.cycleModule
import io.test.android.confirmations.startConfirmationScreens
import org.koin.core.context.loadKoinModules
import tester.standin.AbsentFragments
import tester.standin.TesterApiStandIn

// The test cycle screens' setup: the confirmation screens' (the app's Koin against the stand-in, logged in as u1, the
// realtime service on a bare binder) with the cycle's ViewModels, and placeholders for the tabs of the cycle lists
// (issue 14) that are not in the build yet.
fun startCycleScreens(standIn: TesterApiStandIn) {
    startConfirmationScreens(standIn)
    loadKoinModules(cycleModule)
    AbsentFragments.install(ApplicationProvider.getApplicationContext<Application>())
}
