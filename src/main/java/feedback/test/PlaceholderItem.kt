/*
 * Builds the placeholder content for a question's comment field. It returns a composable lambda
 * that shows the question's placeholder text in the theme's hint color, at 14 sp, medium-weight
 * italic and start-aligned.
 */
package feedback.test

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.data.model.TestFeedbackQuestionData

// The comment field's placeholder (was a class implementing the @Composable function type; it returns the lambda)
internal fun PlaceholderItem(
    question: TestFeedbackQuestionData,
): @Composable () -> Unit = {
    run {
        // Only the string comes from the question; every style value is fixed here, so all
        // questions share one look.
        Text(
            text = question.placeholder,
            style = TextStyle(
                color = Colors.hintText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Medium,
                fontStyle = FontStyle.Companion.Italic,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Companion.Start
            )
        )
    }

}
