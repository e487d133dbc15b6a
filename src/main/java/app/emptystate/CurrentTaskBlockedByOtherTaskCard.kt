/*
 * Shows a white, elevated card saying that another task is running, with a full-width outlined
 * button that calls onAction. The showWebIndicator flag drives two choices together, the message
 * and the button label, so they always match. The title uses a default resource when titleResId is
 * 0. The card holds no state, and what the button does is left entirely to the caller.
 */
package app.emptystate

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import app.theme.TextPrimaryColor
import io.test.android.R

/**
 * CurrentTaskBlockedByOtherTaskCard composable that shows a message about another running task
 * and a button to navigate to that task.
 *
 * Example usage:
 * ```
 * CurrentTaskBlockedByOtherTaskCard(
 *     modifier = Modifier.fillMaxWidth(),
 *     showWebIndicator = false,
 *     onAction = {
 *         // Handle navigation to active task
 *     }
 * )
 * ```
 *
 * @param modifier Modifier for the card.
 * @param titleResId The string resource of the title; 0 uses the default title.
 * @param showWebIndicator Whether the other active task runs on the web; selects the message and button label.
 * @param onAction Callback invoked when the button is clicked.
 */
@Composable
fun CurrentTaskBlockedByOtherTaskCard(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int = 0,
    showWebIndicator: Boolean,
    onAction: () -> Unit
) {
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 6.dp)
    ) {
            // The single value 16 is used both as the column padding and as the button's
            // horizontal content padding, so changing it moves both.
            val spacerHeight: Float = 16f
            Column(
                modifier = Modifier
                    .padding(spacerHeight.dp)
            ) {
                // 0 is never a valid resource id, so it marks "use the default title". Any other
                // value goes straight to stringResource, which throws if no such string exists.
                Text(
                    text = stringResource(
                        if (titleResId == 0) R.string.label_active_task_title else titleResId
                    ),
                    style = TextStyle(
                        color = TextPrimaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )

                // true selects the message about the task running on the web, and false selects
                // the in-app message.
                val messageResId = if (showWebIndicator) {
                    R.string.message_other_active_task_running_in_web
                } else {
                    R.string.message_other_active_task_running
                }
                Text(
                    text = stringResource(messageResId),
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = TextPrimaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )

                // Using the same flag as the message keeps the label consistent with it, e.g. the
                // web message always comes with the go-to-web action.
                val actionButtonTextResId = if (showWebIndicator) {
                    R.string.action_go_to_web
                } else {
                    R.string.action_return_to_active_task
                }
                // The button is fixed at 44dp high and has only horizontal content padding,
                // leaving the 18sp label the full height. A label too long for the width is cut to
                // one ellipsized line rather than growing the button.
                OutlinedButton(
                    onClick = { onAction() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .height(44.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = AccentColor
                    ),
                    border = BorderStroke(2.dp, AccentColor),
                    contentPadding = PaddingValues(horizontal = spacerHeight.dp),
                    content = {
                        CurrentTaskActionButton(actionButtonTextResId)
                    }
                )
            }
    }
}
