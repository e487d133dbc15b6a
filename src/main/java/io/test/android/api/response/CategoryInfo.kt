/*
 * Parcelable category model read by Moshi; id, name and key default to empty strings when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryInfo(
    @Json(name = "id") val id: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "key") val key: String? = "",
) : Parcelable
