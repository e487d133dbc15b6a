/*
 * Parcelable step with a description and a position, which Moshi reads under the same JSON names.
 */
package io.test.android.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepItem(
    @Json(name = "description")
    val description: String = "",

    @Json(name = "position")
    val position: String = "",
): Parcelable
