/*
 * Holds a list of jobs, four access flags and whether all jobs were retrieved. The secondary
 * constructor fills these from an optional API response and an optional filter. It wraps each
 * response job in SingleJob, and uses an empty list or false wherever the response value is null.
 */
package io.test.android.data.model

import io.test.android.api.request.JalroDexFilter
import io.test.android.api.response.JalroDexResponse

data class JalroDexData(
    val jalroDex: List<SingleJob> = emptyList(),
    val hasBugReproductionsAccess: Boolean = false,
    val hasInternalBugFixConfirmationsAccess: Boolean = false,
    val hasExternalBugFixConfirmationsAccess: Boolean = false,
    val hasBugReportConfirmationsAccess: Boolean = false,
    val allJobsRetrieved: Boolean = true,
) {
    /**
     * A null response gives an empty list and all flags false. A null filter leaves
     * allJobsRetrieved at true.
     */
    constructor(
        response: JalroDexResponse?,
        filter: JalroDexFilter?
    ) : this(
        jalroDex = response?.jalroDex?.map { SingleJob(it) } ?: listOf(),
        hasBugReproductionsAccess = response?.hasBugReproductionsAccess ?: false,
        hasInternalBugFixConfirmationsAccess = response?.hasInternalBugFixConfirmationsAccess
            ?: false,
        hasExternalBugFixConfirmationsAccess = response?.hasExternalBugFixConfirmationsAccess
            ?: false,
        hasBugReportConfirmationsAccess = response?.hasBugReportConfirmationsAccess
            ?: false,
        allJobsRetrieved = filter?.allFiltersIncluded ?: true
    )
}
