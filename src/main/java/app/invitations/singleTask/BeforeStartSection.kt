/*
 * Renders the "before you start" block of a single task as lazy-list item content: a header, a
 * divider, the task's precondition text and a confirm button. The text and the button each appear
 * only when their own text is non-blank. The class is itself a composable function of
 * LazyItemScope, so the caller invokes an instance rather than a separate function. Taps leave
 * through onAction, and the section keeps no state, re-reading singleTask on each recomposition.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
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
import io.test.android.R
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData
import app.theme.Colors

/**
 * onAction is the only way out of this section; it is called from the button's click handler,
 * never during composition.
 */
class BeforeStartSection(
    private val singleTask: SingleTaskWithExecutionData,
    private val onAction: (action: SingleTaskAction) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(column: LazyItemScope) {
        Text(
            text = stringResource(R.string.header_before_you_start),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            style = TextStyle(
                color = Colors.shadow,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Medium
            )
        )
        Divider(
            modifier = Modifier.padding(top = 4.dp),
            color = Colors.onPrimary,
            thickness = 1.dp
        )
        // isBlank treats whitespace-only text as missing, so a precondition of "  " draws nothing
        // while the header and divider above still appear.
        if (!singleTask.precondition.content.isBlank()) {
            Text(
                text = singleTask.precondition.content,
                modifier = Modifier.padding(top = 12.dp), style = TextStyle(
                    color = Colors.shadow,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        if (!singleTask.precondition.actionText.isBlank()) {
            // The button is gated on actionText alone, so it can show even when the content is
            // blank; a tap passes CONFIRM to onAction.
            Button(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .height(44.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Colors.primary, contentColor = Color.White),
                shape = RoundedCornerShape(6.dp),
                onClick = { onAction(SingleTaskAction.CONFIRM) },
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
            ) {
                Text(
                    text = singleTask.precondition.actionText,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
    }
}
