/*
 * Holds a display-ready copy of a test session built from the API response, swapping nulls for
 * empty strings, zeros or empty lists and wrapping nested comments, devices and minute options in
 * their own data classes.
 */
package io.test.android.data.model

import io.test.android.api.response.TestSession

data class TestSessionData(
    val id: String = "",
    val annotations: String = "",
    val endsAt: String = "",
    val bugCount: Int = 0,
    val userStoryCount: Int = 0,
    val testCycleId: String = "",
    val length: Int = 0,
    var testerInvitationId: Int = 0,
    val extensionReason: String = "",
    val comments: List<SessionCommentsData>? = listOf(),
    var isCollapsed: Boolean = false,
    val devicesData: List<DeviceData> = listOf(),
    val selectedDevices: List<DeviceData> = listOf(),
    val browserRequired: Boolean = false,
    val availableMinutes: List<OptionData> = listOf()
) {

    /**
     * Nullable text becomes "" and nullable counts become 0, while deviceRequirements,
     * selectedDevices and availableSessionMinutes are read directly with no fallback.
     */
    constructor(testSession: TestSession) : this(
        id = testSession.id, annotations = testSession.annotations.orEmpty(),
        endsAt = testSession.endsAt.orEmpty(),
        bugCount = testSession.bugCount ?: 0,
        userStoryCount = testSession.userStoryCount ?: 0,
        testCycleId = testSession.testCycleId.orEmpty(),
        length = testSession.length ?: 0,
        testerInvitationId = testSession.testerInvitationId ?: 0,
        extensionReason = testSession.extensionReason.orEmpty(),
        comments = testSession.comments?.map { SessionCommentsData(it) } ?: listOf(),
        devicesData = testSession.deviceRequirements.deviceConfigs.map { DeviceData(it) },
        selectedDevices = testSession.selectedDevices.map { DeviceData(it) },

        browserRequired = testSession.deviceRequirements.browserRequired,
        availableMinutes = testSession.availableSessionMinutes.map { OptionData(it) })

    // Non-blank extension reasons of the comments, one per line, followed by the annotations if any
    val sessionComments: String
        get() {
            var comments = ""
            // A null comments list skips apply and leaves the text empty; reasons "A", " " and "B"
            // give "A\nB".
            this.comments?.filter { it.extensionReason.isNullOrBlank().not() }
                ?.apply { comments = this.joinToString("\n") { it.extensionReason.orEmpty() } }

            // Annotations "X" with no reasons give "\nX", since the newline is added whenever
            // annotations are non-blank.
            return if (annotations.isBlank())
                comments
            else
                "$comments\n$annotations"
        }
}
