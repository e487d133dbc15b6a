package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryInfo(
    @e_2(name = "id") val id: String? = "",
    @e_2(name = "name") val name: String? = "",
    @e_2(name = "key") val key: String? = "",
) : Parcelable
