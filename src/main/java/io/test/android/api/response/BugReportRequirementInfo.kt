package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Model for bug report requirement info.
 *
 * @property screenSizeEnabled Whether needed to specify screen size or not.
 * @property browserVersionEnabled Whether needed to specify browser version or not.
 * @property question Confirmation question if it exists, else null.
 *
 * @see BugReportConfirmationExecutionInfo
 */
data class BugReportRequirementInfo(
        @JsonName(name = "screen_size_enabled")
        val screenSizeEnabled: Boolean? = null,
        @JsonName(name = "browser_version_enabled")
        val browserVersionEnabled: Boolean? = null,
        @JsonName(name = "question")
        val question: String? = null
)
