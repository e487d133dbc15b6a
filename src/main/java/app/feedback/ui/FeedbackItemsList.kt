/*
 * Lays out one white, bordered card per feedback question, stacked in a Column. Each card always
 * has the question text, then read-only stars only when the question has a rating field, then the
 * tester's written answer only when it is not blank.
 */
package app.feedback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.emptystate.FeedbackStarRating
import app.theme.Colors
import io.test.android.data.model.TestFeedbackQuestionData

// Written from TestFeedbackDetailsFragment's call: the given feedback's questions, each with the tester's rating
// (read-only stars, as the form's FeedbackQuestionItem shows them) and comment.
@Composable
fun FeedbackItemsList(items: List<TestFeedbackQuestionData>) {
    // The outer Column stacks the cards and an empty list renders nothing. Because forEach is not
    // a lazy list, every card is composed at once.
    Column {
        // Modifier order matters here. The first top padding sits outside the background and
        // border, so it shows as a 12 dp gap between cards, while the final 16 dp padding insets
        // the content inside the border.
        items.forEach { question ->
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(5.dp))
                    .border(1.dp, Colors.divider, RoundedCornerShape(5.dp))
                    .padding(16.dp)
            ) {
                Text(
                    text = question.content,
                    style = TextStyle(
                        color = Colors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
                // A question without a rating field shows no stars at all rather than an empty
                // rating. The lowest and highest value labels go to FeedbackStarRating as its
                // title and subtitle.
                if (question.hasRatingField) {
                    FeedbackStarRating(
                        Modifier.padding(top = 12.dp),
                        question.ratingValue,
                        title = question.lowestValueLabel,
                        subtitle = question.highestValueLabel
                    )
                }
                // A whitespace-only answer counts as blank, so an answer such as "  " adds neither
                // text nor the extra 12 dp gap.
                if (question.testerAnswer.isNotBlank()) {
                    Text(
                        text = question.testerAnswer,
                        modifier = Modifier.padding(top = 12.dp),
                        style = TextStyle(color = Colors.textColor, fontSize = 14.sp, fontFamily = FontFamily.Default)
                    )
                }
            }
        }
    }
}
