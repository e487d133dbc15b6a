/*
 * Renders the result of a single task's execution as lazy-list item content: a header, a divider,
 * and a row holding an optional status icon followed by the status label. Whether the icon
 * appears, and its drawable and tint, all derive from execution.status.status. The text comes from
 * execution.status.label, so the label is shown for every status but the icon only for some.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import io.test.android.data.model.SingleTaskExecutionStatusType
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData
import app.theme.Colors

class ResultSection(private val singleTask: SingleTaskWithExecutionData) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(column: LazyItemScope) {
        Text(
            text = stringResource(R.string.header_result),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp), style = TextStyle(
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
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // status is read once and reused by the gate and both choices below, so every branch
            // tests the same value.
            val status = singleTask.execution.status.status
            // Only blocked and passed results get a status icon
            if (status == SingleTaskExecutionStatusType.BLOCKED || status == SingleTaskExecutionStatusType.PASSED) {
                // BLOCKED picks ic_cannot_test tinted Colors.highlight, and PASSED picks ic_check
                // tinted Colors.disabled. For example, a PASSED execution shows a 16dp check with
                // an 8dp gap before its label. contentDescription is null, so the label text
                // carries the status.
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    painter = painterResource(id = if (status == SingleTaskExecutionStatusType.BLOCKED) R.drawable.ic_cannot_test else R.drawable.ic_check),
                    tint = if (status == SingleTaskExecutionStatusType.BLOCKED) Colors.highlight else Colors.disabled,
                    contentDescription = null
                )
            }
            // weight(1F) gives the label all the width left after the icon, so a long label wraps
            // inside the row instead of pushing the icon out; with no icon, the label starts at
            // the row's edge.
            Text(
                text = singleTask.execution.status.label,
                modifier = Modifier.weight(1F), style = TextStyle(
                    color = Colors.shadow,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
