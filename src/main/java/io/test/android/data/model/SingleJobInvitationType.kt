/*
 * Ties each single job invitation kind to its wire string; findInvitationType matches that string
 * exactly and returns null for unknown or null input.
 */
package io.test.android.data.model

enum class SingleJobInvitationType(val invitationType: String) {
    BUG_REPRODUCTION_INVITATION("bug_reproduction_invitation"),

    BUGFIX_CONFIRMATION_INVITATION("bug_fix_confirmation_invitation"),

    BUG_REPORT_CONFIRMATION("bug_report_confirmation_invitation"),

    EXTERNAL_SINGLE_TASK("custom_task_invitation");

    companion object {
        fun findInvitationType(invitationType: String?) : SingleJobInvitationType? =
            entries.firstOrNull { it.invitationType == invitationType }
    }
}
