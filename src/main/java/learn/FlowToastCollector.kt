/*
 * Returns a suspend block that collects the view model's URL flow and shows each emitted URL as a
 * toast.
 */
package learn

import android.content.Context
import app.support.ErrorDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Nothing is collected until a caller launches the returned block in a scope.
 */
internal fun FlowToastCollector(
    viewModel: LearnViewModel,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    viewModel.getAddDevicesUrlFlow().collectLatest { url ->
        ToastMessageCollector(context, url)
    }
}

private fun ToastMessageCollector(context: Context, url: String) {
    ErrorDialogs.showToast(context, url)
}
