/*
 * Renders a read-only list of feedback metadata entries as stacked text, with no state or
 * interaction. Each entry shows a title, an optional description, and then each of its sections as
 * a heading and body pair. All text uses the default font family in Colors.textColor, and all
 * spacing comes from padding on each Text, so the screen order matches the input order.
 */
package io.test.android.feedback.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import feedback.test.TestFeedbackMetaData

@Composable
fun ProvideTestFeedbackInfoDialog(feedbackMetas: List<TestFeedbackMetaData>) {
    // The chained paddings add up: 16dp left and right and 36dp at the bottom, with no top padding
    // because each entry title brings its own 20dp.
    val body =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 36.dp)
    // An empty feedbackMetas list gives a Column holding only this padding.
    Column(
        modifier = body,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        feedbackMetas.forEach { entry ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // At 18sp Medium, this is the largest text, and its 20dp top padding separates
                // consecutive entries.
                Text(
                    text = entry.title,
                    modifier = Modifier.padding(top = 20.dp),
                    style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 18.sp, color = Colors.textColor),
                )
                // The description block is shown only when it has visible text
                if (!entry.description.isBlank()) {
                    // When this block is skipped, the first section title sits only its own 14dp
                    // below the entry title.
                    Text(
                        text = entry.description,
                        modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
                        style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 16.sp, color = Colors.textColor),
                    )
                }
                // Sections are not filtered, so a blank section description still emits a Text and
                // its 8dp plus 10dp padding.
                entry.sections.forEach { sectionEntry ->
                    Text(
                        text = sectionEntry.title,
                        modifier = Modifier.padding(top = 14.dp),
                        style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 16.sp, color = Colors.textColor),
                    )
                    // Between consecutive sections, this 10dp bottom padding plus the next title's
                    // 14dp top padding gives a 24dp gap.
                    Text(
                        text = sectionEntry.description,
                        modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
                        style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 16.sp, color = Colors.textColor),
                    )
                }
            }
        }
    }
}
