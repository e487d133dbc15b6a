/*
 * Moshi model of a vendor's id and name, made Parcelable through kotlinx.parcelize so it can be
 * passed in an Intent or Bundle.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorInfo(
    @JsonName(name = "id")
    val id: String? = "",
    @JsonName(name = "name")
    val name: String? = ""
) : Parcelable
