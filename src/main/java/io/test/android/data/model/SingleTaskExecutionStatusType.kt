/*
 * Execution states, each paired with the key string that selects it.
 */
package io.test.android.data.model

enum class SingleTaskExecutionStatusType(val statusName: String) {
    NONE(""),
    PENDING("pending"),
    ACCEPTED("accepted"),
    BLOCKED("blocked"),
    PASSED("passed");

    companion object {
        fun findStatusType(name: String?): SingleTaskExecutionStatusType {
            // Case-sensitive exact match; null or unknown names, such as "Blocked", give NONE.
            return SingleTaskExecutionStatusType.entries.find{ it.statusName == name } ?: NONE
        }
    }

}
