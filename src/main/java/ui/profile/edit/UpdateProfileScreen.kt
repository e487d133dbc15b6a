/*
 * Builds the profile editing screen with Jetpack Compose. A themed scaffold sends the system back
 * press to the view model. Inside it sits a stateless form with the avatar, an optional bio field
 * and an optional screen name field above a save button. The form reads field descriptions
 * (labels, placeholders, hints, keys, editability) from profile and the current edits from
 * editedProfile, and reports every change or tap through callbacks. Apart from the list scroll
 * position it holds no state of its own. The bio field shows its length state through
 * editedProfile, while the screen name is a tappable box rather than a text field.
 */
package ui.profile.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import io.test.android.R
import io.test.android.data.model.TesterProfileBioData
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileScreenNameData
import io.test.android.data.model.TesterProfileUpdateData
import app.theme.AppTheme
import theme.BorderColor
import theme.ErrorColor
import theme.HintTextColor
import theme.InputTextColor
import theme.PlaceholderTextColor
import theme.PrimaryColor
import theme.PrimaryTextColor

/**
 * navController and onBackAction are only passed on to UpdateProfileContent; the system back
 * gesture goes to viewModel.onBackPressed, not to onBackAction.
 */
@Composable
fun UpdateProfileScreen(
    navController: NavHostController,
    viewModel: EditProfileViewModel,
    onBackAction: () -> Unit,
) {
    AppTheme {
        // BackHandler is enabled by default, so while this screen is composed it takes the back
        // press and the default back navigation does not run on its own.
        BackHandler { viewModel.onBackPressed() }
        Scaffold(
            topBar = { EditProfileHeaderContent(viewModel) },
            content = { UpdateProfileContent(viewModel, onBackAction, navController) }
        )
    }
}

/**
 * Every value comes from profile and editedProfile, and every user action leaves through a
 * callback, so typed bio text only appears once the caller passes an updated editedProfile back
 * in.
 */
@Composable
fun UpdateProfileView(
    profile: TesterProfileDetailsData,
    editedProfile: TesterProfileUpdateData,
    onUpdateBioValue: (String) -> Unit,
    onUpdateScreenNameClick: () -> Unit,
    onEditPhotoClick: () -> Unit,
    onSaveProfile: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
    ) {
        // rememberLazyListState keeps the scroll position across recompositions of this view.
        val listState = rememberLazyListState()
        // weight(1f) gives the list all the height left after the button, so the button stays at
        // the bottom and the list scrolls above it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
        ) {
            // The avatar item has no key, so it is tracked by position; it is always the first
            // row.
            item {
                AvatarSection(
                    editedProfile = editedProfile,
                    onEditPhotoClick = onEditPhotoClick
                )
            }

            // Each optional section appears only when its descriptor has a non-blank key, so an
            // empty or whitespace-only key such as " " hides the section. That key also becomes
            // the LazyColumn item key, and the bio and screen name keys must differ because
            // LazyColumn rejects duplicate keys.
            if (profile.profileBio.key.isNotBlank()) {
                item(key = profile.profileBio.key, content = BioItemContent(
                        profile = profile,
                        editedProfile = editedProfile,
                        onUpdateBioValue = onUpdateBioValue
                    ))
            }
            // The same rule applies to the screen name; when both sections are present it comes
            // after the bio.
            if (profile.screenName.key.isNotBlank()) {
                item(key = profile.screenName.key, content = NameItemContent(
                        profile = profile,
                        editedProfile = editedProfile,
                        onScreenNameClicked = onUpdateScreenNameClick
                    ))
            }
        }
        // The button sits outside the LazyColumn so scrolling never moves it; zero content padding
        // lets the label use the full 44dp height.
        Button(
            onClick = { onSaveProfile() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(text = stringResource(R.string.save_changes))
        }
    }
}

/**
 * Shows the label, a multi-line input, and a single line under it that holds either the hint or
 * the length error.
 */
@Composable
fun ProfileBioView(
    profileBio: TesterProfileBioData,
    editedProfile: TesterProfileUpdateData,
    onUpdateBioValue: (String) -> Unit,
) {
    Column(
        Modifier
            .padding(top = 24.dp, bottom = 12.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = profileBio.label,
            style = TextStyle(
                color = PrimaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        )
        // below the bio field we show either the hint or the length error
        val outlined = !editedProfile.isBioLengthValid()
        // isError follows isBioLengthValid, and onValueChange forwards each keystroke, so the
        // border turns ErrorColor as soon as an edit makes the length invalid; minLines 5 keeps
        // the field five lines tall even when empty.
        OutlinedTextField(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            value = editedProfile.profileBio,
            onValueChange = { onUpdateBioValue(it) },
            isError = outlined,
            minLines = 5,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = PrimaryColor,
                unfocusedBorderColor = BorderColor,
                errorBorderColor = ErrorColor,
            ),
            textStyle = TextStyle(
                color = InputTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start
            ),
            placeholder = {
                Text(
                    profileBio.placeholder,
                    style = TextStyle(
                        color = PlaceholderTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Start
                    )
                )
            }
        )
        // While the length is invalid, the error row takes the hint's place, so the hint
        // disappears until the text fits again.
        if (outlined) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
            ) {
                // Bio length error icon and text
                Icon(
                    painter = painterResource(R.drawable.ic_inline_error),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ErrorColor,
                )
                // The message comes from a fixed string resource, not from the bio descriptor.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(id = R.string.error_profile_bio_too_long),
                    style = TextStyle(
                        color = ErrorColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        } else {
            // Unlike the screen name hint, this Text is drawn even when profileBio.hint is blank,
            // which still leaves its 8dp top gap.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = profileBio.hint,
                style = TextStyle(
                    color = HintTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                ),
            )
        }
    }
}

/**
 * The value to show is passed separately from the descriptor, so the caller decides what the box
 * displays; taps are handed to onScreenNameClicked.
 */
@Composable
fun ProfileScreenNameView(
    screenName: TesterProfileScreenNameData,
    screenNameValue: String,
    onScreenNameClicked: () -> Unit,
) {
    Column(
        Modifier
            .padding(vertical = 20.dp)
    ) {
        Text(
            text = screenName.label,
            style = TextStyle(
                color = PrimaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        )
        // Despite its name, textColor is the box background: white when editable, an opaque light
        // gray when not.
        val textColor = if (screenName.editable) Color.White else Color(0xFFF5F5F5)
        // The order of the modifiers matters here. The 12dp top padding comes before clickable, so
        // the gap above the box is not tappable. Background and border come after it, and the last
        // padding falls inside the border. When editable is false, clickable is disabled and taps
        // do nothing.
        Box(
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    enabled = screenName.editable,
                    onClick = { onScreenNameClicked() })
                .background(textColor, RoundedCornerShape(5.dp))
                .border(1.dp, BorderColor, RoundedCornerShape(5.dp))
                .padding(16.dp, 10.dp)
        ) {
            // defaultMinSize keeps 20dp of text height when screenNameValue is empty, so the box
            // does not collapse.
            Text(
                text = screenNameValue,
                modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                style = TextStyle(
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
        // A blank hint skips both the HTML parsing and the Text, leaving no gap under the box.
        if (screenName.hint.isNotBlank()) {
            // the hint is HTML; its links get the primary color
            val hint = AnnotatedString.fromHtml(
                screenName.hint,
                linkStyles = TextLinkStyles(style = SpanStyle(color = PrimaryColor))
            )
            // Links parsed from the HTML are clickable inside Text and open through the platform
            // URI handler; the base style colors only the text that is not a link.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = hint,
                style = TextStyle(
                    color = HintTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                ),
            )
        }
    }
}
