/*
 * Renders one feedback question as lazy-list item content. Given the full question list and an
 * answer callback, it returns a composable lambda that reads the question at the item index. It
 * draws a bordered card with a header, an optional star rating and an optional comment box. The
 * card keeps no state of its own: the rating and text come only from the question object, so edits
 * appear only after the caller passes back an updated list. Both input handlers are built from
 * onAnswer and the current question.
 */
package feedback.test

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.emptystate.FeedbackStarRating
import app.theme.Colors
import io.test.android.data.model.TestFeedbackQuestionData

// The item content of one question (was a class implementing the @Composable item function type; it returns the
// lambda, which Kotlin source can write)
fun FeedbackQuestionItem(
    questions: List<TestFeedbackQuestionData>,
    onAnswer: (TestFeedbackQuestionData) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {

        // The caller must drive this with an item count equal to questions.size, because an index
        // outside the list throws here.
        val question = questions[index]

        /** Content **/
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(5.dp)
                )
                .border(1.dp, Colors.divider, RoundedCornerShape(5.dp))
                .padding(bottom = 16.dp)

        ) {
            // The header band is rounded only at the top corners so it sits flush inside the
            // card's 5dp rounded outline, and the card's own bottom padding applies below the last
            // field.
            Box(
                modifier = Modifier
                    .background(Colors.divider, RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                /** Header **/
                Text(
                    text = question.content,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Colors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            }

            // The rating row appears only for questions that ask for one, and it always shows
            // question.ratingValue, with the two labels at its ends.
            if (question.hasRatingField) {
                /**
                 * ********************
                 * RATING
                 * ********************/
                FeedbackStarRating(
                    Modifier
                        .wrapContentSize()
                        .padding(top = 20.dp)
                        .padding(horizontal = 16.dp),
                    question.ratingValue,
                    title = question.lowestValueLabel,
                    subtitle = question.highestValueLabel,
                    enabled = true,
                    onRatingChange = remember(onAnswer, question) {
                        // Remembering with onAnswer and question as keys reuses the listener
                        // across recompositions and builds a new one as soon as either key
                        // differs, so the listener never keeps a stale question.
                        OptionSelectListener(onAnswer, question)
                    }
                )
            }

            // The comment box appears when the question asks for a comment, or when the rating
            // falls in 1..3. For example, a rating-only question rated 2 shows the box, rated 4
            // hides it, and rated 0 also hides it.
            if (question.hasCommentField || question.ratingValue in 1..3) {

                /********************
                 * COMMENT
                 ********************/
                TextField(
                    value = question.testerAnswer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp),
                    onValueChange = remember(onAnswer, question) {
                        // This is keyed like the rating listener, so each keystroke handler is
                        // bound to the question as last composed.
                        AnswerChangeListener(onAnswer, question)
                    },
                    textStyle = TextStyle(
                        color = Colors.textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Start
                    ),
                    placeholder = PlaceholderItem(question),
                    minLines = 5,
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Colors.accent,
                        unfocusedIndicatorColor = Colors.divider
                    ),
                )
            }
        }
    }
}
