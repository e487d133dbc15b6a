/*
 * Holds four prebuilt composable lambdas for the improvement-suggestion screen, kept as properties
 * of one internal object so the same instances are reused rather than rebuilt. Three of them take
 * a LazyItemScope receiver, so they can be passed as item content to a lazy list: a header text,
 * an error row and a blank spacer. The fourth takes no receiver and draws hint text. All of them
 * read their strings and icon from resources and their colors from the app's Colors theme, so
 * changing those changes every place that uses them.
 */
package bug.suggestion

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import app.theme.Colors

@Suppress("ClassName", "FunctionName")
internal object `ComposableSingletons$BugImprovementSuggestionViewKt` {


    /**
     * Unlike the other three, this one takes no receiver, so it fits a slot that expects a plain
     * composable; it renders the add-comment hint as italic 14sp text in the hint color.
     */
    var lambda4: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.hint_add_comment_or_suggestion),
                style = TextStyle(
                    color = Colors.hintText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start
                )
            )
        }


    /**
     * Header item: 16sp start-aligned text in the title color, with no padding of its own.
     */
    var lambda1: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.header_suggest_improvement_screen),
                style = TextStyle(
                    color = Colors.titleText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start
                )
            )
        }


    /**
     * Error row: the 12dp top padding separates it from the item above, and the icon and message
     * are centered vertically against each other.
     */
    var lambda2: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // contentDescription is null, so accessibility services skip the icon and read
                // only the message beside it; the 6dp end padding spaces it from that text.
                Icon(
                    modifier = Modifier.padding(end = 6.dp)
                        .size(16.dp),
                    painter = painterResource(id = R.drawable.ic_dialog_warning),
                    contentDescription = null,
                    tint = Colors.error
                )

                Text(
                    text = stringResource(R.string.error_message_invalid_suggestion),
                    color = Colors.error,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            }
        }


    /**
     * A blank full-width item 100dp high, adding empty space to the list.
     */
    var lambda3: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(Modifier.fillMaxWidth().height(100.dp))
        }

}
