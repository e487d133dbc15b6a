/*
 * Holds one waiting task for display and picks the screen that opens it. Instances come either
 * from the named defaults or from an ActiveTaskInfo response, where each null field falls back to
 * an empty string or zero and the raw type string is matched to an ActiveTaskType. testCycleData
 * and sessionLengths are mutable and are filled in after construction. The cycle title, subtitle,
 * language and the fallback cycle id all read from testCycleData, so they return default-based
 * values until it is set. getIntentToNavigate chooses the target activity by taskType.
 */
package io.test.android.data.model

import android.content.Context
import android.content.Intent
import app.support.TimeFormatter
import io.test.android.api.response.ActiveTaskInfo
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.data.model.ActiveTaskType.ACCEPTED_TEST_INVITATION
import io.test.android.data.model.ActiveTaskType.BUG_REPORT_CONFIRMATION
import io.test.android.data.model.ActiveTaskType.BUG_REPRODUCTION
import io.test.android.data.model.ActiveTaskType.CUSTOM_SINGLE_TASK
import io.test.android.data.model.ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION
import io.test.android.data.model.ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION
import io.test.android.data.model.ActiveTaskType.TEST_CASE_EXECUTION
import io.test.android.data.model.TestCycleCategory.FUNCTIONAL
import io.test.android.data.model.TestCycleCategory.TEST_CASE
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.reproductions.FensaTraDetailsActivity

/**
 * This class is data model to hold the information related to the waiting tasks.
 */
data class ActiveTaskData(
    val id: String = "",
    val taskId: String = "",
    val initialTestCycleId: String = "",
    val taskType: ActiveTaskType?  = null,
    val title: String = "",
    val subtitle: String = "",
    val timeLeft: Int = 0,
    val totalLength: Int = 0,
    val imageUrl: String = "",
    var testCycleData: TestCycleData = TestCycleData(),
    var sessionLengths: List<OptionData> = emptyList()
) {

    /**
     * Maps a response that may be null. A null input yields the same values as the no-argument
     * defaults, and a missing or unknown type string leaves taskType null. testCycleData and
     * sessionLengths keep their defaults here.
     */
    constructor(input: ActiveTaskInfo?): this(
        id = input?.id ?: "",
        taskId = input?.taskId ?: "",
        initialTestCycleId = input?.testCycleId ?: "",
        taskType = ActiveTaskType.findTaskType(input?.type ?: ""),
        title = input?.title ?: "",
        subtitle = input?.subtitle ?: "",
        timeLeft = input?.timeLeft ?: 0,
        totalLength = input?.totalLength ?: 0,
        imageUrl = input?.imageUrl ?: ""
    )

    /**
     * Returns null when taskType is null, so callers must handle having nowhere to navigate. The
     * two test-invitation types open the same details screen and differ only in the category they
     * pass.
     */
    fun getIntentToNavigate(context: Context): Intent? =
          when (taskType) {
            ACCEPTED_TEST_INVITATION -> TestInvitationDetailsActivity.createIntent(
                context = context,
                testInvitationId = taskId,
                testCycleId = getTestCycleId(),
                testTitle = title,
                testCategory = FUNCTIONAL
            )
            TEST_CASE_EXECUTION -> TestInvitationDetailsActivity.createIntent(
                context = context,
                testInvitationId = taskId,
                testCycleId = getTestCycleId(),
                testTitle = title,
                testCategory = TEST_CASE
            )
            BUG_REPORT_CONFIRMATION -> BugReportConfirmationActivity.createIntent(
                context = context,
                taskId = taskId,
                title = title
            )
            BUG_REPRODUCTION -> FensaTraDetailsActivity.createIntent(
                context = context,
                invitationId = taskId,
                bugTitle = title
            )
            // Internal and external fix confirmations open the same screen with the same
            // arguments.
            INTERNAL_BUG_FIX_CONFIRMATION, EXTERNAL_BUG_FIX_CONFIRMATION -> BugFixConfirmationDetailsActivity.createIntent(
                context = context,
                invitationId = taskId,
                bugTitle = title
            )
            CUSTOM_SINGLE_TASK -> CustomSingleTaskActivity.createIntent(
                context = context,
                taskId = taskId,
                taskTitle = title
            )
            else -> null
        }

    /**
     * This method will be used to return the progress of the active task data
     * numbers represent integer between 0 and 100
     */
    val progress: Int
        get() = if(totalLength > 0) timeLeft * 100 / totalLength else 0

    /**
     * Prefers the cycle id from the response. When that id is empty or only spaces, it falls back
     * to testCycleData.id, which holds its default until testCycleData is assigned.
     */
    fun getTestCycleId(): String {
        return if(initialTestCycleId.isNullOrBlank()) testCycleData.id else initialTestCycleId
    }

    fun getTestCycleSubtitleText(): String =
        TimeFormatter.formatCycleStatus(testCycleData.categoryLabel, testCycleData.statusDate, testCycleData.status, true)

    /**
     * For example, cycle id 42 with title Login gives "#42: Login".
     */
    fun getTestCycleTitleText(): String = "#${testCycleData.id}: ${testCycleData.title}"

    fun getTestLanguage(): String = testCycleData.testLanguageName

    fun getTimeLeftString(): String = TimeFormatter.formatDurationShort(timeLeft)

    fun getTimeLeftStringWithPrefix(): String = TimeFormatter.formatTimeRemaining(timeLeft)

    /**
     * A record counts as empty when its id is empty or only whitespace, which is the case for the
     * default constructor and for a null response.
     */
    val isEmpty: Boolean get() = id.isNullOrBlank()

    /**
     * Lists all seven ActiveTaskType constants, so it is false only when taskType is null, that is
     * when the response type matched no known string.
     */
    val isTaskTypeSupported: Boolean
        get() = taskType == ACCEPTED_TEST_INVITATION ||
                taskType == INTERNAL_BUG_FIX_CONFIRMATION ||
                taskType == EXTERNAL_BUG_FIX_CONFIRMATION ||
                taskType == BUG_REPRODUCTION ||
                taskType == BUG_REPORT_CONFIRMATION ||
                taskType == TEST_CASE_EXECUTION ||
                taskType == CUSTOM_SINGLE_TASK
}
