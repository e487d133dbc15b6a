/*
 * Builds the edit-profile UI from EditProfileViewModel. UpdateProfileContent picks what to draw
 * from the state flow and layers on top of it the photo sheet, the screen-name warning sheet, the
 * saving indicator, an error banner and the leave dialog. Input goes back only through ViewModel
 * calls such as updateBio, updateLoading, saveProfile, onScreenNameChanged and validateScreenName,
 * and the composables re-read state, form, saving, loading, errorMessage and showDialog from the
 * ViewModel. The screen-name page is reached by navigating to ProfileEditRouteObject and left by
 * popBackStack once validation passes.
 */
package ui.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.dialog2.DialogState
import app.dialog2.showDialog
import app.emptystate.LoadingIndicator
import coil.compose.AsyncImage
import components.ErrorMessageBanner
import components.ErrorView
import io.test.android.R
import io.test.android.data.model.TesterProfileScreenNameData
import io.test.android.data.model.TesterProfileUpdateData
import theme.BorderColor
import theme.ErrorColor
import theme.PrimaryColor
import toolbar.ToolbarCenteredTitleWithBack as BackToolbar

// The edit profile screen's parts that UpdateProfileScreen and UpdateScreenNameScreen call, written from those calls and
// from EditProfileViewModel's members.

/** Title bar of the profile form; back asks the ViewModel, which holds unsaved changes back with the leave dialog. */
@Composable
fun EditProfileHeaderContent(viewModel: EditProfileViewModel) {
    BackToolbar(stringResource(R.string.header_edit_profile)) { viewModel.onBackPressed() }
}

/**
 * The profile form by the ViewModel's state, with the photo sheet (open while `loading`), the screen-name warning sheet
 * (its "continue" opens the screen-name page), the error of a failed save and the leave dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateProfileContent(
    viewModel: EditProfileViewModel,
    onBackAction: () -> Unit,
    navController: NavHostController,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // changes made while off screen show up on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val form by viewModel.form.collectAsStateWithLifecycle()
    val saving by viewModel.saving.collectAsStateWithLifecycle()
    // rememberSaveable keeps the warning sheet open across rotation and process recreation, unlike
    // the photo sheet, whose visibility lives in viewModel.loading.
    var showScreenNameWarning by rememberSaveable { mutableStateOf(false) }

    when (val current = state) {
        ProfileDetailsState.Initial -> LoadingIndicator()
        is ProfileDetailsState.Error -> ErrorView(current.message)
        // LaunchedEffect keyed on Unit runs onBackAction once while Saved stays in composition,
        // not on every recomposition.
        ProfileDetailsState.Saved -> LaunchedEffect(Unit) { onBackAction() }
        is ProfileDetailsState.Loaded -> {
            val profile = current.data
            // The view edits the form flow; the loaded profile is passed alongside it and is the
            // argument given to saveProfile.
            UpdateProfileView(
                profile = profile,
                editedProfile = form,
                onUpdateBioValue = { viewModel.updateBio(it) },
                onUpdateScreenNameClick = { showScreenNameWarning = true },
                onEditPhotoClick = { viewModel.updateLoading(true) },
                onSaveProfile = { viewModel.saveProfile(profile) },
            )
            // The photo sheet shows while viewModel.loading is true, and dismissing it sets
            // loading back to false.
            if (viewModel.loading) {
                ModalBottomSheet(
                    onDismissRequest = { viewModel.updateLoading(false) },
                    dragHandle = UpdateProfileComposables.firstLambda,
                ) {
                    // noPhoto is true when the form asks to remove the avatar, or when the profile
                    // still has its default avatar and no new photo was picked. For example,
                    // isDefaultAvatar true with avatarUri null gives true, but a picked avatarUri
                    // gives false.
                    val noPhoto = form.shouldRemoveAvatar || (profile.isDefaultAvatar && form.avatarUri == null)
                    EditPhotoBottomSheetDialog(viewModel, noPhoto)
                }
            }
            if (showScreenNameWarning) {
                ModalBottomSheet(
                    onDismissRequest = { showScreenNameWarning = false },
                    dragHandle = UpdateProfileComposables.secondLambda,
                ) {
                    // Continue closes the warning before navigating, so the sheet is gone when the
                    // user comes back.
                    EditScreenNameBottomSheetDialog(profile.screenName) {
                        showScreenNameWarning = false
                        navController.navigate(ProfileEditRouteObject)
                    }
                }
            }
        }
    }
    // This is drawn after the when block, so the saving indicator sits over whichever state is
    // shown.
    if (saving) LoadingIndicator()
    // A blank message hides the banner; its dismiss callback clears the message with
    // showError("").
    if (viewModel.errorMessage.isNotBlank()) {
        ErrorMessageBanner(viewModel.errorMessage, { viewModel.showError("") })
    }
    if (viewModel.showDialog) {
        showDialog(
            title = R.string.title_dialog_leave_page_editing,
            message = R.string.message_dialog_leave_page_editing,
            primaryLabel = R.string.action_leave_page,
        ) { dialogState ->
            viewModel.setDialogVisible(false)
            // The dialog is hidden on any result, and only the primary action leaves the page.
            if (dialogState == DialogState.PrimaryActionInvoked) onBackAction()
        }
    }
}

/** The avatar on top of the form: the picked photo, else the profile's; a tap opens the photo sheet. */
@Composable
fun AvatarSection(
    editedProfile: TesterProfileUpdateData,
    onEditPhotoClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is chosen in this order: a pending removal shows no image, else a newly picked
        // avatarUri, else the stored avatarUrl. With shouldRemoveAvatar false and avatarUri null,
        // avatarUrl is loaded; with no image, the BorderColor background shows.
        AsyncImage(
            model = if (editedProfile.shouldRemoveAvatar) null else editedProfile.avatarUri ?: editedProfile.avatarUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(96.dp).clip(CircleShape).background(BorderColor).clickable { onEditPhotoClick() },
        )
        Text(
            text = stringResource(R.string.label_profile_photo),
            color = PrimaryColor,
            modifier = Modifier.padding(top = 8.dp).clickable { onEditPhotoClick() },
        )
    }
}

/** The screen-name page's body: the name field (its error when left blank) and the update button, which takes the name
 *  into the form and goes back to it. */
internal fun UpdateScreenNameContent(
    viewModel: EditProfileViewModel,
    navController: NavHostController,
    screenName: TesterProfileScreenNameData,
    updateState: State<TesterProfileUpdateData>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The text comes from viewModel.screenName and is written through onScreenNameChanged,
        // while the error flag comes from updateState, so the text and the error are held in
        // different places.
        OutlinedTextField(
            value = viewModel.screenName,
            onValueChange = { viewModel.onScreenNameChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            label = EditLabelContent(screenName),
            isError = updateState.value.screenNameError,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = PrimaryColor,
                unfocusedBorderColor = BorderColor,
                errorBorderColor = ErrorColor,
            ),
        )
        // weight(1f) takes up the leftover height, which pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        // popBackStack runs only when validateScreenName returns true; otherwise the page stays so
        // the error can show.
        Button(
            onClick = { if (viewModel.validateScreenName()) navController.popBackStack() },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor, contentColor = Color.White),
            contentPadding = PaddingValues(0.dp),
            content = UpdateScreenNameComposables.actionButtonLambda,
        )
    }
}
