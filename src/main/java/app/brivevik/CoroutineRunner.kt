/*
 * Runs suspend blocks on the main dispatcher in one supervised scope, so one failing block leaves
 * the others running, and cancel() stops them all.
 */
package app.brivevik

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CoroutineRunner {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun cancel() {
        scope.cancel()
    }

    fun launch(animation: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = animation)
    }
}
