package viewmodel

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

// RegisterDeviceActivity's ViewModel: the activity only hosts the wizard's nav graph.
class RegisterDeviceViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager)
