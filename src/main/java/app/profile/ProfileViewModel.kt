/*
 * Loads the profile in one coroutine and publishes it as a single ProfileState. The state's
 * defaults fill any part that could not be loaded.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.DeviceRepository
import app.repository.MeRepository
import io.test.android.data.model.DevicesData
import io.test.android.data.model.MeData
import kotlinx.coroutines.launch

// What ProfileFragment shows: the tester's profile, the device registered on this installation and the permissions.
data class ProfileState(
    val me: MeData = MeData(),
    val devices: DevicesData = DevicesData(),
    val showBilling: Boolean = false,
    val showInvite: Boolean = false,
)

// ProfileFragment's ViewModel, written from its calls: GET me, me/permissions and the registered devices.
class ProfileViewModel(
    private val meRepository: MeRepository,
    private val deviceRepository: DeviceRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    val loading: LiveData<Boolean> = loadingState
    private val profileState = MutableLiveData<ProfileState>()
    val profile: LiveData<ProfileState> = profileState

    val granteeId: String get() = meRepository.getStoredUserKey()
    val isHelpAndSupportVisible: Boolean get() = meRepository.isUserFlagSet()

    fun loadProfile() {
        viewModelScope.launch {
            loadingState.value = true
            // Only the me call decides the outcome. Its failure goes to handleError and leaves the
            // last published profile untouched.
            when (val me = meRepository.getMe()) {
                is ApiResult.Success -> {
                    // A failed permissions call leaves permissions null, so billing and invite
                    // stay hidden rather than failing the whole load.
                    val permissions = (meRepository.getProfilePermission2() as? ApiResult.Success)?.data
                    // Device errors are swallowed into an empty list. Only the first registered
                    // device is shown, or an empty DevicesData when there is none.
                    val devices = runCatching { deviceRepository.fetchRegisteredDevices(false) }.getOrNull().orEmpty()
                    profileState.value = ProfileState(
                        me = me.data,
                        devices = devices.firstOrNull() ?: DevicesData(),
                        showBilling = permissions?.accessBillingAllowed ?: false,
                        showInvite = permissions?.sendReferralAllowed ?: false,
                    )
                }
                is ApiResult.Failure -> handleError(me.error)
            }
            // Runs after either branch, so loading turns off once the calls have finished.
            loadingState.value = false
        }
    }

    /**
     * These click handlers only log analytics events.
     */
    fun onRegisterDeviceClicked() = analytics.logEvent("profile_register_device_clicked")

    fun onSupportClicked() = analytics.logEvent("profile_help_and_support_clicked")

    fun onInviteClicked() = analytics.logEvent("profile_invite_friends_clicked")
}
