/*
 * Two composables build the same bottom-card layout: an elevated, square-cornered card holding a
 * row of two equal-width buttons, one that declines and one that proceeds. Each caller passes an
 * enabled flag that controls only the proceeding button. When that flag is false, the button turns
 * transparent, gains a 2 dp primary-colored border and, through the shared drawPulseBorder helper,
 * shows diagonal stripes behind its label. The button labels come from lambdas in
 * SingleTaskRootFragmentKt.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import app.theme.Colors

/**
 * Unlike TaskStartingRow, the reject button here is filled with the highlight color and has no
 * border.
 */
@Composable
fun InvitationAcceptanceRow(
  modifier: Modifier,
  enabled: Boolean,
  onInvitationAccept: () -> Unit,
  onInvitationReject: () -> Unit
) {
  ElevatedCard(
    modifier = modifier,
    shape = RectangleShape,
    elevation =
      CardDefaults.elevatedCardElevation(
        defaultElevation = 5.dp
      )
  ) {

    // Each button has weight 1f, so after the 16 dp side padding and the 8 dp gap the two buttons
    // split the remaining width equally.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {

      // The reject button ignores the enabled flag, so it can always be clicked.
      Button(
        onClick = { onInvitationReject() },
        modifier = Modifier
          .height(44.dp)
          .weight(1f),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
          containerColor = Colors.highlight,
          contentColor = Color.White
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
      ) { SingleTaskRootFragmentKt.lambda_2(this) }

      // The accept button's enabled flag, disabled colors, border and stripe drawing all read the
      // same value, so the striped look appears exactly when clicks are blocked.
      Button(
          onClick = { onInvitationAccept() },
          modifier = Modifier
            .height(44.dp)
            .weight(1f)
            .drawWithContent {
              // drawWithContent replaces the button's own drawing, so the helper has to call
              // drawContent itself or the button would not appear at all.
              drawPulseBorder(
                enabled = enabled
              )
            },
          enabled = enabled,
          shape = RoundedCornerShape(6.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = Colors.surface,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Colors.onPrimary
          ),
        border = BorderStroke(
          width = if (enabled) 0.dp else 2.dp,
          color = if (enabled) Color.Transparent else Colors.primary
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ) { SingleTaskRootFragmentKt.lambda_3(this) }

    }
  }
}

/**
 * Creates the task starting row based on controls that manipulate the status of the current task.
 *
 * @param modifier The modifier to apply to the root of the composable.
 * @param enabled Flag that determines the enabled state of the start button.
 * @param onTaskStart Callback to start the current task.
 * @param onTaskReject Callback to reject the current task.
 */
@Composable
fun TaskStartingRow(
  modifier: Modifier,
  enabled: Boolean,
  onTaskStart: () -> Unit,
  onTaskReject: () -> Unit
) {
  ElevatedCard(
    modifier = modifier,
    shape = RectangleShape,
    elevation =
      CardDefaults.elevatedCardElevation(
        defaultElevation = 5.dp
      )
  ) {

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {

      // This decline button stays clickable whatever the enabled flag is, and uses an outlined
      // style with a 2 dp highlight border.
      Button(
        onClick = { onTaskReject() },
        modifier = Modifier
          .height(44.dp)
          .weight(1f),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
          containerColor = Color.White,
          contentColor = Colors.highlight
        ),
        border = BorderStroke(2.dp, Colors.highlight),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
      ) { SingleTaskRootFragmentKt.lambda_4(this) }

      // The start button has the same enabled-driven styling as the accept button, but uses the
      // accent color as its enabled fill.
      Button(
          onClick = { onTaskStart() },
          modifier = Modifier
            .height(44.dp)
            .weight(1f)
            .drawWithContent {
              // Stripes are drawn only while the button is disabled, when its container is
              // transparent and they can show through.
              drawPulseBorder(
                enabled = enabled
              )
            },
          enabled = enabled,
          shape = RoundedCornerShape(6.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = Colors.accent,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Colors.onPrimary
          ),
        border = BorderStroke(
          width = if (enabled) 0.dp else 2.dp,
          color = if (enabled) Color.Transparent else Colors.primary
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ) { SingleTaskRootFragmentKt.lambda_5(this) }

    }
  }
}

/**
 * When disabled, draws diagonal stripes clipped to an inset rounded rectangle behind the content.
 */
private fun ContentDrawScope.drawPulseBorder(enabled: Boolean) {
  if (!enabled) {
    // An inset equal to the 2 dp disabled border keeps the stripes inside that border instead of
    // under it.
    val inset = 2.dp.toPx()
    val path = Path()
    path.addRoundRect(
      RoundRect(
        rect = Rect(
          offset = Offset(inset, inset),
          size = Size(size.width - 2 * inset, size.height - 2 * inset)
        ),
        cornerRadius = CornerRadius(6.dp.toPx())
      )
    )
    // The clip makes lines drawn past the bounds, or outside the rounded corners, vanish.
    clipPath(path) {
      val step = 6.dp.toPx()
      val strokeWidth = 1.dp.toPx()
      val color = Colors.primary
      // Each line runs down-left at 45°, from (x, 0) to (x − height, height). Starting at width +
      // height makes the first line pass through the bottom-right corner. For a 100×40 px area
      // with a 6 px step, x runs 140, 134, … 2, which gives 24 lines.
      var x = size.width + size.height
      // The loop stops once x is no longer positive, because the top-left corner is then covered.
      // A zero-size area draws a single clipped line at x = 0 and no others.
      while (x > 0f) {
        drawLine(
          color = color,
          start = Offset(x, 0f),
          end = Offset(x - size.height, size.height),
          strokeWidth = strokeWidth
        )
        x -= step
      }
    }
  }
  // Content is drawn after the stripes, so the label sits on top of them. When the button is
  // enabled, only this call runs.
  this.drawContent()
}
