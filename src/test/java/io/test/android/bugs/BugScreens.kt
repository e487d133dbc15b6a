package io.test.android.bugs

import app.di.bugsModule
import io.test.android.confirmations.startConfirmationScreens
import org.koin.core.context.loadKoinModules
import tester.standin.TesterApiStandIn

// The bug screens' setup: the confirmation screens' with the bug ViewModels, and tester u1 in a session on the cycle
// tc1's invitation (its current activity).
fun startBugScreens(standIn: TesterApiStandIn) {
    startConfirmationScreens(standIn)
    loadKoinModules(bugsModule)
    // The session's cycle id tc1 matches the cycle the bug tests launch; time_left 1200 of
    // total_length 1800.
    standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a1", "subject_id" to "ti1", "subject_type" to "TesterInvitation",
        "test_cycle_id" to "tc1", "title" to "Checkout flow", "time_left" to 1200, "total_length" to 1800)
}
