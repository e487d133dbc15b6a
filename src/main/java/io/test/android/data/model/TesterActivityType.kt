/*
 * Maps activity keys from the server to display settings. Each entry pairs a key with a chart
 * color and with the names and colors of up to three status series: total, approved and rejected.
 * Entries without an approved or rejected split use empty names and "#" colors. findActivityType
 * resolves a key to its entry and falls back to NONE.
 */
package io.test.android.data.model

enum class TesterActivityType(
    val activityKey: String,
    val activityColor: String?,
    val totalStatusName: String?,
    val approvedStatusName: String?,
    val rejectedStatusName: String?,
    val totalStatusColor: String?,
    val approvedStatusColor: String?,
    val rejectedStatusColor: String?
) {

    /**
     * NONE is also what findActivityType returns for any key that no entry declares.
     */
    NONE("empty_activity", "#", "", "", "", "#", "#", "#"),

    TEST("tests", "#", "Accepted", "", "", "#", "#", "#"),

    BUG("bugs", "#F48D21",
        "Submitted", "Approved", "Rejected",
        "#E6E6E6", "#8CBD24", "#EC0404"),

    BUG_REPRODUCTION("bug_reproductions", "#26529D",
        "Submitted", "Approved", "Rejected",
        "#E6E6E6", "#8CBD24", "#EC0404"),

    TEST_CASE("test_cases", "#5B8ADA",
        "Submitted", "Approved", "Rejected",
        "#E6E6E6", "#8CBD24", "#EC0404"),

    USER_STORY("user_stories", "#8CBD24", "Submitted", "", "", "#", "#", "#"),

    BUG_FIX_CONFIRMATION("bug_fix_confirmations", "#198FB7", "Submitted", "", "", "#", "#", "#"),

    SESSION_REPORT("session_reports", "#21BEF4", "Submitted", "", "", "#", "#", "#"),

    BUG_DISPUTE("bug_disputes", "#",
        "Initiated", "Approved", "Rejected",
        "#E6E6E6", "#8CBD24", "#EC0404"),

    BUG_REPORT_CONFIRMATION("bug_report_confirmations", "#7C8188", "Submitted", "", "", "#", "#", "#"),

    SINGLE_TASKS("single_tasks", "#D8CE0D", "Submitted", "", "", "#", "#", "#");

    companion object {
        /**
         * Searches the entries in declaration order and takes the first whose activityKey equals
         * the key exactly. For example, "bugs" gives BUG, while "Bugs" or an unknown key gives
         * NONE.
         */
        fun findActivityType(key: String): TesterActivityType {

            val result = entries.find { it.activityKey == key }
            return result ?: NONE
        }
    }
}
