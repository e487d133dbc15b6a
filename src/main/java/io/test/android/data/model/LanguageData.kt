/*
 * A Parcelable language entry built from a nullable LanguageResponse, whose status and selection
 * can change after it is built.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.LanguageResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageData(
    val code: String = "",
    val name: String = "",
    var status: LanguageStatusType = LanguageStatusType.NONE,
    var selected: Boolean = false
) : Parcelable {
    constructor(response: LanguageResponse?, selectedKey: String? = null) : this(
        response?.code.orEmpty(),
        response?.name.orEmpty(),
        LanguageStatusType.findStatus(response?.status),
        selectedKey != null && selectedKey == response?.code
    )

    val translationReady: Boolean
        get() = status == LanguageStatusType.READY
}
