/*
 * Moshi model pairing the single_jobs list with its meta object, plus access flags derived from
 * the meta's permission block.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class JalroDexResponse(
    @Json(name = "single_jobs") val jalroDex: List<SingleJobItem>? = null,
    @Json(name = "meta") val jobsMeta: SingleJobMeta? = null,
) {
    /**
     * Each access flag is false when meta, its permission or the flag itself is missing, so only
     * an explicit true grants access.
     */
    val hasBugReportConfirmationsAccess: Boolean
        get() {
            return jobsMeta?.permission?.bugReportConfirmationsAllowed ?: false
        }

    val hasInternalBugFixConfirmationsAccess: Boolean
        get() {
            return jobsMeta?.permission?.internalBugFixConfirmationsAllowed ?: false
        }

    val hasExternalBugFixConfirmationsAccess: Boolean
        get() {
            return jobsMeta?.permission?.externalBugFixConfirmationsAllowed ?: false
        }

    val hasBugReproductionsAccess: Boolean
        get() {
            return jobsMeta?.permission?.bugReproductionsAllowed ?: false
        }
}
