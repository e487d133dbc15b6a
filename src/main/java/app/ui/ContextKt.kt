/*
 * Builds Material chips, converts dp to pixels, assembles state-based and tinted drawables from
 * resource ids or names, checks runtime permissions, reports network reachability and opens a
 * share chooser for text. The name-based helpers chain: getDrawableByName turns a hyphenated name
 * into a drawable resource id, and tintDrawableByName tints what it returns. Both tiled builders
 * pair an enabled background with the same tiled-line layer for every other state. The chip and
 * permission helpers take a nullable Context receiver.
 */
package app.ui

import com.google.android.material.shape.ShapeAppearanceModel
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import io.test.android.R

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.StateSet

/**
 * Non-checkable chip with a close icon, 10 px corners and white text on the primary-light colour;
 * height 32 and width 152 go through TextView's pixel setters, so density does not scale them.
 */
fun Context?.createChip(text: String, tag: String): Chip {
    return Chip(this, null, R.attr.ChipChoiceStyle).apply {
        this.text = text
        this.tag = tag
        this.height = 32
        this.width = 152
        this.isClickable = false
        this.isCheckable = false
        this.isCloseIconVisible = true
        this.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(10f).build()
        // Without this, Material pads the chip out to its minimum touch target size.
        this.setEnsureMinTouchTargetSize(false)
        this.chipBackgroundColor = ContextCompat.getColorStateList(
            this.context,
            R.color.colorPrimaryLight
        )
        this.setTextColor(ContextCompat.getColor(this.context, R.color.White))
    }
}

/**
 * Checkable variant: clickable, starts in the given checked state and hides the chip icon; it sets
 * no colours, so those come from the style.
 */
fun Context?.createCheckableChip(text: String, tag: String, isChecked: Boolean = false): Chip {
    return Chip(this, null, R.attr.ChipChoiceStyle).apply {
        this.text = text
        this.tag = tag
        this.height = 32
        this.width = 152
        this.isClickable = true
        this.isChecked = isChecked
        this.isCheckable = true
        this.isChipIconVisible = false
        this.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(10f).build()
    }
}


fun Context.dpToPx(dp: Int): Int {
    // Zero or negative dp yields 0. Otherwise the value is rounded to the nearest pixel, e.g.
    // density 2.625 and 10 dp give 26.25 + 0.5 = 26.75, truncated to 26.
    if (dp <= 0) return 0
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.dpToPxFloat(dp: Int): Float {
    // Same scaling without rounding, so 10 dp at density 2.625 stays 26.25.
    if (dp <= 0) return 0f
    return resources.displayMetrics.density * dp
}

/**
 * Returns a StateListDrawable: a solid rounded rectangle in the given colour while enabled, and
 * the tiled-line background in every other state.
 */
fun Context.createTiledDrawable(@ColorRes colorRes: Int): Drawable {
    val bgColor = ContextCompat.getColor(this, colorRes)

    val activeBg = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        // Corner radius is 6 dp converted through dpToPx.
        cornerRadius = this@createTiledDrawable.dpToPx(6).toFloat()
    }

    // Disabled overlay tiled lines
    val baseLayer = ContextCompat.getDrawable(this, R.drawable.bg_tiled_lines)
    // If bg_tiled_lines does not inflate to a LayerDrawable, this is null and the non-enabled
    // state gets no drawable.
    val tiledLinesLayer = baseLayer as? LayerDrawable
    val lineTile = ContextCompat.getDrawable(this, R.drawable.ic_rotated_line)
    // StateListDrawable picks the first matching entry, so the enabled entry must come before the
    // wildcard or the tiled lines would show in every state.
    val disabledBg = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_enabled), activeBg)
        if (lineTile != null) {
            val repeatedLines = lineTile
            // mutate detaches this layer drawable from state shared with other inflations of the
            // same resource before its layer is replaced.
            tiledLinesLayer?.mutate()
            // The layer with id tiledLayer is swapped for a TileDrawable that repeats the rotated
            // line in REPEAT mode.
            tiledLinesLayer?.setDrawableByLayerId(R.id.tiledLayer, TileDrawable(repeatedLines, Shader.TileMode.REPEAT))
        }
        addState(StateSet.WILD_CARD, tiledLinesLayer)
    }
    return disabledBg
}

/**
 * Same state list as createTiledDrawable, but the enabled background is the given drawable
 * resource, used as is.
 */
fun Context.createTiledDrawableFromId(@DrawableRes drawableRes: Int): Drawable {
    val activeBg = ContextCompat.getDrawable(this, drawableRes)

    // Disabled overlay tiled lines
    val baseLayer = ContextCompat.getDrawable(this, R.drawable.bg_tiled_lines)
    val tiledLinesLayer = baseLayer as? LayerDrawable
    val lineTile = ContextCompat.getDrawable(this, R.drawable.ic_rotated_line)
    val disabledBg = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_enabled), activeBg)
        if (lineTile != null) {
            val repeatedLines = lineTile
            tiledLinesLayer?.mutate()
            tiledLinesLayer?.setDrawableByLayerId(R.id.tiledLayer, TileDrawable(repeatedLines, Shader.TileMode.REPEAT))
        }
        addState(StateSet.WILD_CARD, tiledLinesLayer)
    }
    return disabledBg
}

/**
 * Normalises the name before lookup: "ic-arrow-left" becomes "ic_arrow_left" and "Ic-Home" becomes
 * "ic_Home", since only the first character is lowercased. getIdentifier returns 0 when no
 * drawable of that name exists in this package.
 */
fun Context.getDrawableResourceId(drawableName: String?): Int {
    return resources.getIdentifier(
        drawableName
            ?.replace("-", "_")
            ?.replaceFirstChar { it.lowercaseChar() },
        "drawable",
        packageName
    )
}

/**
 * Loads the drawable and tints it with SRC_ATOP, which keeps its shape and alpha and paints the
 * colour over it; returns null when the drawable cannot be loaded.
 */
fun Context.tintDrawable(
    @DrawableRes idDrawable: Int,
    @ColorRes colorRes: Int
): Drawable? {
    val drawable = ContextCompat.getDrawable(this, idDrawable)
    if (drawable != null) {
        val color = ContextCompat.getColor(this, colorRes)
        // BlendModeColorFilter only exists from API 29 (Q), so older devices use the deprecated
        // PorterDuff overload with the same mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            drawable.colorFilter = BlendModeColorFilter(
                color,
                BlendMode.SRC_ATOP
            )
        }
        return drawable
    }
    return drawable
}

/**
 * Uses the same name normalisation as getDrawableResourceId.
 */
fun Context.getDrawableByName(iconName: String?): Drawable? {
    val resId = resources.getIdentifier(
        iconName
            ?.replace("-", "_")
            ?.replaceFirstChar { it.lowercaseChar() },
        "drawable",
        packageName
    )
    // An unknown name (id 0) or any exception while loading yields null instead of a crash.
    return if (resId != 0) {
        try {
            ContextCompat.getDrawable(this, resId)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
}

/**
 * Tints a drawable looked up by name the same way tintDrawable does; null whenever
 * getDrawableByName finds nothing.
 */
fun Context.tintDrawableByName(
    iconName: String?,
    @ColorRes colorRes: Int
): Drawable? {
    val drawable = getDrawableByName(iconName)
    if (drawable != null) {
        val color = ContextCompat.getColor(this, colorRes)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            drawable.colorFilter = BlendModeColorFilter(
                color,
                BlendMode.SRC_ATOP
            )
        }
        return drawable
    }
    return null
}

/**
 * Returns true on the first granted permission: on API 33+ images, then video; on 34+ the partial
 * user-selected access; then READ_EXTERNAL_STORAGE, which is checked on every version. A null
 * context returns false.
 */
fun Context?.hasMediaPermission(): Boolean = this?.run {
    // Versiones modernas (33+)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) return true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) return true
    }
    // Android 14+ (selección parcial)
    if (Build.VERSION.SDK_INT >= 34) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            == PackageManager.PERMISSION_GRANTED) {
            return true
        }
    }
    // Android 12 o menor
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return true

    false
} ?: false

/**
 * Null context counts as not granted.
 */
fun Context?.hasPermission(permission: String): Boolean =
    this?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } ?: false


fun Context.isNetworkConnected(): Boolean {

    // The safe cast yields null when the service is unavailable, and every branch then returns
    // false.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager?.activeNetwork?.let {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            // Only Wi-Fi, cellular or Ethernet transports count, so an active network with any
            // other transport reports false.
            return capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
        } ?: return false
    } else {
        // Below API 23 this falls back to the deprecated NetworkInfo connected flag.
        @Suppress("DEPRECATION")
        connectivityManager?.activeNetworkInfo?.let {
            return it.isConnected
        }
    }

    // Reached only below API 23, when there is no active network info.
    return false
}

fun Context.shareText(text: String) {
    // Sends the text as text/plain through a chooser titled with the referrals navigation string.
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }.also {
        startActivity(Intent.createChooser(it, getString(R.string.navigation_bar_title_referrals)))
    }
}
