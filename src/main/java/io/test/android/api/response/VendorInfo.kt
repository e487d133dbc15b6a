package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorInfo(
    @field:JsonName(name = "id")
    val id: String? = "",
    @field:JsonName(name = "name")
    val name: String? = ""
) : Parcelable
