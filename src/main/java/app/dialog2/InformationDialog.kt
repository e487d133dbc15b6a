/*
 * Draws a simple Compose dialog with an optional title, a message and an OK button, and reports
 * how it was closed through onDismiss. The object offers the same dialog for a plain message
 * string.
 */
package app.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.test.android.R

/** A dialog with a message and one button; its caller learns the outcome as a [DialogState]. */
@Composable
fun InformationDialog(
    titleRes: Int? = null,
    messageRes: Int? = null,
    message: String = "",
    onDismiss: (DialogState) -> Unit,
) {
    // Closing from outside or with back reports Hidden, while the OK button reports
    // PrimaryActionInvoked, so the caller can tell the two apart.
    Dialog(onDismissRequest = { onDismiss(DialogState.Hidden) }) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(5.dp)).padding(16.dp)) {
            // With no titleRes the dialog starts straight with the message.
            if (titleRes != null) {
                Text(text = stringResource(titleRes), color = app.theme.Colors.text, fontSize = 20.sp)
            }
            // A messageRes wins over message, so message is shown only when messageRes is null.
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = if (messageRes != null) stringResource(messageRes) else message,
                color = app.theme.Colors.text,
                fontSize = 16.sp,
            )
            // The dialog never hides itself, so the caller must stop composing it when onDismiss
            // runs.
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(44.dp),
                colors = ButtonDefaults.buttonColors(containerColor = app.theme.Colors.primary, contentColor = Color.White),
                shape = RoundedCornerShape(6.dp),
                onClick = { onDismiss(DialogState.PrimaryActionInvoked) },
            ) {
                Text(text = stringResource(R.string.action_ok))
            }
        }
    }
}

/**
 * renderDialog passes only the message, so this dialog has no title.
 */
object InformationDialog {
    @Composable
    fun renderDialog(message: String, onDismiss: (DialogState) -> Unit) = InformationDialog(message = message, onDismiss = onDismiss)
}
