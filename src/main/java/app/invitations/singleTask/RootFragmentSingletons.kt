/*
 * Holds fixed composable content as lambdas on an object, so each is built once and every reader
 * gets the same instance. There is a bottom-sheet drag handle tinted with the theme's onPrimary
 * color. There are also four row-scoped texts for rejecting or accepting an invitation and for
 * rejecting or starting a task, each bold, 18sp and in the default font family.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.onPrimary
import io.test.android.R

internal object SingleTaskRootFragmentKt {
  /**
   * The opt-in is needed because BottomSheetDefaults.DragHandle is marked experimental in
   * Material3.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  val lambda_1: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = onPrimary)
  }

  /**
   * The RowScope receiver means this can only be passed where a row-scoped content slot is
   * expected.
   */
  val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_reject_invitation),
      style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
      )
    )
  }

  /**
   * The label lambdas each build their own identical TextStyle, so a style change must be repeated
   * in all four.
   */
  val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_accept_invitation),
      style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
      )
    )
  }

  val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_reject_task),
      style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
      )
    )
  }

  val lambda_5: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.action_start_task),
      style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
      )
    )
  }
}
