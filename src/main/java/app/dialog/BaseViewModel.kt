/*
 * Shared ViewModel base offering a one-shot error event and a loading flag to observers, and
 * passing screen names to the analytics tracker; the dialog hooks do nothing unless overridden.
 */
package app.dialog

import app.event.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.dialog2.DialogState
import io.test.android.data.model.ErrorType

abstract class BaseViewModel(protected val analyticsManager: AnalyticsTracker): ViewModel() {
    val errorHandler = SingleLiveEvent<ErrorType>()
    val loadingState = MutableLiveData(false)
    protected val analytics: AnalyticsTracker get() = analyticsManager

    open fun handleError(errorType: ErrorType, persistent: Boolean = false) {
        // postValue may be called off the main thread and delivers later, while assigning value
        // requires the main thread and notifies at once.
        if(persistent) {
            errorHandler.postValue(errorType)
        } else {
            errorHandler.value = errorType
        }
    }

    fun showError(errorType: ErrorType) = handleError(errorType)

    open fun setDialogStatus(dialogType: Int, dialogStatus: DialogState) {}

    open fun showDialogStatus(id: Int, dialogStatus: DialogState) {}

    fun trackScreen(screenName: String) {
        analyticsManager.logScreenView(screenName)
    }
}
