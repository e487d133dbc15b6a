package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.EnvironmentTestInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelable page URL and description for an environment test, with missing response values
 * defaulting to empty strings.
 */
@Parcelize
data class EnvironmentTestData(
    val pageUrl: String = "",
    val description: String = ""
) : Parcelable {
    constructor(info: EnvironmentTestInfo?) : this(
        pageUrl = info?.pageUrl.orEmpty(),
        description = info?.description.orEmpty()
    )

    /**
     * Either non-blank field is enough, unlike the models that need both parts.
     */
    fun isNotEmpty(): Boolean = pageUrl.isNotBlank() || description.isNotBlank()
}
