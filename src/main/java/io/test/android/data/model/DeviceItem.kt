/*
 * Parcelable, Moshi-mapped device entry with an id and browser list; built from a nullable
 * DeviceData, it keeps only each browser's id.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceItem(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "browsers")
    val browsers: List<BrowserItem> = emptyList()
) : Parcelable {

    constructor(deviceData: DeviceData?) : this(
        id = deviceData?.id.orEmpty(),
        browsers = deviceData?.browsers?.map { BrowserItem(it.id) } ?: emptyList()
    )

    /**
     * True only when the id has non-whitespace text and there is at least one browser, so a null
     * source fails.
     */
    fun isNotEmpty(): Boolean {
        return !id.isBlank() && browsers.isNotEmpty()
    }
}
