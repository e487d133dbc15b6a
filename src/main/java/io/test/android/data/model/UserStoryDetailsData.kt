/*
 * Holds the details of one user story as a Parcelable value. It can be built from explicit values
 * or from a nullable API response. The secondary constructor reads mostly from the response's
 * execution object and turns missing text into empty strings and missing lists into empty lists.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.DeviceRequirementsInfo
import io.test.android.api.response.UserStoryResponse
import kotlinx.parcelize.Parcelize
import app.support.TimeFormatter

@Parcelize
data class UserStoryDetailsData(
    val userStoryId: String = "",
    val executionId: String = "",
    val title: String = "",
    val status: UserStoryStatus? = null,
    val managerStatus: String? = null,
    val deviceRequirement: DeviceRequirementsInfo? = null,
    val comment: String = "",
    val featureTitle: String = "",
    val testCycleId: String = "",
    val testerName: String = "",
    val type: String = "",
    val finishedAt: String = "",
    val timeLeft: Int? = null,
    val totalLength: Int? = null,
    val attachments: List<MediaPreviewData> = emptyList(),
    val reportedDevices: List<DevicesData> = emptyList(),
    val linkedBug: LinkedBugData = LinkedBugData(),
    val billing: TesterBillingData = TesterBillingData()
) : Parcelable {

    constructor(response: UserStoryResponse?) : this(
        userStoryId = response?.id.orEmpty(),
        executionId = response?.execution?.id.orEmpty(),
        title = response?.title.orEmpty(),
        status = UserStoryStatus.findStatus(
            response?.execution?.status ?: response?.status.orEmpty()
        ),
        managerStatus = response?.execution?.managerStatus.orEmpty(),
        deviceRequirement = response?.execution?.deviceRequirement,
        comment = response?.execution?.comment.orEmpty(),
        featureTitle = response?.execution?.feature?.title.orEmpty(),
        testCycleId = response?.execution?.testCycleId.orEmpty(),
        testerName = response?.execution?.tester?.screenName.orEmpty(),
        type = response?.execution?.type.orEmpty(),
        finishedAt = TimeFormatter.formatFullDate(response?.execution?.finishedAt.orEmpty()),
        timeLeft = response?.execution?.timeLeft,
        totalLength = response?.execution?.totalLength,
        attachments = response?.execution?.attachments?.map { MediaPreviewData(AttachmentData(it)) }.orEmpty(),
        reportedDevices = response?.execution?.devices?.map(::DevicesData).orEmpty(),
        linkedBug = LinkedBugData(response?.execution?.linkedBug),
        billing = TesterBillingData(response?.execution?.payout)
    )

    /**
     * For testCycleId "42" this gives "#42", and an empty id gives "#".
     */
    val formattedTestCycleId: String
        get() = "#$testCycleId"

    val formattedUserStoryId: String
        get() = "#$userStoryId"
}
