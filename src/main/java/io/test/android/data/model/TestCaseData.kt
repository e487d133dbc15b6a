/*
 * Parcelable summary of a test case built from an API TestCaseInfo, with status resolved through
 * TestCaseStatus.findStatus and device environments filtered by status. The two checks combine
 * status with the ids.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.TestCaseInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestCaseData(
    val id: String = "",
    val title: String = "",
    val status: TestCaseStatus = TestCaseStatus.NONE,
    val amount: String = "",
    val stepCount: Int = 0,
    val totalLength: Int = 0,
    val deviceEnvironments: List<DeviceEnvironmentData> = emptyList(),
    val executionId: String = ""
) : Parcelable {

    constructor(testCase: TestCaseInfo?) : this(
        testCase?.id ?: "",
        testCase?.title ?: "",
        TestCaseStatus.findStatus(testCase?.status?.name ?: ""),
        testCase?.amount ?: "",
        testCase?.stepCount ?: 0,
        testCase?.totalLength ?: 0,
        testCase?.deviceEnvironments?.map {
            // Keeps only environments whose converted status is FREE, COMPLETED or RESERVED; a
            // null list becomes empty.
            DeviceEnvironmentData(it)
        }?.filter { deviceEnvironment ->
            deviceEnvironment.status in arrayOf(
                DeviceEnvironmentStatus.FREE,
                DeviceEnvironmentStatus.COMPLETED,
                DeviceEnvironmentStatus.RESERVED,
            )
        } ?: listOf(),
        executionId = ""
    )

    /**
     * Needs a status other than NONE and a non-blank id or executionId; the secondary constructor
     * leaves executionId empty, so there id decides.
     */
    fun isNotEmpty() =
        status != TestCaseStatus.NONE &&
        (id.isNotBlank() || executionId.isNotBlank())

    /**
     * A RUNNING status without an execution id does not count as running.
     */
    fun isRunning() = status == TestCaseStatus.RUNNING && executionId.isNotBlank()
}
