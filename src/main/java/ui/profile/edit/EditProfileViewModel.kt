/*
 * Backs a profile-editing screen: on creation it loads the profile, publishes it as state and
 * copies it into an editable form flow that saveProfile later sends to the repository. The screen
 * name is kept apart in Compose state and reaches the form only through validateScreenName, so
 * validation must run before a save for a new name to be sent. A camera avatar goes into
 * pickedAvatar first and enters the form only on onAvatarConfirmed, while a gallery Uri goes
 * straight in through updateAvatarUri. The dialog and loading flags are plain Compose state that
 * the screen sets through the small setter methods.
 */
package ui.profile.edit

import app.analytics2.AnalyticsTracker
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.TesterProfileRepository
import app.network.ApiResult
import app.ui.copyUriToCacheFile

class EditProfileViewModel(
    application: Application,
    private val repository: TesterProfileRepository,
    private val analyticsManager: AnalyticsTracker,
) : AndroidViewModel(application) {

    /**
     * Starts as Initial, becomes Loaded or Error after loadProfile, and becomes Saved after a
     * successful save or a back press with nothing changed.
     */
    private val _state = MutableStateFlow<ProfileDetailsState>(ProfileDetailsState.Initial)
    val state: StateFlow<ProfileDetailsState> = _state.asStateFlow()

    private val _form = MutableStateFlow(TesterProfileUpdateData())
    val form: StateFlow<TesterProfileUpdateData> = _form.asStateFlow()

    /**
     * Holds a camera target Uri until it is confirmed into the form or cleared.
     */
    private val _pickedAvatar = MutableStateFlow<Uri?>(null)

    val pickedAvatar: StateFlow<Uri?> = _pickedAvatar

    /**
     * Typing updates only this value; the form's own screen name stays unchanged until
     * validateScreenName copies it over.
     */
    var screenName by mutableStateOf("")
        private set

    var showDialog by mutableStateOf(false)
        private set

    var errorMessage by mutableStateOf("")
        private set

    var loading by mutableStateOf(false)
        private set

    var saveInProgress by mutableStateOf(false)
        private set

    var showEditDialog by mutableStateOf(false)
        private set

    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    // Creates a cache file for the camera to write into and exposes its content Uri.
    private fun createAvatarTempFile() {
        viewModelScope.launch {
            val file = File.createTempFile("avatar_image_", ".jpg", getApplication<Application>().cacheDir)
            // getUriForFile throws unless the authority and cache directory match a FileProvider
            // configuration.
            val uri = FileProvider.getUriForFile(
                getApplication<Application>().applicationContext,
                "io.test.android.AvatarProvider",
                file
            )
            _pickedAvatar.update { uri }
        }
    }

    init {
        loadProfile()
        trackFormAccessed()
    }

    private fun trackFormAccessed() {
        analyticsManager.logEvent("edit_profile_form_accessed")
    }

    private fun loadProfile() {
        viewModelScope.launch {
            when (val result = repository.fetchProfile()) {
                is ApiResult.Success -> {
                    val data = result.data
                    _state.value = ProfileDetailsState.Loaded(data)
                    // The form is built from the loaded data with the same constructor
                    // onBackPressed uses, so an unedited form compares equal.
                    _form.value = TesterProfileUpdateData(data)
                    screenName = data.screenName.value
                }
                is ApiResult.Failure -> {
                    _state.value =
                        ProfileDetailsState.Error(result.exception.message ?: "")
                }
            }
        }
    }



    fun removeAvatar() {
        // Setting shouldRemoveAvatar makes saveProfile send no file, even if an avatar Uri is set
        // later without clearing the flag.
        _form.update { it.copy(null, null, shouldRemoveAvatar = true) }
        _pickedAvatar.update { null }
        updateLoading(false)
    }

    fun showError(errorMessage: String) {
        this.errorMessage = errorMessage
    }

    fun setDialogVisible(value: Boolean) {
        showDialog = value
    }

    /**
     * For a blank name such as "  ", the form keeps its previous screen name, gets screenNameError
     * set and false is returned.
     */
    fun validateScreenName(): Boolean {
        _form.update {
            if (screenName.isNotBlank()) {
                it.copy(screenName = screenName, screenNameError = false)
            } else {
                it.copy(screenNameError = true)
            }
        }
        return screenName.isNotBlank()
    }

    fun updateBio(bioValue: String) {
        val currentData = _form.value
        _form.update {
            currentData.copy(
                profileBio = bioValue
            )
        }
    }

    fun updateLoading(value: Boolean) {
        loading = value
    }

    fun updateSaveInProgress(value: Boolean) {
        saveInProgress = value
    }

    fun saveProfile(originalProfile: TesterProfileDetailsData) {
        val currentForm = _form.value
        // An invalid bio ends the save silently, with no error message and with saving left false.
        if (!currentForm.isBioLengthValid()) return

        viewModelScope.launch {
            _saving.update { true }
            // Removal wins over any chosen Uri; otherwise the Uri's content is copied into a cache
            // file so the repository receives a File, or null when no avatar was picked.
            val avatarFile = if (currentForm.shouldRemoveAvatar) {
                null
            } else {
                currentForm.avatarUri?.let {
                    it.copyUriToCacheFile(
                        getApplication<Application>().applicationContext
                    )
                }
            }
            // Success switches the state to Saved; failure keeps the current state and shows the
            // exception message, or an empty string when it has none.
            when (val result = repository.updateProfile(originalProfile, currentForm, avatarFile)) {
                is ApiResult.Success -> _state.value = ProfileDetailsState.Saved
                is ApiResult.Failure -> showError(result.exception.message ?: "")
            }
            _saving.update { false }
        }
    }

    fun onScreenNameChanged(screenName: String) {
        this.screenName = screenName
    }

    fun onAvatarSourceSelected(fromCamera: Boolean) {
        if (fromCamera) {
            createAvatarTempFile()
        } else {
            showEditDialog()
        }
    }

    private fun showEditDialog() {
        updateLoading(false)
        showEditDialog = true
    }

    fun dismissEditDialog() {
        showEditDialog = false
    }

    fun onBackPressed() {
        val currentState = _state.value
        val originalData = (currentState as? ProfileDetailsState.Loaded)?.data
        val currentForm = _form.value

        // A profile that never loaded counts as changed, so the discard dialog appears. For
        // example, if only the bio was edited, the forms differ and the dialog is shown, whereas
        // an unvalidated screen name edit alone does not count.
        val isFormChanged = originalData == null || TesterProfileUpdateData(originalData) != currentForm

        if (isFormChanged) {
            setDialogVisible(true)
        } else {
            _state.value = ProfileDetailsState.Saved
        }
    }

    fun onAvatarConfirmed() {
        val pickedUri = _pickedAvatar.value
        if (pickedUri != null) {
            // Clearing shouldRemoveAvatar lets a new choice override an earlier removal.
            _form.update { it.copy(avatarUri = pickedUri, shouldRemoveAvatar = false) }
            _pickedAvatar.update { null }
        }
        // Loading is cleared even when there was nothing pending to confirm.
        updateLoading(false)
    }

    // A photo that was not taken leaves no target behind for the camera to open with again.
    fun clearPickedAvatar() {
        _pickedAvatar.update { null }
    }

    fun updateAvatarUri(pickedImageUri: Uri) {
        // Gallery picks skip pickedAvatar and need no confirmation step.
        _form.update { it.copy(avatarUri = pickedImageUri, shouldRemoveAvatar = false) }
        updateLoading(false)
    }

}
