/*
 * Holds everything needed to build a bug submission form: the test cycle, an optional existing
 * bug, bug type definitions, permitted attributes and AI suggestion metadata. It turns that data
 * into the field lists of a SubmitBugViewState. updateFields picks one of three paths: refresh
 * fields after a language change, rebuild state for an existing bug, or build the initial fields
 * for a new bug. updateFieldsAfterValueChange rebuilds the list when the feature or bug type
 * changes, and keeps earlier values where field types match. Nothing here is mutated; each method
 * returns new lists or copies of the state.
 */
package io.test.android.data.model

import app.brivevik.SubmitBugViewState
import io.test.android.api.response.BugReportAISuggestionMeta

/**
 * Every property has an empty default, so BriveVikData() is a valid empty instance.
 */
data class BriveVikData(
    val selectedLanguage: String = "",
    val languages: List<LanguageData> = emptyList(),
    val features: List<BriveVikFeature> = emptyList(),
    val bugTypes: List<SubmissionBugType> = emptyList(),
    val permittedAttributes: List<String> = emptyList(),
    val testCycleData: TestCycleData = TestCycleData(),
    val bugData: BugData = BugData(),
    val aiSuggestionsMeta: AISuggestionsMetaData = AISuggestionsMetaData()
) {
    /**
     * Language and language list come from the bug when one exists, otherwise from the test cycle.
     * For a new bug with translations off, languages is empty, so getInitialBugFields adds no
     * language field. A null bugTypes list becomes empty.
     */
    constructor(
        testCycle: TestCycleData,
        bugDetails: BugData,
        bugTypes: List<SubmissionBugType>?,
        permittedAttributes: List<String>,
        aiSuggestionsMeta: BugReportAISuggestionMeta?
    ) :
            this(
                selectedLanguage = if (bugDetails.isNotEmpty) {
                    bugDetails.bugLanguage
                } else {
                    testCycle.testLanguageCode
                },
                languages = if (bugDetails.isNotEmpty) {
                    bugDetails.availableLanguages
                } else {
                    if (testCycle.translationsEnabled) testCycle.availableLanguages else emptyList()
                },
                features = testCycle.testCycleFeatures(),
                bugTypes = bugTypes ?: emptyList(),
                permittedAttributes = permittedAttributes,
                testCycleData = testCycle,
                bugData = bugDetails,
                aiSuggestionsMeta = AISuggestionsMetaData(aiSuggestionsMeta),
            )

    /**
     * True when bugData is not empty; updateFields uses this to decide whether to rebuild from the
     * bug or build fresh fields.
     */
    private val existingBug: Boolean get() = bugData.isNotEmpty

    /**
     * Builds fields in a fixed order. A language field comes first when one is added. Test-case
     * cycles then get every field of the test-case bug type. Other cycles get a feature field,
     * then bug-type fields only when a single feature can be preselected.
     */
    private fun getInitialBugFields(): List<BugField> {
        val testCaseTest = testCycleData.isTestCaseTest()
        val fields = mutableListOf<BugField>()
        // Yields selectedLanguage only if it is one of the listed codes; otherwise the field
        // starts with an empty value.
        val firstLanguage = languages.firstOrNull { it.code == selectedLanguage }?.code.orEmpty()
        val allLanguages = languages.map { BugFieldKeyValueData(it) }
        val bugFieldLanguage = BugField.BugFieldLanguage(
            value = firstLanguage,
            languages = allLanguages
        )
        // A single available language needs no chooser, so the field is added only when there are
        // at least two languages and the cycle is not a test-case cycle.
        if (!testCaseTest && languages.size > 1) {
            fields.add(bugFieldLanguage)
        }
        if (testCaseTest) {
            val testCaseType = TestCycleCategory.TEST_CASE.category
            // If no bug type is named after the test-case category, nothing is added and a
            // test-case cycle gets an empty list.
            bugTypes.firstOrNull { it.name == testCaseType }?.let { bugType ->
                bugType.fields.forEach { bugTypeField ->
                    val bugFieldType = BugFieldType.findItem(bugTypeField.name)
                    // Field names that findItem does not recognise are skipped silently.
                    if (bugFieldType != null) {
                        val bugField = if (bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE) {
                            // The only option is the test-case bug type itself, so the user cannot
                            // pick another type.
                            val allAvailableBugTypes = listOf(BugFieldKeyValueData(bugType))
                            BugField.BugFieldBugType(
                                value = bugType.name,
                                bugTypes = allAvailableBugTypes,
                                updateDisabled = isUpdateDisabled(bugFieldType),
                                label = bugTypeField.label.orEmpty(),
                                required = bugTypeField.required
                            )
                        } else {
                            // Non-bug-type fields start empty and take their options, label and
                            // required flag from the bug type's field definition.
                            BugField.createEmptyBugField(bugFieldType).clone(
                                options = bugTypeField.options,
                                newLabel = bugTypeField.label,
                                newRequired = bugTypeField.required,
                                newUpdateDisabled = isUpdateDisabled(bugFieldType)
                            )
                        }
                        fields.add(bugField)
                    }
                }
            }
        } else {
            // A feature is preselected only when exactly one exists. With zero or several, the
            // value is empty and the user must choose.
            val singleFeature = if (features.size == 1) features.firstOrNull() else null
            val firstFeature = singleFeature?.id.orEmpty()
            val allFeatures = features.map { BugFieldKeyValueData(it) }
            fields.add(
                BugField.BugFieldFeature(
                    value = firstFeature,
                    features = allFeatures,
                    updateDisabled = isUpdateDisabled(BugFieldType.BUG_FIELD_FEATURE_ID),
                )
            )
            // Bug-type-dependent fields are built only for a preselected feature. Otherwise the
            // list holds just the language and feature fields.
            singleFeature?.let { feature ->
                val featureTypes = feature.enabledBugTypes
                val singleFeatureType = if (featureTypes.size == 1) featureTypes.firstOrNull() else null
                // Exactly one non-blank enabled bug type lets the full field set of that type be
                // expanded now. Otherwise only a bug-type chooser is added.
                if (singleFeatureType != null && !singleFeatureType.isBlank()) {
                    val bugType = bugTypes.firstOrNull { it.name == singleFeatureType }
                    val bugTypeFields = bugType?.fields.orEmpty()
                    bugTypeFields.forEach { bugTypeField ->
                        val bugFieldType = BugFieldType.findItem(bugTypeField.name)
                        if (bugFieldType != null) {
                            val bugField = if (bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE) {
                                // Options are limited to the bug types the feature enables,
                                // although the value is already fixed to the single one.
                                val allAvailableBugTypes = bugTypes.filter { it.name in featureTypes }.map { BugFieldKeyValueData(it) }
                                BugField.BugFieldBugType(
                                    value = singleFeatureType,
                                    bugTypes = allAvailableBugTypes,
                                    updateDisabled = isUpdateDisabled(bugFieldType),
                                    label = bugTypeField.label.orEmpty(),
                                    required = bugTypeField.required
                                )
                            } else {
                                BugField.createEmptyBugField(bugFieldType).clone(
                                    options = bugTypeField.options,
                                    newLabel = bugTypeField.label,
                                    newRequired = bugTypeField.required,
                                    newUpdateDisabled = isUpdateDisabled(bugFieldType)
                                )
                            }
                            fields.add(bugField)
                        }
                    }
                } else {
                    // singleFeatureType is null when the feature enables zero or several types.
                    // For example, enabledBugTypes ["a","b"] gives value "" with options a and b.
                    // A blank single type is kept as the value.
                    val firstBugType = singleFeatureType ?: ""
                    val allAvailableBugTypes = bugTypes.filter { it.name in featureTypes }.map { BugFieldKeyValueData(it) }
                    fields.add(
                        BugField.BugFieldBugType(
                            value = firstBugType,
                            bugTypes = allAvailableBugTypes,
                            updateDisabled = isUpdateDisabled(BugFieldType.BUG_FIELD_BUG_TYPE),
                        )
                    )
                }
            }
        }
        return fields
    }

    /**
     * An empty permission list leaves every field editable. Otherwise a field is locked unless its
     * key is listed. For example, permitted ["title"] locks a field with key "severity".
     */
    private fun isUpdateDisabled(bugFieldType: BugFieldType): Boolean {
        return if (permittedAttributes.isNotEmpty()) {
            permittedAttributes.contains(bugFieldType.key).not()
        } else {
            false
        }
    }

    /**
     * Editability is always recomputed from permittedAttributes. Options, label and required come
     * from bugTypeField and are passed as null when it is null.
     */
    private fun updateBugFieldValue(bugField: BugField, bugTypeField: BugTypeField?): BugField {
        return bugField.clone(
            options = bugTypeField?.options,
            newLabel = bugTypeField?.label,
            newRequired = bugTypeField?.required,
            newUpdateDisabled = isUpdateDisabled(bugField.bugFieldType)
        )
    }

    /**
     * Used after a language change to refresh each existing field from this instance's bug type
     * definitions. It finds the currently selected bug type and feature from the fields
     * themselves, so the list keeps its order and values.
     */
    private fun updateBugFieldValues(fields: List<BugField>): List<BugField> {
        val updatedFields = mutableListOf<BugField>()
        val selectedBugType = fields.filterIsInstance<BugField.BugFieldBugType>().firstOrNull()?.value
        val bugTypeFields = when {
            // A blank or missing bug type value means no definitions are found. Fields then get
            // only their editability refreshed.
            selectedBugType.isNullOrBlank() -> emptyList()
            else -> bugTypes.firstOrNull { it.name == selectedBugType }?.fields.orEmpty()
        }
        val selectedFeatureId = fields.filterIsInstance<BugField.BugFieldFeature>().firstOrNull()?.value
        // Null when no feature is selected or its id matches none. In that case the bug-type
        // options below include all bug types.
        val enabledBugTypes = features.firstOrNull { it.id == selectedFeatureId }?.enabledBugTypes
        fields.forEach { field ->
            var bugTypeField = bugTypeFields.firstOrNull { it.name == field.bugFieldType.key }
            if (field is BugField.BugFieldBugType) {
                // The bug-type field's options are rebuilt from bugTypes filtered by the feature,
                // not taken from the definition. If the definition is missing, bugTypeField stays
                // null and no options are supplied.
                bugTypeField = bugTypeField?.copy(
                    options = bugTypes.filter { enabledBugTypes == null || it.name in enabledBugTypes }.map {
                        BugFieldOption(name = it.name, label = it.label)
                    }
                )
            }
            updatedFields.add(updateBugFieldValue(field, bugTypeField))
        }
        return updatedFields
    }

    /**
     * Returns the field types that a bug type defines, in definition order. An unknown key gives
     * an empty list, and unrecognised field names are dropped.
     */
    fun getSelectedBugTypeFieldTypes(bugTypeKey: String): List<BugFieldType> {
        val selectedBugTypeKey = when {
            // On a test-case cycle, a blank key falls back to the test-case category, matching the
            // single bug type that getInitialBugFields offers there.
            bugTypeKey.isBlank() && testCycleData.isTestCaseTest() -> TestCycleCategory.TEST_CASE.category
            else -> bugTypeKey
        }
        var bugTypeFields: List<BugTypeField> = emptyList()
        bugTypes.firstOrNull { it.name == selectedBugTypeKey }?.let {
            bugTypeFields = it.fields
        }
        return bugTypeFields.mapNotNull { BugFieldType.findItem(it.name) }
    }


    fun updateFields(submitState: SubmitBugViewState, isLanguageChanged: Boolean): SubmitBugViewState {
        // The order of cases matters: a language change takes precedence over an existing bug, so
        // the fields already on screen are kept and refreshed instead of being rebuilt.
        return when {
            isLanguageChanged -> submitState.copy(
                fields = updateBugFieldValues(submitState.fields),
                aiSuggestionsMeta = aiSuggestionsMeta,
                notifyChanges = true
            )
            // For an existing bug, a fresh state is built from the raw data and the current fields
            // are discarded.
            existingBug -> SubmitBugViewState(
                testCycle = testCycleData,
                bugDetails = bugData,
                bugTypes = bugTypes,
                permittedAttributes = permittedAttributes,
                aiSuggestionsMeta = aiSuggestionsMeta
            )
            else -> {
                // A new bug gets a brand-new state holding only the initial fields and the AI
                // metadata; nothing else from submitState is carried over.
                val initialFields = getInitialBugFields()
                SubmitBugViewState(
                    fields = initialFields,
                    aiSuggestionsMeta = aiSuggestionsMeta,
                    notifyChanges = true
                )
            }
        }
    }

    /**
     * Returns submitState unchanged if it has no field of bugFieldType. Feature and bug type
     * changes rebuild the whole list; any other field only has its value replaced.
     */
    fun updateFieldsAfterValueChange(
        submitState: SubmitBugViewState,
        bugFieldType: BugFieldType,
        value: Any?
    ): SubmitBugViewState {
        val allFields = mutableListOf<BugField>()
        val prevFields = submitState.fields
        val selectedField = prevFields.firstOrNull { it.bugFieldType == bugFieldType } ?: return submitState
        when (selectedField) {
            is BugField.BugFieldFeature -> {
                // The language field is carried over first. Fields not re-added below are dropped
                // from the new list.
                prevFields.firstOrNull { it is BugField.BugFieldLanguage }?.let {
                    allFields.add(it)
                }
                allFields.add(selectedField.clone(newValue = value))
                // A value that is not a String, or an id that matches no feature, leaves only the
                // language and feature fields, so all bug-type fields disappear.
                val selectedFeature = features.firstOrNull { it.id == value as? String }
                selectedFeature?.let { feature ->
                    val featureTypes = feature.enabledBugTypes
                    val currentBugTypeValue = prevFields.filterIsInstance<BugField.BugFieldBugType>().firstOrNull()?.value
                    val selectedBugType = bugTypes.firstOrNull { it.name == currentBugTypeValue }
                    // If the current bug type is still enabled by the new feature, its existing
                    // fields are kept unchanged, in the order of the bug type's definition.
                    if (selectedBugType != null && selectedBugType.name in featureTypes) {
                        selectedBugType.fields.forEach { bugTypeField ->
                            val currentBugField =
                                prevFields.firstOrNull { it.bugFieldType == BugFieldType.findItem(bugTypeField.name) }
                            if (currentBugField != null) {
                                allFields.add(currentBugField)
                            }
                        }
                    } else {
                        // With exactly one enabled type, its fields are rebuilt. Values entered
                        // earlier are carried over by field type, while the bug-type field is
                        // fixed to that single type.
                        if (featureTypes.size == 1) {
                            val singleSelectedBugType = featureTypes.first()
                            bugTypes.firstOrNull { it.name == singleSelectedBugType }?.let { singleBugType ->
                                singleBugType.fields.forEach { bugTypeField ->
                                    val bugFieldType = BugFieldType.findItem(bugTypeField.name)
                                    if (bugFieldType != null) {
                                        val currentBugField = if (bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE) {
                                            val allAvailableBugTypes = listOf(BugFieldKeyValueData(singleBugType))
                                            BugField.BugFieldBugType(
                                                value = singleBugType.name,
                                                bugTypes = allAvailableBugTypes,
                                                updateDisabled = isUpdateDisabled(bugFieldType),
                                                label = bugTypeField.label.orEmpty(),
                                                required = bugTypeField.required
                                            )
                                        } else {
                                            BugField.createEmptyBugField(bugFieldType).clone(
                                                newValue = prevFields.firstOrNull { field -> field.bugFieldType == bugFieldType }?.value,
                                                options = bugTypeField.options,
                                                newLabel = bugTypeField.label,
                                                newRequired = bugTypeField.required,
                                                newUpdateDisabled = isUpdateDisabled(bugFieldType)
                                            )
                                        }
                                        allFields.add(currentBugField)
                                    }
                                }
                            }
                        } else {
                            // With zero or several enabled types, only an empty bug-type chooser
                            // is added, and fields from the old bug type are dropped. Zero enabled
                            // types give a chooser with no options.
                            val allAvailableBugTypes =
                                bugTypes.filter { it.name in featureTypes }.map { BugFieldKeyValueData(it) }
                            val bugField = BugField.BugFieldBugType(
                                bugTypes = allAvailableBugTypes,
                                updateDisabled = isUpdateDisabled(BugFieldType.BUG_FIELD_BUG_TYPE)
                            )
                            allFields.add(bugField)
                        }
                    }
                }
            }
            is BugField.BugFieldBugType -> {
                // On a bug type change, language and feature are kept, then the new bug type's
                // fields are appended. Fields the new type does not define are dropped.
                prevFields.firstOrNull { it is BugField.BugFieldLanguage }?.let {
                    allFields.add(it)
                }
                prevFields.firstOrNull { it is BugField.BugFieldFeature }?.let {
                    allFields.add(it)
                }
                val selectedBugType = bugTypes.firstOrNull { it.name == value }
                val bugTypeFields = selectedBugType?.fields.orEmpty()
                bugTypeFields.forEach { bugTypeField ->
                    val bugFieldType = BugFieldType.findItem(bugTypeField.name)
                    if (bugFieldType != null) {
                        val currentBugField = prevFields.firstOrNull { it.bugFieldType == bugFieldType }
                        // An existing bug-type field keeps its instance and options, and only its
                        // value changes. If there was none, the else branch creates it empty.
                        if (bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE && currentBugField != null) {
                            allFields.add(currentBugField.clone(newValue = value))
                        } else {
                            // Values already entered are carried over by field type into fields
                            // with fresh options and labels, and earlier validation errors are
                            // cleared.
                            allFields.add(
                                BugField.createEmptyBugField(bugFieldType).clone(
                                    newValue = currentBugField?.value,
                                    options = bugTypeField.options,
                                    newRequired = bugTypeField.required,
                                    newLabel = bugTypeField.label,
                                    newUpdateDisabled = isUpdateDisabled(bugFieldType),
                                    newShowError = false
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Order is preserved. Only the edited field gets the new value and has its error
                // cleared.
                prevFields.forEach { field ->
                    if (field.bugFieldType == selectedField.bugFieldType) {
                        allFields.add(field.clone(newValue = value, newShowError = false))
                    } else {
                        allFields.add(field)
                    }
                }
            }
        }
        // Only the field list is replaced; the rest of the state is kept.
        return submitState.copy(fields = allFields)
    }

    companion object {
        // Test-case cycles get one placeholder feature that only enables the test-case bug type.
        private fun TestCycleData.testCycleFeatures(): List<BriveVikFeature> {
            return when (category) {
                TestCycleCategory.TEST_CASE -> {
                    val testCaseCategory = TestCycleCategory.TEST_CASE.category
                    listOf(
                        BriveVikFeature(
                            id = "",
                            title = "",
                            enabledBugTypes = listOf(testCaseCategory)
                        )
                    )
                }
                else -> {
                    // Features without a read confirmation are left out, so they are never offered
                    // or preselected.
                    testFeatures.filter { it.isReadConfirmationPresent }.map { BriveVikFeature(it) }
                }
            }
        }
    }
}
