/*
 * Reduces several model types to a plain key and value pair, with each constructor choosing which
 * two properties to use.
 */
package io.test.android.data.model

data class BugFieldKeyValueData(
    val key: String = "",
    val value: String = ""
) {
    constructor(language: LanguageData): this(language.code, language.name)
    constructor(feature: BriveVikFeature): this(feature.id, feature.title)
    constructor(bugType: SubmissionBugType): this(bugType.name, bugType.label)
    /**
     * The option's name, not its key, becomes the key.
     */
    constructor(fieldOption: BugFieldOption): this(fieldOption.name, fieldOption.label)
}
