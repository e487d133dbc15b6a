/*
 * Parcelable model of a feature increment card's text, icon resource id and type; the type's
 * margins decide how the icon is scaled.
 */
package io.test.android.data.model

import android.os.Parcelable
import android.widget.ImageView
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureIncrementData(
    val title: String = "",
    val description: String = "",
    val actionText: String = "",
    val iconId: Int = 0,
    val type: FeatureIncrementType = FeatureIncrementType.NONE
) : Parcelable {
    val scaleType: ImageView.ScaleType
        get() = when {
            // Checked first, so a type with both margins zero gets FIT_START; only when neither
            // margin is zero does the icon get FIT_CENTER.
            type.topMargin == 0 -> ImageView.ScaleType.FIT_START
            type.bottomMargin == 0 -> ImageView.ScaleType.FIT_END
            else -> ImageView.ScaleType.FIT_CENTER
        }
}
