/*
 * Renders the comment block of a single task as lazy-list item content: a header from the
 * label_comment string, a divider, and the execution's comment below it. The comment text is not
 * checked for blankness, unlike the precondition in BeforeStartSection, so an empty comment still
 * yields the header and divider with an empty text line beneath.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData
import app.theme.Colors

class CommentSection(
    private val singleTask: SingleTaskWithExecutionData
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(column: LazyItemScope) {
        Text(
            text = stringResource(R.string.label_comment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp), style = TextStyle(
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
        // A 12dp top padding separates the comment from the divider, the same gap the sibling
        // sections leave under their dividers.
        Text(
            text = singleTask.execution.comment,
            modifier = Modifier.padding(top = 12.dp), style = TextStyle(
                color = Colors.shadow,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
