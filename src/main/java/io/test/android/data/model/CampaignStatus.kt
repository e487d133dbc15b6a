/*
 * Parses campaign status text; only an exact "ready" gives READY, and anything else, null
 * included, gives PENDING.
 */
package io.test.android.data.model

enum class CampaignStatus(private val statusText: String) {
    PENDING("pending"),
    READY("ready");

    companion object {
        fun findStatus(name: String?): CampaignStatus =
            entries.firstOrNull { it.statusText == name } ?: PENDING
    }
}
