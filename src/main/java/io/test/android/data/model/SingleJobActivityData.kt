/*
 * Flattens three kinds of execution responses into one view model for a single job activity. Each
 * secondary constructor maps its nullable response into the primary constructor, turning missing
 * values into empty strings or default objects and translating the response status into both a
 * display text and an ActivityExecutionStatus. The computed properties prefer the internal bug
 * whenever it reports itself non-empty and otherwise fall back to the external bug, so
 * attachments, device, id, title and creation date all come from the same source.
 */
package io.test.android.data.model

import io.test.android.api.response.BugFixConfirmationExecutionInfo
import io.test.android.api.response.BugReportConfirmationExecutionInfo
import io.test.android.api.response.FensaTraExecutionInfo

data class SingleJobActivityData(
    val id: String = "",
    val comment: String = "",
    val iconName: String = "",
    val statusText: String = "",
    val status: ActivityExecutionStatus? = null,
    val deviceData: DevicesData? = null,
    val screenSize: String = "",
    val browserVersion: String = "",
    val question: String = "",
    val answer: String = "",
    val additionalRequirement: String = "",
    val bug: BugData = BugData(),
    val externalBug: ExternalBugData = ExternalBugData(),
    val billing: TesterBillingData = TesterBillingData()
) {
    /**
     * Reads the internal bug's attachments when it is non-empty, otherwise the external bug's, and
     * wraps each item in a new MediaPreviewData on every access.
     */
    val attachments: List<MediaPreviewData>
        get() = (if (bug.isNotEmpty) bug.attachments else externalBug.bugAttachments).map { attachmentData ->
            MediaPreviewData(attachmentData)
        }

    /**
     * An explicit deviceData wins; otherwise the first device of the chosen bug is used, and a
     * default DevicesData covers an empty list, so this is never null.
     */
    val device: DevicesData
        get() = deviceData ?: (if (bug.isNotEmpty) bug.devices else externalBug.devices).firstOrNull()
            ?: DevicesData()

    /**
     * Built anew on each access. The activity id gets a "#" only when non-blank, e.g. "42" gives
     * "#42" and "" stays "", while the bug id is always prefixed, so an empty bugId yields "#".
     * The device list holds exactly the one device resolved above.
     */
    val bugTaskInfoData: BugTaskInfoData
        get() = BugTaskInfoData(
            if (id.isNotBlank()) "#$id" else "",
            "#$bugId",
            "",
            bugCreationDate,
            listOf(device),
            "Reported on",
        )

    val bugTypeInternal: Boolean
        get() = bug.isNotEmpty

    val bugId: String
        get() = if (bug.isNotEmpty) bug.id else externalBug.id

    val bugTitle: String
        get() = if (bug.isNotEmpty) bug.title else externalBug.title

    private val bugCreationDate: String
        get() = if (bug.isNotEmpty) bug.createdAt else externalBug.createdAt

    /**
     * Both must be non-blank; only the bug report constructor fills them.
     */
    val hasQuestionAndAnswer: Boolean
        get() = question.isNotBlank() && answer.isNotBlank()

    /**
     * Needs a non-blank id and at least one non-empty bug source.
     */
    val isNotEmpty: Boolean
        get() = id.isNotBlank() && (bug.isNotEmpty || externalBug.isNotEmpty)

    /**
     * A null response or a status other than failed, passed or blocked gives an empty text and a
     * null status. Screen size, browser version, question and answer stay blank, and the external
     * bug is built with an empty list as its second argument.
     */
    constructor(bugFixConfirmationExecutionInfo: BugFixConfirmationExecutionInfo?) : this(
        id = bugFixConfirmationExecutionInfo?.id ?: "",
        comment = bugFixConfirmationExecutionInfo?.comment ?: "",
        iconName = bugFixConfirmationExecutionInfo?.iconName ?: "",
        statusText = when (bugFixConfirmationExecutionInfo?.status) {
            "failed" -> "No"
            "passed" -> "Yes"
            "blocked" -> "Can't test"
            else -> ""
        },
        status = when (bugFixConfirmationExecutionInfo?.status) {
            "failed" -> ActivityExecutionStatus.NEGATIVE
            "passed" -> ActivityExecutionStatus.POSITIVE
            "blocked" -> ActivityExecutionStatus.NOT_EXECUTED
            else -> null
        },
        deviceData = bugFixConfirmationExecutionInfo?.device?.let { DevicesData(it) },
        additionalRequirement = bugFixConfirmationExecutionInfo?.additionalRequirement ?: "",
        screenSize = "",
        browserVersion = "",
        question = "",
        answer = "",
        bug = bugFixConfirmationExecutionInfo?.bug?.let { BugData(it) } ?: BugData(),
        externalBug = bugFixConfirmationExecutionInfo?.externalBug?.let { ExternalBugData(it, emptyList()) }
            ?: ExternalBugData(),
        billing = TesterBillingData(bugFixConfirmationExecutionInfo?.payout)
    )

    /**
     * Screen size and browser version are kept only when the matching reportRequirement flag is
     * true, so a value sent with the flag off or absent is dropped. The external bug stays at its
     * default here.
     */
    constructor(bugReportConfirmationExecutionInfo: BugReportConfirmationExecutionInfo?) : this(
        id = bugReportConfirmationExecutionInfo?.id ?: "",
        comment = bugReportConfirmationExecutionInfo?.comment ?: "",
        iconName = bugReportConfirmationExecutionInfo?.iconName ?: "",
        statusText = when (bugReportConfirmationExecutionInfo?.status) {
            "failed" -> "No"
            "passed" -> "Yes"
            "blocked" -> "Can't test"
            else -> ""
        },
        status = when (bugReportConfirmationExecutionInfo?.status) {
            "failed" -> ActivityExecutionStatus.NEGATIVE
            "passed" -> ActivityExecutionStatus.POSITIVE
            "blocked" -> ActivityExecutionStatus.NOT_EXECUTED
            else -> null
        },
        deviceData = bugReportConfirmationExecutionInfo?.device?.let { DevicesData(it) },
        screenSize = if (bugReportConfirmationExecutionInfo?.reportRequirement?.screenSizeEnabled == true) bugReportConfirmationExecutionInfo.screenSize
            ?: "" else "",
        browserVersion = if (bugReportConfirmationExecutionInfo?.reportRequirement?.browserVersionEnabled == true) bugReportConfirmationExecutionInfo.browserVersion
            ?: "" else "",
        question = bugReportConfirmationExecutionInfo?.reportRequirement?.question ?: "",
        answer = bugReportConfirmationExecutionInfo?.answer ?: "",
        additionalRequirement = "",
        bug = bugReportConfirmationExecutionInfo?.bug?.let { BugData(it) } ?: BugData(),
        externalBug = ExternalBugData(),
        billing = TesterBillingData(bugReportConfirmationExecutionInfo?.payout)
    )

    /**
     * Status is a Boolean here; null gives an empty text and a null status, and nothing maps to
     * NOT_EXECUTED. The comment is always blank.
     */
    constructor(fensaTraExecutionInfo: FensaTraExecutionInfo?) : this(
        id = fensaTraExecutionInfo?.id ?: "",
        comment = "",
        iconName = fensaTraExecutionInfo?.iconName ?: "",
        statusText = when (fensaTraExecutionInfo?.status) {
            true -> "Yes"
            false -> "No"
            else -> ""
        },
        status = when (fensaTraExecutionInfo?.status) {
            true -> ActivityExecutionStatus.POSITIVE
            false -> ActivityExecutionStatus.NEGATIVE
            else -> null
        },
        deviceData = fensaTraExecutionInfo?.device?.let { DevicesData(it) },
        screenSize = "",
        browserVersion = "",
        question = "",
        answer = "",
        additionalRequirement = "",
        bug = fensaTraExecutionInfo?.bug?.let { BugData(it) } ?: BugData(),
        externalBug = ExternalBugData(),
        billing = TesterBillingData(fensaTraExecutionInfo?.payout)
    )
}
