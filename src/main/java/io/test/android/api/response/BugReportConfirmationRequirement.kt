package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Information about which bug report requirements are enabled.
 *
 * @property screenSizeEnabled Whether screen size is enabled.
 * @property browserVersionEnabled Whether browser version is enabled.
 * @property question Checklist requirement question for the bug report.
 * @property consoleEnabled Whether console is enabled.
 * @property cameraEnabled Whether camera is enabled.
 * @property internetSpeedEnabled Whether internet speed is enabled.
 * @property logsEnabled Whether logs are enabled.
 */
data class BugReportConfirmationRequirement(
        @JsonName(name = "browser_version_enabled")
        val browserVersionEnabled: Boolean = false,
        @JsonName(name = "camera_enabled")
        val cameraEnabled: Boolean = false,
        @JsonName(name = "console_enabled")
        val consoleEnabled: Boolean = false,
        @JsonName(name = "internet_speed_enabled")
        val internetSpeedEnabled: Boolean = false,
        @JsonName(name = "logs_enabled")
        val logsEnabled: Boolean = false,
        @JsonName(name = "question")
        val question: String = "",
        @JsonName(name = "screen_size_enabled")
        val screenSizeEnabled: Boolean = false
)
