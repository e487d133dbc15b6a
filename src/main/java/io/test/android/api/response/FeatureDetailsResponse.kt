/*
 * Wrapper whose single non-null property holds the JSON test_feature object.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

class FeatureDetailsResponse(

    @SerializedName(name = "test_feature")
    var testFeature: TestFeature
)
