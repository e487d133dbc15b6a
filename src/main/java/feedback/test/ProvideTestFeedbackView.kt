/*
 * Lays out the test feedback screen as one lazily built list: an optional header, one row per
 * question, then either a submit area with a footer or a single error row. Question edits leave
 * through onUpdateQuestion and submission through onProvideFeedback. The list holds no question
 * state of its own, so the caller must pass a new TestFeedbackViewState to show changes. While
 * ratings are incomplete, a striped box drawn with tiledBackground stands in for the submit button
 * and cannot be clicked.
 */
package feedback.test

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.TestFeedbackQuestionData

/**
 * Renders the feedback title, one item per question and the submit controls.
 */
@Composable
fun ProvideTestFeedbackView(
    feedbackDetails: TestFeedbackViewState,
    onUpdateQuestion: (question: TestFeedbackQuestionData) -> Unit,
    onProvideFeedback: () -> Unit
) {
    // Fills the available space with 16 dp side margins and 12 dp below the last item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        content = { buildFeedbackList(feedbackDetails, onUpdateQuestion, onProvideFeedback) }
    )
}

/**
 * Runs inside the LazyColumn content block, so it only registers items; each item's composable
 * runs later, when that item is laid out.
 */
private fun LazyListScope.buildFeedbackList(
    feedbackDetails: TestFeedbackViewState,
    onUpdateQuestion: (question: TestFeedbackQuestionData) -> Unit,
    onProvideFeedback: () -> Unit
) {

    // A header that is empty or only whitespace adds no item, so the first question becomes the
    // top row.
    if(!feedbackDetails.testFeedbackHeader.isBlank()) {
        item {
            Text(
                modifier = Modifier.padding(
                    top = 16.dp,
                    bottom = 4.dp
                ),
                text = feedbackDetails.testFeedbackHeader,
                style = TextStyle(
                    color = Colors.titleText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }

    val questions = feedbackDetails.questions
    // Registers one item per question, indexed 0 until questions.size, and FeedbackQuestionItem
    // supplies the content for each index. An empty list adds no rows, but the submit area still
    // follows.
    items(
        count = questions.size,
        itemContent = FeedbackQuestionItem(questions, onUpdateQuestion)
    )

    // When error is set, the questions still show, but the submit area and footer are replaced by
    // the error row.
    if(!feedbackDetails.error) {
        item {
            if(feedbackDetails.areRatingsComplete()) {
                // Inside this button, the label's explicit color argument overrides the color in
                // its style, so the label is drawn in the hint color.
                Button(
                    onClick = { onProvideFeedback() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .height(height = 44.dp),
                    shape = RoundedCornerShape(size = 6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Colors.buttonBackground,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    content = {
                        Text(
                            text = stringResource(R.string.label_submit_feedback),
                            color = Colors.hintText,
                            style = TextStyle(
                                color = Colors.titleText,
                                fontSize = 18.sp,
                                fontFamily = FontFamily.Default,
                                fontStyle = FontStyle.Italic,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 20.sp,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                )
            } else {
                // Submitting not possible yet: striped, non-clickable placeholder of the button
                Box(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .height(height = 44.dp)
                        .border(
                            width = 2.dp,
                            color = Colors.border,
                            shape = RoundedCornerShape(size = 6.dp)
                        )
                        .padding(all = 2.dp)
                        .tiledBackground(),
                    contentAlignment = Alignment.Center
                ) {
                    // The box draws its border first, then pads 2 dp and only then paints the
                    // stripes, so the stripes stay inside the border instead of covering it.
                    Text(
                        text = stringResource(R.string.label_submit_feedback),
                        style = TextStyle(
                            color = Colors.hintText,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
        item { FeedbackFooter() }
    } else {
        // ErrorItem takes no arguments, so this row shows nothing from the state beyond the fact
        // that error is set.
        item { ErrorItem() }
    }
}

/**
 * Fills the background with the rotated-line drawable as a repeating tile.
 * Returns the modifier unchanged if the drawable can't be loaded.
 */
@Composable
fun Modifier.tiledBackground(): Modifier {
    val context = LocalContext.current
    // If the drawable can't be loaded, the modifier is returned unchanged and the box gets no
    // background.
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_rotated_line)
        ?: return this

    // 32.dp.value is the raw number 32 and is not converted by screen density, so the tile is 32 ×
    // 32 pixels on every device.
    val bitmapSize = 32.dp.value.toInt()
    val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    // Bounds must be set before drawing, because a drawable's default bounds are empty; here the
    // drawable is stretched over the whole bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    val imageBitmap = bitmap.asImageBitmap()
    // The shader repeats the bitmap in both directions, so one 32-pixel tile covers a box of any
    // size.
    val brush = remember(imageBitmap) {
        ShaderBrush(
            ImageShader(
                image = imageBitmap,
                tileModeX = TileMode.Repeated,
                tileModeY = TileMode.Repeated
            )
        )
    }

    // Added at the end of the caller's chain, so the background fills only the area left after
    // earlier padding, which here is 2 dp inside the border.
    return this.background(
        brush = brush
    )
}
