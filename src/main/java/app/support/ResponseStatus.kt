/*
 * Maps API status strings to enum values and returns UNKNOWN for null or unmatched strings.
 */
package app.support

enum class ResponseStatus(val apiValue: String) {
    ACCEPTED("accepted"),
    DELAYED("delayed"),
    REJECTED("rejected"),
    UNKNOWN("unknown");

    companion object Lookup {
        fun fromApiValue(value: String?) =
            ResponseStatus.entries.firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
