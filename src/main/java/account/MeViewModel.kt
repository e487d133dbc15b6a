package account

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

// The Me tab pager's ViewModel (MeFragment): the pager asks it nothing beyond the base.
class MeViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager)
