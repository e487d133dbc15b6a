/*
 * Holds the feature id, test cycle id and bug-creation permission for a tester's read
 * confirmation, built directly or from nullable API objects.
 */
package io.test.android.data.model

import io.test.android.api.request.TesterReadConfirmation
import io.test.android.api.response.TestPermission

data class FeatureReadConfirmationData(
    val featureId: String = "",
    val testCycleId: String = "",
    val bugCreationAllowed: Boolean = false
) {
    /**
     * Either argument may be null; each missing value falls back to an empty string or false.
     */
    constructor(
        confirmation: TesterReadConfirmation?,
        testPermission: TestPermission?
    ) : this(
            featureId = confirmation?.testFeatureId ?: "",
            testCycleId = confirmation?.testCycleId ?: "",
            bugCreationAllowed = testPermission?.canCreateBug ?: false
    )
}
