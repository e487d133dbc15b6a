/*
 * Wraps the submission body and places the field list into at most one of three slots, chosen by
 * the task version type. Attachment tasks fill attachment, functional bug tasks fill bugInfo and
 * visual content bug tasks fill visualContentBugInfo. Any other type, including null, leaves all
 * three null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import app.upload.UploadFileData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CourseBugFieldData
import io.test.android.data.model.CourseTaskVersionType

data class CourseTaskSubmissionInfo(
    @Json(name = "report_attachment")
    val attachment: CourseTaskAttachmentSubmissionInfo? = null,

    @Json(name = "bug")
    val bugInfo: CourseTaskBriveVikInfo? = null,

    @Json(name = "visual_content_bug")
    val visualContentBugInfo: CourseTaskBriveVikInfo? = null
) {

    /**
     * The type picks the JSON key: for example, VISUAL_CONTENT_BUG puts the bug under
     * visual_content_bug and leaves bug null.
     */
    constructor(
        submissionFields: List<CourseBugFieldData>,
        type: CourseTaskVersionType?
    ): this(
        attachment = getAttachment(submissionFields, type),
        bugInfo = if (type == CourseTaskVersionType.FUNCTIONAL_BUG) CourseTaskBriveVikInfo(submissionFields) else null,
        visualContentBugInfo = if (type == CourseTaskVersionType.VISUAL_CONTENT_BUG) CourseTaskBriveVikInfo(submissionFields) else null
    )

    companion object {

        // Only attachment tasks carry an attachment: the first uploaded file's non-blank id
        private fun getAttachment(
            submissionFields: List<CourseBugFieldData>,
            type: CourseTaskVersionType?,
        ): CourseTaskAttachmentSubmissionInfo? {
            if(type != CourseTaskVersionType.ATTACHMENT) {
                return null
            }
            // Elements that are not UploadFileData are filtered out before the first one is taken.
            // If that file's uuid is blank, the result is null and the next file is not tried.
            return (submissionFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_ATTACHMENTS }
                ?.submitValue as? List<*>)
                ?.filterIsInstance<UploadFileData>()
                ?.firstOrNull()
                ?.uuid
                ?.takeIf { it.isNotBlank() }
                ?.let { CourseTaskAttachmentSubmissionInfo(it) }
        }
    }
}
