/*
 * Builds the body of a bottom sheet that shows details for a single task, using Jetpack Compose.
 * SingleTaskInfoBottomSheetDialog reads one CustomSingleTaskData and shows a details header. It
 * then adds a TaskItemRow for each non-blank field and, when pricing is not empty, a payout header
 * and one PricingItemRow. Both row helpers receive the task's iconUrl and draw a 20 dp AsyncImage
 * only when that URL is non-blank. No state is kept, so the output depends only on the data passed
 * in.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.test.android.R
import io.test.android.data.model.CustomSingleTaskData
import io.test.android.data.model.SingleTaskPricingData
import app.theme.Colors

/**
 * The title is a string resource id resolved through stringResource, not literal text. The fixed
 * 120 dp label width keeps values lined up in one column across stacked rows.
 */
@Composable
fun TaskItemRow(
    title: Int,
    value: String,
    iconUrl: String = ""
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(id = title),
        modifier = Modifier.width(120.dp),
        color = Colors.onSecondary
    )
    Spacer(modifier = Modifier.width(16.dp))
    // The icon and its 8 dp spacer sit inside the same check, so a blank URL leaves only the 16 dp
    // gap between label and value.
    if (!iconUrl.isBlank()) {
        AsyncImage(
            model = iconUrl,
            modifier = Modifier.size(20.dp),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(
        text = value,
        style = TextStyle(
            color = Colors.shadow,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp
        )
    )
}

/**
 * Lays out one payout line with the pricing type on the left and the amount at the right edge. It
 * shows an optional icon before the type under the same blank-URL rule as TaskItemRow.
 */
@Composable
fun PricingItemRow(pricing: SingleTaskPricingData, iconUrl: String = "") = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
    verticalAlignment = Alignment.CenterVertically
) {

    if (!iconUrl.isBlank()) {
        AsyncImage(
            model = iconUrl,
            modifier = Modifier.size(20.dp),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
    }

    // weight(1f) gives the type whatever width is left after the unweighted amount is measured. A
    // long type therefore wraps instead of pushing the amount off the row.
    Text(
        text = pricing.type,
        modifier = Modifier.weight(1f),
        style = TextStyle(
            color = Colors.shadow,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp
        )
    )
    Text(
        text = pricing.amount,
        modifier = Modifier.padding(start = 20.dp),
        style = TextStyle(
            color = Colors.shadow,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp
        )
    )

}

@Composable
fun SingleTaskInfoBottomSheetDialog(singleTask: CustomSingleTaskData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.header_task_details),
            style = TextStyle(
                color = Colors.shadow,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Each detail row is skipped when its value is blank, so a status label of "" or "  "
        // drops the status row entirely.
        if (!singleTask.status.label.isBlank())
            TaskItemRow(title = R.string.label_status, value = singleTask.status.label)
        if (!singleTask.type.isBlank())
            TaskItemRow(
                title = R.string.task_type,
                value = singleTask.type,
                iconUrl = singleTask.iconUrl
            )
        if (!singleTask.id.isBlank())
            // The "#" prefix is added only after the blank check, so an id of "42" shows as "#42"
            // and a blank id never shows a lone "#".
            TaskItemRow(title = R.string.label_id, value = "#${singleTask.id}")
        if (!singleTask.reservation.executeBefore.isBlank())
            TaskItemRow(
                title = R.string.label_execute_before,
                value = singleTask.reservation.executeBefore
            )

        // This 24 dp gap is emitted even when pricing is empty, so the sheet then ends with
        // trailing space.
        Spacer(modifier = Modifier.height(24.dp))
        // pricing is a single SingleTaskPricingData, not a list, so at most one PricingItemRow is
        // drawn under the payout header.
        if (singleTask.pricing.isNotEmpty) {
            Text(
                text = stringResource(id = R.string.header_payout_details),
                style = TextStyle(
                    color = Colors.shadow,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Default,
                    letterSpacing = 0.sp,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(6.dp))

            // The pricing row reuses the task's iconUrl, so the same image appears beside the task
            // type and the payout.
            PricingItemRow(pricing = singleTask.pricing, iconUrl = singleTask.iconUrl)
        }


    }


}
