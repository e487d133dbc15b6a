package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestFeaturesResponse(@e_2(name = "test_features")
                                var testFeatures: List<TestFeature>)
