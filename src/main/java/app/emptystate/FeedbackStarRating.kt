/*
 * Draws a horizontally scrolling row of star icons for a rating, with an optional title and
 * subtitle line below it. The composable keeps no state of its own. The caller passes `rating` and
 * gets taps back through `onRatingChange`, so the stars change only when the caller recomposes
 * with a new value. Taps are ignored unless `enabled` is true, and it is false by default.
 */
package app.emptystate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.R

/**
 * `rating` is not clamped. A value above `count` fills every star, and zero or below fills none.
 */
@Composable
fun FeedbackStarRating(
    modifier: Modifier = Modifier,
    rating: Int = 0,
    count: Int = 5,
    title: String = "",
    subtitle: String = "",
    enabled: Boolean = false,
    onRatingChange: (Int) -> Unit = {},
) {
    Column(modifier = modifier) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        ) {
            // One icon is drawn per index from 0 to `count` - 1, so a `count` of 0 leaves the row
            // empty.
            items(count) { index ->
                // Stars below the current rating are filled; a click reports a 1-based rating.
                Icon(
                    painter = painterResource(
                        when {
                            // With rating 3 and count 5, indices 0, 1 and 2 are filled and indices
                            // 3 and 4 are outlined.
                            index < rating -> R.drawable.ic_star_rating_filled
                            else -> R.drawable.ic_star_rating_outline
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .clickable(enabled = enabled) {
                            // Tapping the star that is already the highest filled one reports the
                            // same rating again, so no tap can bring the rating back to 0.
                            onRatingChange(index + 1)
                        },
                    tint = when {
                        // Filled stars use the primary colour, and outlined stars use the error
                        // colour.
                        index < rating -> Colors.primary
                        else -> Colors.error
                    }
                )
            }
        }

        // If only one of the two strings is set, the other `Text` is still composed, with its
        // blank string.
        if (title.isNotBlank() || subtitle.isNotBlank()) {
            Row(modifier = Modifier.padding(top = 20.dp).fillMaxWidth()) {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = title,
                    style = TextStyle(
                        color = Colors.grey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )
                // The subtitle sits directly after the title with no spacing modifier between
                // them.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = subtitle,
                    style = TextStyle(
                        color = Colors.grey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        }
    }
}
