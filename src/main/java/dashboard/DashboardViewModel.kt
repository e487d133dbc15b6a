package dashboard

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

// DashboardFragment's ViewModel, written from its calls: the tab host only tracks its screen; its pages have their own.
class DashboardViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager)
