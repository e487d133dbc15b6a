/*
 * Composable bottom-sheet content that offers three ways to change the profile avatar: pick from
 * the gallery, take a photo, or remove it. The gallery result goes straight to updateAvatarUri.
 * The camera path runs in stages: the permission result goes to onAvatarSourceSelected, and the
 * sheet watches the view model's pickedAvatar state. Whenever that state holds a Uri, the camera
 * is launched to write into it. The capture result then calls either onAvatarConfirmed or
 * clearPickedAvatar, so the camera flow depends on the view model setting pickedAvatar between
 * those calls.
 */
package ui.profile.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.Colors
import io.test.android.R

/**
 * When noPhoto is true, the divider and the remove row are left out, leaving only the library and
 * camera rows.
 */
@Composable
fun EditPhotoBottomSheetDialog(
    viewModel: EditProfileViewModel,
    noPhoto: Boolean
) {
    // Collected with the lifecycle, so updates stop while the host is below STARTED. The value
    // keys the LaunchedEffect that starts the camera.
    val pickedAvatar by viewModel.pickedAvatar.collectAsStateWithLifecycle()

    // The photo picker returns null when the user backs out. That case is ignored, so nothing in
    // the view model changes.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) viewModel.updateAvatarUri(uri)
    }

    // TakePicture writes the image into the Uri it is launched with and reports only a Boolean.
    // This is why the target Uri must already sit in pickedAvatar before launch.
    val cameraLauncher = rememberLauncherForActivityResult(
        object : ActivityResultContracts.TakePicture() {
            // Ask the camera app to open with the front-facing camera.
            override fun createIntent(context: Context, input: Uri): Intent =
                super.createIntent(context, input).apply {
                    // This is an intent extra, so a camera app that does not read it opens with
                    // its own default camera.
                    putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
        }
    ) { success ->
        if (success) {
            // True means the camera app reported that it saved the image to the pickedAvatar Uri.
            viewModel.onAvatarConfirmed()
        } else {
            // Cancelling or a failed capture both report false and lead here instead of to
            // confirmation.
            viewModel.clearPickedAvatar()
        }
    }

    // A denial is forwarded too, as false, so the view model sees both outcomes. The camera itself
    // starts only from the effect below, not from this callback.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onAvatarSourceSelected(granted)
    }

    // Start the camera as soon as a target Uri for the photo is available.
    LaunchedEffect(pickedAvatar) {
        // Copied into a local val because a delegated property cannot be smart-cast to non-null.
        val uri = pickedAvatar
        if (uri != null) {
            // The effect restarts only when pickedAvatar changes. Recomposing with the same Uri
            // does not relaunch the camera, but a new non-null Uri does.
            cameraLauncher.launch(uri)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 36.dp)
    ) {
        Column {
            Text(
                text = stringResource(R.string.label_profile_photo),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    color = Colors.shadow,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Default
                )
            )

            // clickable sits between the two paddings. The top 14dp stays outside the touch area,
            // while the inner padding is part of it.
            Row(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .clickable {
                        // ImageOnly limits the picker to images, so videos cannot reach
                        // updateAvatarUri.
                        galleryLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_select_image_gallery_filled),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Black
                )

                Text(
                    text = stringResource(R.string.label_choose_from_library),
                    modifier = Modifier.padding(start = 12.dp),
                    style = TextStyle(
                        color = Colors.shadow,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            }

            // Tapping asks for CAMERA permission first instead of opening the camera, because the
            // camera launch is driven by the permission result and pickedAvatar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { permissionLauncher.launch(android.Manifest.permission.CAMERA) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_photo_camera_filled),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Black
                )

                Text(
                    text = stringResource(R.string.label_take_a_photo),
                    modifier = Modifier.padding(start = 12.dp),
                    style = TextStyle(
                        color = Colors.shadow,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            }

            if (!noPhoto) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Colors.onPrimary
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.removeAvatar() }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_delete_account),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Colors.highlight
                    )

                    Text(
                        text = stringResource(R.string.label_remove_photo),
                        modifier = Modifier.padding(start = 12.dp),
                        style = TextStyle(
                            color = Colors.highlight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
    }
}
