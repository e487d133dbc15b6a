package util

import android.view.WindowManager
import androidx.fragment.app.Fragment

// Written from TestCaseStepExecutionFragment's call: keeps the screen on while the fragment's activity shows (the
// test case's step-by-step execution runs on a timer); the flag goes with the activity's window.
fun Fragment.acquireWakeLock() {
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
