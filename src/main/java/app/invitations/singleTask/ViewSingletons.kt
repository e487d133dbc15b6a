/*
 * Stores fixed composable pieces as lambdas on an object, so each is created once and shared by
 * every reader. They include a row that pairs an icon with a bold 14sp label, and a centered hint
 * drawn in the theme's error color. There are also bold 18sp labels for submitting and for going
 * to an external page, plus two fixed-height spacers for lazy-list items. The receiver types
 * decide where each piece fits: RowScope for row slots, LazyItemScope for list items, and none for
 * plain slots.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import app.theme.error
import io.test.android.R

internal object SingleTaskViewKt {
  /**
   * The padding is applied before size, so the icon draws at 16dp with an 8dp gap to its right,
   * taking 24dp of width in total; the null contentDescription leaves the meaning to the text
   * beside it.
   */
  val lambda_1: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_cannot_test),
      contentDescription = null,
      modifier = Modifier.padding(end = 8.dp).size(16.dp)
    )
    Text(
      text = stringResource(id = R.string.action_unable_to_proceed_with_external_resource),
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = FontFamily.Default
    )
  }

  /**
   * The explicit error color overrides any ambient content color, and the centering only aligns
   * lines within the Text's own width.
   */
  val lambda_2: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.hint_describe_the_issue_you_encountered),
      style = TextStyle(
        color = error,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.Default,
        textAlign = TextAlign.Center
      )
    )
  }

  /**
   * Here the style is given as separate parameters rather than a TextStyle, and they are merged
   * over the ambient text style.
   */
  val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_submit),
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = FontFamily.Default
    )
  }

  /**
   * The LazyItemScope receiver matches the content lambda of a lazy-list item; this one adds 60dp
   * of empty height.
   */
  val lambda_4: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 60.dp))
  }

  val lambda_5: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 24.dp))
  }

  val lambda_6: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_go_to_external_page),
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = FontFamily.Default
    )
  }
}
