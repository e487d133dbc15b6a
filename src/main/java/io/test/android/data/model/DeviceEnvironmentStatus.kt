/*
 * Maps status text to constants: findStatus returns the entry with equal text, otherwise NONE, so
 * "reserved" gives RESERVED but "Reserved" or null gives NONE.
 */
package io.test.android.data.model

enum class DeviceEnvironmentStatus(
    private val status: String
) {
    NONE(""),
    FREE("free"),
    COMPLETED("completed"),
    RESERVED("reserved"),
    UNAVAILABLE("unavailable");

    companion object {
        fun findStatus(statusName: String?): DeviceEnvironmentStatus =
            entries.firstOrNull {
                it.status == statusName
            } ?: NONE
    }
}
