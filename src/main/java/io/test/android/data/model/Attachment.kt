package io.test.android.data.model

import com.squareup.moshi.Json as e_2
import android.annotation.SuppressLint
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class Attachment(
        @e_2(name = "id") val id :String? = null,
        @e_2(name = "url") val url :String? = null,
        @e_2(name = "uuid") val uuid :String? = null

)
