/*
 * Wraps the list of test features held under the test_features key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestFeaturesResponse(@Json(name = "test_features")
                                var testFeatures: List<TestFeature>)
