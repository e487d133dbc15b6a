/*
 * Supplies a shimmer highlight for placeholders, driven by one animation progress value. Alpha
 * rises linearly to full at progressForMaxAlpha and then falls back to zero, while the brush is a
 * radial gradient from the top-left corner whose radius grows with progress. equals, hashCode and
 * toString all use the three constructor values.
 */
package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max
import com.google.accompanist.placeholder.PlaceholderHighlight as ShimmerStyle

private class ShimmerBrush(
  private val highlightColor: Color,
  override val animationSpec: InfiniteRepeatableSpec<Float>,
  private val progressForMaxAlpha: Float
) : ShimmerStyle { // Does not validate progressForMaxAlpha, but it must be in range (0, 1).

  /**
   * For example, with progressForMaxAlpha 0.6, progress 0.3 gives 0.5, progress 0.6 gives 1, and
   * progress 0.8 gives lerp(1, 0, 0.2 / 0.4) = 0.5.
   */
  override fun alpha(progress: Float): Float =
    if (progress <= progressForMaxAlpha) {
      lerp(0f, 1f, progress / progressForMaxAlpha)
    } else {
      lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
    }

  /**
   * The gradient is transparent, then opaque, then transparent, which draws a band. The radius is
   * twice the larger side times progress, so 100x40 at 0.5 gives 100; at progress 0 it is raised
   * to 0.01 to keep it positive.
   */
  override fun brush(progress: Float, size: Size): Brush =
    Brush.radialGradient(
      colors = listOf(
        highlightColor.copy(alpha = 0F),
        highlightColor,
        highlightColor.copy(alpha = 0F)
      ),
      center = Offset(0f, 0f),
      radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f)
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShimmerBrush) return false
    if (highlightColor != other.highlightColor) return false
    if (animationSpec != other.animationSpec) return false
    // compareTo counts NaN as equal to NaN and tells 0f from -0f, which matches Float.hashCode
    // below.
    if (progressForMaxAlpha.compareTo(other.progressForMaxAlpha) != 0) return false
    return true
  }

  override fun hashCode(): Int {
    // Each field folds in with the factor 31, so equal instances hash alike.
    var result = highlightColor.hashCode()
    result = 31 * result + animationSpec.hashCode()
    result = 31 * result + progressForMaxAlpha.hashCode()
    return result
  }

  override fun toString(): String {
    return "Shimmer(" +
      "highlightColor=$highlightColor, " +
      "animationSpec=$animationSpec, " +
      "progressForMaxAlpha=$progressForMaxAlpha" +
      ")"
  }
}
