package io.test.android.api.response

import serialization.SerializedName

class FeatureDetailsResponse(

    @SerializedName(name = "test_feature")
    var testFeature: TestFeature
)
