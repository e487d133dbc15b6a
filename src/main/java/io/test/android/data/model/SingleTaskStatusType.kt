/*
 * Task states, each paired with the key string that selects it.
 */
package io.test.android.data.model

enum class SingleTaskStatusType(val statusName: String) {
    NONE(""),
    PENDING("pending"),
    ACCEPTED("accepted");

    companion object {
        fun findStatusType(name: String?): SingleTaskStatusType {
            // Null or unrecognised names fall back to NONE.
            return SingleTaskStatusType.entries.find{ it.statusName == name } ?: NONE
        }
    }

}
