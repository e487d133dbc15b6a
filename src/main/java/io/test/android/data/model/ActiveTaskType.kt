/*
 * Maps the type strings sent by the server to kinds of waiting task, each with a display label.
 */
package io.test.android.data.model

/**
 * This is the model class to hold the data of waiting tasks invitation
 */
enum class ActiveTaskType(
    val taskType:String,
    val displayName: String
){
    ACCEPTED_TEST_INVITATION("TesterInvitation", ""),
    INTERNAL_BUG_FIX_CONFIRMATION("InternalBugFixConfirmation","Bug Fix Confirmation"),
    EXTERNAL_BUG_FIX_CONFIRMATION("ExternalBugFixConfirmation","Bug Fix Confirmation"),
    BUG_REPRODUCTION("FensaTraInvitation","Bug Reproduction"),
    BUG_REPORT_CONFIRMATION("BugReportConfirmation","Bug Report Confirmation"),
    TEST_CASE_EXECUTION("TestCase", "Test Case"),
    CUSTOM_SINGLE_TASK("ExternalCustomTask", "Single Task");

    companion object {

        /**
         * Does an exact, case-sensitive scan over all constants and returns null when none
         * matches, including for the empty string used for a null response type.
         */
        fun findTaskType(type: String) : ActiveTaskType? {
            return values().find { it.taskType == type }
        }
    }
}
