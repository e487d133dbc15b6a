/*
 * Draws a white, elevated card with a header row above a full-width rounded progress bar. The
 * header shows the title at the start and the caller's progress text at the end. Everything comes
 * from the parameters and nothing is remembered, so calling it again with new values simply
 * redraws the card. A blank title falls back to a localized string resource.
 */
package app.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import app.theme.TextPrimaryColor
import app.theme.TextSecondaryColor
import io.test.android.R

/**
 * ActiveTaskInProgressCard composable that shows when an active task is in progress.
 *
 * Example usage:
 * ```
 * ActiveTaskInProgressCard(
 *     progress = 0.5f,
 *     progressText = "1h 30m / 3h"
 * )
 * ```
 *
 * @param modifier Modifier for the card.
 * @param progress Progress value shown by the indicator.
 * @param progressText Progress text displayed next to the title.
 * @param title Title of the active session section. A blank title uses a localized default.
 */
@Composable
fun ActiveTaskInProgressCard(
    modifier: Modifier = Modifier,
    progress: Float,
    progressText: String,
    title: String = ""
) {
    // Active task in progress section
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 6.dp)
    ) {
        // Content
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // SpaceBetween pushes the title to the start and the progress text to the end of the
            // full-width row, and CenterVertically keeps them aligned if their heights differ.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isBlank treats both the default "" and whitespace such as "  " as missing, so
                // either case shows the resource string instead of an empty header.
                val titleText = if (title.isBlank()) {
                    stringResource(R.string.label_active_session_title)
                } else {
                    title
                }
                Text(
                    text = titleText,
                    style = TextStyle(
                        color = TextPrimaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
                // The text is shown exactly as passed and is never checked against progress, so
                // the caller must keep them in step, e.g. 0.5f with "1h 30m / 3h".
                Text(
                    text = progressText,
                    style = TextStyle(
                        color = TextSecondaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
            // Progress indicator
            val indicatorHeight = 10.dp
            // Progress is passed as a lambda, so the value is read when the bar is drawn. With
            // 0.5f, half the 10dp-high bar is filled. The gap between the indicator and the track
            // is set to minus the bar height, so the two overlap instead of being separated. The
            // empty drawStopIndicator leaves no stop mark at the end of the track.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .height(indicatorHeight),
                color = AccentColor,
                trackColor = Color(0xFFF5F5F5),
                strokeCap = StrokeCap.Round,
                gapSize = indicatorHeight * -1,
                drawStopIndicator = {}
            )
        }
    }
}
