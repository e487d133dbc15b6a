/*
 * Copies a TestFeatureData into a feature model, taking over its id, title and list of enabled bug
 * types unchanged.
 */
package io.test.android.data.model

data class BriveVikFeature(
    val id: String,
    val title: String,
    val enabledBugTypes: List<String>
) {
    constructor(testFeature: TestFeatureData): this(
        id = testFeature.id,
        title = testFeature.title,
        enabledBugTypes = testFeature.enabledBugTypes,
    )
}
