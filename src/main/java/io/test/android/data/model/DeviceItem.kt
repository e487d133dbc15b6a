package io.test.android.data.model

import com.squareup.moshi.Json as e_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceItem(
    @e_2(name = "id")
    val id: String = "",
    @e_2(name = "browsers")
    val browsers: List<BrowserItem> = emptyList()
) : Parcelable {

    constructor(deviceData: DeviceData?) : this(
        id = deviceData?.id.orEmpty(),
        browsers = deviceData?.browsers?.map { BrowserItem(it.id) } ?: emptyList()
    )

    fun isNotEmpty(): Boolean {
        return !id.isBlank() && browsers.isNotEmpty()
    }
}
