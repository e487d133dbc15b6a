package app.dialog

import app.event.SingleLiveEvent
import androidx.lifecycle.H_2
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import io.test.android.data.model.ErrorType

abstract class BaseViewModel(protected val analyticsManager: AnalyticsTracker): ViewModel() {
    val errorHandler = SingleLiveEvent<ErrorType>()
    val loadingState = H_2(false)

    open fun handleError(errorType: ErrorType, persistent: Boolean = false) {
        if(persistent) {
            errorHandler.m(errorType)
        } else {
            errorHandler.o(errorType)
        }
    }

    fun trackScreen(screenName: String) {
        analyticsManager.logScreenView(screenName)
    }
}
