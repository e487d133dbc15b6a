package io.test.android.testcases

import androidx.recyclerview.widget.RecyclerView
import app.di.bugsModule
import app.di.testCasesModule
import io.test.android.confirmations.waitFor
import io.test.android.cycle.startCycleScreens
import org.koin.core.context.loadKoinModules
import tester.standin.TesterApiStandIn

// The test case screens' setup: the test cycle screens' (the app's Koin against the stand-in, logged in as u1) with the
// test cases' ViewModels and the bug form's (a step's bugs).
fun startTestCaseScreens(standIn: TesterApiStandIn) {
    // Order matters: loadKoinModules needs the Koin started by startCycleScreens.
    startCycleScreens(standIn)
    loadKoinModules(listOf(testCasesModule, bugsModule))
}

// The row at [position] of a list, once the list has it laid out.
fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
    waitFor {
        // Measuring and laying out at a fixed 1080 by 1920 on every round makes the list bind rows
        // without a window drawing it.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position) != null
    }
    return findViewHolderForAdapterPosition(position)!!
}
