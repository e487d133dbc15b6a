/*
 * Renders a modal confirmation dialog in Compose from string and drawable resource IDs, and
 * reports user actions back through a single callback. The composable builds a dialog window that
 * holds a card with an icon, a title, a message and two full-width buttons stacked vertically. It
 * keeps no state of its own: the caller decides whether to compose it, and updates its own state
 * from the DialogState values the callback receives. The object adds a second entry point that
 * renames the parameters and forwards them, always using the default icon.
 */
package app.dialog2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.test.android.R

/**
 * Each Int parameter is a resource ID that is looked up during composition, so it must name a
 * string (or, for icon, a drawable) in the app's resources. The dialog never closes itself: every
 * exit goes through onStateChange, and it stays on screen until the caller stops composing this
 * function, for example after receiving Hidden or either action state. When secondaryLabel and
 * icon are omitted, they fall back to a cancel string and a confirmation drawable.
 */
@Composable
fun showDialog(
    title: Int,
    message: Int,
    primaryLabel: Int,
    secondaryLabel: Int = R.string.action_cancel,
    icon: Int = R.drawable.ic_dialog_confirmation,
    onStateChange: (DialogState) -> Unit
) {

    // Back press is the only dismissal that reports Hidden, because taps outside the window are
    // turned off; the buttons report their own states instead. Disabling the platform default
    // width lets the card's fillMaxWidth span the whole window, less the 20 dp side padding set on
    // the card.
    Dialog(
        onDismissRequest = {
            onStateChange(DialogState.Hidden)
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The card supplies the rounded shape and the elevation. The inner column paints white
        // behind its content, adds 16 dp of padding on every side and centres the icon and texts
        // horizontally.
        ElevatedCard(
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp,
            ),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                    // The icon is decorative, so it has no content description. Its 10 dp top
                    // padding plus the column's 16 dp places it 26 dp below the card's top edge.
                    Icon(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .size(40.dp),
                        painter = painterResource(icon),
                        contentDescription = null
                    )
                    /**Dialog title and explanation message*/
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        text = stringResource(title),
                        style = TextStyle(
                            color = app.theme.Colors.text,
                            fontWeight = FontWeight.Normal,
                            fontSize = 20.sp,
                            fontFamily = FontFamily.Monospace,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    // The message sits 10 dp below the title and uses a smaller, heavier face than
                    // the title (16 sp SemiBold against 20 sp Normal). Both texts align to the
                    // start within their own width. Below them, the two buttons are each 44 dp
                    // high; each label is cut to one line with an ellipsis when it is too long.
                    Text(
                        modifier = Modifier
                            .padding(top = 10.dp),
                        text = stringResource(message),
                        style = TextStyle(
                            color = app.theme.Colors.text,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            fontFamily = FontFamily.Monospace,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    // Primary button
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp)
                            .height(44.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = app.theme.Colors.primary,
                            contentColor = Color.White,
                        ),
                        shape = RoundedCornerShape(6.dp),
                        onClick = {
                            onStateChange(DialogState.PrimaryActionInvoked)

                        },
                        content = {
                            Text(
                                text = stringResource(primaryLabel),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    fontFamily = FontFamily.Monospace,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start,
                                    fontSize = 18.sp,
                                )
                            )
                        }
                    )
                    // Secondary button
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .height(44.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        border = BorderStroke(2.dp, app.theme.Colors.primary),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = app.theme.Colors.primary,
                        ),
                        shape = RoundedCornerShape(6.dp),
                        onClick = {
                            onStateChange(DialogState.SecondaryActionInvoked)
                        },
                        content = {
                            Text(
                                text = stringResource(secondaryLabel),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    fontFamily = FontFamily.Monospace,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start,
                                    fontSize = 18.sp,
                                )
                            )
                        }
                    )
                }
            }
        )
    }
}

/** [showDialog] in the call form BugImprovementSuggestionActivity uses (`ConfirmationDialog.showDialog(dialogTitle = …)`). */
object ConfirmationDialog {
    /**
     * Maps each renamed parameter onto the top-level showDialog. No icon is passed, so this path
     * always shows the default confirmation drawable. Here secondaryButtonTitle must be given,
     * although the top-level version supplies a default for it.
     */
    @Composable
    fun showDialog(
        dialogTitle: Int,
        message: Int,
        primaryButtonTitle: Int,
        secondaryButtonTitle: Int,
        onDialogStateChange: (DialogState) -> Unit
    ) = showDialog(
        title = dialogTitle,
        message = message,
        primaryLabel = primaryButtonTitle,
        secondaryLabel = secondaryButtonTitle,
        onStateChange = onDialogStateChange
    )
}
