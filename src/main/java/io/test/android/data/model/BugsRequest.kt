/*
 * Bug list query for one test cycle; every filter besides testCycleId defaults to empty or null.
 */
package io.test.android.data.model

data class BugsRequest(
    val testCycleId: String,
    val featureIds: List<String> = emptyList(),
    val severities: List<String>? = null,
    val submitter: String? = null,
    val availableForReproduction: Boolean? = null,
    val order: String? = null,
    val query: String? = null,
    val language: String? = null
)
