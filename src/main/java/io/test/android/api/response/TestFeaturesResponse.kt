package io.test.android.api.response

import D7.e_2

data class TestFeaturesResponse(@e_2(name = "test_features")
                                var testFeatures: List<TestFeature>)
