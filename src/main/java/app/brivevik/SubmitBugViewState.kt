/*
 * Holds the bug-submission form as an immutable list of BugField entries plus AI suggestion
 * metadata, and derives the report to send from it. The secondary constructor builds the field
 * list from a test cycle, the existing bug data and the bug-type definitions. Each editing,
 * validation and AI operation maps over the fields and returns a new copy, so callers must keep
 * the returned state. notifyChanges travels with each copy as a flag for the caller, and
 * invalidState records the last validation result. toBugDetails turns the current fields into the
 * payload.
 */
package app.brivevik

import io.test.android.data.model.AISuggestionsMetaData
import io.test.android.data.model.BugAISuggestionsOutputData
import io.test.android.data.model.BugBrowserData
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDetails
import io.test.android.data.model.BugDeviceData
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldItemSuggestionData
import io.test.android.data.model.BugFieldKeyValueData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.BugStepsSuggestionData
import io.test.android.data.model.BriveVikData
import io.test.android.data.model.BriveVikFeature
import io.test.android.data.model.BugSuggestionPromptInputData
import io.test.android.data.model.StepsSubItem
import io.test.android.data.model.SubmissionBugType
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestCycleData
import io.test.android.data.model.isUpdateDisabled
import app.upload.UploadFileData
import java.util.UUID

data class SubmitBugViewState(
    val fields: List<BugField> = emptyList(),
    val aiSuggestionsMeta: AISuggestionsMetaData = AISuggestionsMetaData(),
    val notifyChanges: Boolean = false,
    val invalidState: Boolean = false
) {

    /**
     * Position of the first field flagged with showError, or -1 when none is flagged; with errors
     * at positions 2 and 4 it yields 2.
     */
    val indexOfFirstError: Int
        get() {
            fields.forEachIndexed { index, field ->
                if (field.showError) {
                    return index
                }
            }
            return -1
        }
    /**
     * Position of the first field whose type is in BugField.aiItemsList, or -1 if the form has no
     * such field.
     */
    val indexOfFirstAiItem: Int
        get() {
            fields.forEachIndexed { index, field ->
                if (field.bugFieldType in BugField.aiItemsList) {
                    return index
                }
            }
            return -1
        }

    /**
     * False when suggestions are unavailable or no field has an AI-supported type; otherwise true
     * only if every field, supported or not, is in AI mode.
     */
    val isAllAiMode: Boolean
        get() = if (!aiSuggestionsMeta.suggestionsAvailable || !hasAiSupportedFields()) {
            false
        } else {
            fields.all { it.aiMode }
        }

    /**
     * True when at least one field holds an AI value and reports that its suggestion was applied;
     * an empty form gives false.
     */
    val hasAppliedAiSuggestion: Boolean
        get() {
            if (fields.isEmpty()) {
                return false
            }
            return fields.firstOrNull {
                it.aiValue != null && it.aiSuggestionsApplied()
            } != null
        }

    /**
     * True when no field is outside AI generating mode, so an empty form also counts as true.
     */
    val allInAiGeneratingMode: Boolean
        get() {
            if (fields.isEmpty()) {
                return true
            }
            return fields.firstOrNull {
                it.inAIGeneratingMode().not()
            } == null
        }

    /**
     * Reads the feedback from the last field whose type is in aiItemsList, not the first. Null
     * when there is no such field, when it is not in AI mode, or when its AI value is neither an
     * item nor a steps suggestion.
     */
    val taskAiFeedback: Boolean?
        get() {
            val lastAiItemField = fields.findLast {
                BugField.aiItemsList.contains(it.bugFieldType)
            }
            if (lastAiItemField == null || lastAiItemField.aiMode.not()) {
                return null
            }
            val aiOutput = lastAiItemField.aiValue
            return when (aiOutput) {
                is BugFieldItemSuggestionData -> aiOutput.feedbackValue
                is BugStepsSuggestionData -> aiOutput.feedbackValue
                else -> null
            }
        }

    /**
     * Mirrors invalidState, which only validate sets to true and only validate or disableAiMode
     * reset to false.
     */
    val isValid: Boolean
        get() = !invalidState

    /**
     * Takes the value of the first attachments field; a form without one yields an empty list.
     */
    val attachments: List<UploadFileData>
        get() = fields.filterIsInstance<BugField.BugFieldAttachments>().firstOrNull()?.value
            ?: emptyList()


    /**
     * Builds the initial form from server data and marks it with notifyChanges true and
     * invalidState false. The field list is empty when the bug's feature title matches no
     * test-cycle feature, because createFields then adds nothing.
     */
    constructor(testCycle: TestCycleData,
                bugDetails: BugData,
                bugTypes: List<SubmissionBugType>,
                permittedAttributes: List<String>,
                aiSuggestionsMeta: AISuggestionsMetaData) : this(
        SubmitBugViewState.createFields(
            testCycle,
            bugDetails,
            bugTypes,
            permittedAttributes
        ), aiSuggestionsMeta, notifyChanges = true, invalidState = false
    )


    /**
     * Replaces the value of every field of the given type and takes it out of AI mode, so a manual
     * edit drops any AI suggestion display. The caller's invalid flag is stored in notifyChanges,
     * and invalidState stays as it was.
     */
    fun updateFieldValue(
        bugFieldType: BugFieldType,
        value: Any?,
        invalid: Boolean
    ): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            if (bugField.bugFieldType == bugFieldType) {
                bugField.clone(newValue = value, newAiMode = false)
            } else {
                bugField
            }
        }
        return copy(fields = newFields, notifyChanges = invalid)
    }

    /**
     * Turns AI mode off on every field and also clears invalidState, unlike setAiMode, which
     * leaves it alone.
     */
    fun disableAiMode(): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            bugField.clone(newAiMode = false)
        }
        return copy(fields = newFields, notifyChanges = true, invalidState = false)
    }

    /**
     * Copies each field's submitValue into a fresh BugDetails according to its subtype. Subtypes
     * without a branch are skipped, and if one type appears twice the later field wins. List
     * values are copied into new mutable lists.
     */
    fun toBugDetails(): BugDetails {
        val bugDetails = BugDetails()
        fields.forEach { bugField ->
            when (bugField) {
                is BugField.BugFieldFeature -> bugDetails.featureId = bugField.submitValue
                is BugField.BugFieldLanguage -> bugDetails.inputLanguage = bugField.submitValue
                is BugField.BugFieldBugType -> bugDetails.bugType = bugField.submitValue
                is BugField.BugFieldTitle -> bugDetails.title = bugField.submitValue
                is BugField.BugFieldUrl -> bugDetails.url = bugField.submitValue
                is BugField.BugFieldSeverity -> bugDetails.severity = bugField.submitValue
                is BugField.BugFieldExpectedResult -> bugDetails.expectedResult = bugField.submitValue
                is BugField.BugFieldActualResult -> bugDetails.actualResult = bugField.submitValue
                is BugField.BugFieldSteps -> bugDetails.steps = bugField.submitValue.toMutableList()
                is BugField.BugFieldAttachments -> bugDetails.attachments = bugField.submitValue.toMutableList()
                is BugField.BugFieldDevices -> bugDetails.devices = bugField.submitValue.toMutableList()
            }
        }
        return bugDetails
    }

    /**
     * Validation has two stages. First the field count is compared with the required field types
     * for the selected bug type; only if enough fields exist does each field validate itself.
     */
    fun validate(data: BriveVikData?): SubmitBugViewState {
        val bugFieldBugType =
            fields.filterIsInstance<BugField.BugFieldBugType>().firstOrNull()
        // With no bug type field the lookup uses an empty key, and with null data the expected
        // list is empty, so the count check passes.
        val bugTypeKey = bugFieldBugType?.submitValue ?: ""
        val expectedRequiredFields = data?.getSelectedBugTypeFieldTypes(bugTypeKey) ?: emptyList()
        // Compares counts only, not types; for example 4 fields against 5 expected types returns
        // early with invalidState true and no per-field errors set.
        val fieldsCountNotEqual = fields.size < expectedRequiredFields.size
        if (fieldsCountNotEqual) {
            return copy(invalidState = true)
        }
        val newFields = fields.map { bugField ->
            bugField.validateValue()
        }
        // For an empty list, any would also yield false, so both branches give invalidState false
        // in that case.
        if (newFields.isNotEmpty()) {
            val invalidFieldsPresent = newFields.any { it.showError }
            return copy(
                fields = newFields,
                invalidState = invalidFieldsPresent
            )
        } else {
            return copy(fields = newFields, invalidState = false)
        }
    }

    /**
     * Validates only fields whose types are in aiItemsList and leaves the others as they are.
     * Neither invalidState nor notifyChanges is changed.
     */
    fun validateAiFields(): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            if (bugField.bugFieldType in BugField.aiItemsList) {
                bugField.validateValue()
            } else {
                bugField
            }
        }
        return copy(fields = newFields)
    }

    /**
     * Feature, language and bug type fields are not in this list, so a form made only of those has
     * no AI-supported field and isAllAiMode is false.
     */
    fun hasAiSupportedFields(): Boolean {
        val aiSupportedFields = listOf(
            BugFieldType.BUG_FIELD_TITLE,
            BugFieldType.BUG_FIELD_URL,
            BugFieldType.BUG_FIELD_STEPS,
            BugFieldType.BUG_FIELD_SEVERITY,
            BugFieldType.BUG_FIELD_ATTACHMENTS,
            BugFieldType.BUG_FIELD_DEVICES,
            BugFieldType.BUG_FIELD_EXPECTED_RESULT,
            BugFieldType.BUG_FIELD_ACTUAL_RESULT,
        )
        return fields.firstOrNull { it.bugFieldType in aiSupportedFields } != null
    }

    /**
     * Applies the same AI mode to every field, including types without AI support. invalidState is
     * left as it was.
     */
    fun setAiMode(value: Boolean): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            bugField.clone(newAiMode = value)
        }
        return copy(fields = newFields, notifyChanges = true)
    }

    /**
     * Stores the AI output on the title, steps, actual-result and expected-result fields and
     * clears the URL field's AI value. Other fields are unchanged, and AI mode is not switched on
     * here.
     */
    fun applyAiOutput(aiOutput: BugAISuggestionsOutputData): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            when (bugField) {
                is BugField.BugFieldTitle -> {
                    bugField.copy(aiValue = aiOutput.titleOutput)
                }

                is BugField.BugFieldSteps -> {
                    val stepsOutput = aiOutput.stepsOutput
                    // Steps are rebuilt from the suggestions, so the current steps are replaced.
                    // Each new item starts with the suggestion's input text, a 1-based index and
                    // the suggestion as its AI value; three suggestions give items 1 to 3.
                    val aiValueSteps = aiOutput.stepsOutput.suggestions.mapIndexed { index, data ->
                        StepsSubItem(
                            value = data.inputValue,
                            index = index + 1,
                            aiValue = data
                        )
                    }
                    bugField.copy(
                        aiValue = stepsOutput,
                        value = aiValueSteps
                    )
                }

                is BugField.BugFieldActualResult -> {
                    bugField.copy(aiValue = aiOutput.actualResultOutput)
                }

                is BugField.BugFieldExpectedResult -> {
                    bugField.copy(aiValue = aiOutput.expectedResultOutput)
                }

                is BugField.BugFieldUrl -> {
                    bugField.copy(aiValue = null)
                }

                else -> bugField
            }
        }
        return copy(fields = newFields, notifyChanges = true)
    }

    /**
     * Undoes AI output by writing back the text that was sent as the prompt and clearing AI mode
     * and AI values on every field. Fields without a prompt input keep their value.
     */
    fun fillFromPromptInput(aiPromptInput: BugSuggestionPromptInputData): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            when (bugField) {
                is BugField.BugFieldTitle -> {
                    bugField.copy(value = aiPromptInput.titleInput, aiMode = false, aiValue = null)
                }

                is BugField.BugFieldSteps -> {
                    // Prompt steps are renumbered from 1; for ["Open app", "Tap save"] this gives
                    // items with index 1 and 2 and no AI value.
                    val mappedValue = aiPromptInput.stepsInput.mapIndexed { index, step ->
                        StepsSubItem(value = step, index = index + 1, aiValue = null)
                    }
                    bugField.copy(value = mappedValue, aiMode = false, aiValue = null)
                }

                is BugField.BugFieldActualResult -> {
                    bugField.copy(value = aiPromptInput.actualResultInput, aiMode = false, aiValue = null)
                }

                is BugField.BugFieldExpectedResult -> {
                    bugField.copy(value = aiPromptInput.expectedResultInput, aiMode = false, aiValue = null)
                }

                is BugField.BugFieldUrl -> {
                    bugField.copy(value = aiPromptInput.urlInput, aiMode = false, aiValue = null)
                }

                else -> bugField.clone(newAiMode = false, newAiValue = null)
            }
        }
        return copy(fields = newFields, notifyChanges = true)
    }

    /**
     * Applies one suggestion to the field of the given type. Item suggestions replace the whole
     * value and are marked applied. For steps, only the sub-item at list position index changes.
     */
    fun acceptAiSuggestion(bugFieldType: BugFieldType, index: Int): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            if (bugField.bugFieldType == bugFieldType) {
                val aiOutput = bugField.aiValue
                if (aiOutput is BugFieldItemSuggestionData) {
                    bugField.clone(
                        newValue = aiOutput.suggestion,
                        newAiValue = aiOutput.copy(suggestionApplied = true)
                    )
                } else if (aiOutput is BugStepsSuggestionData && bugField is BugField.BugFieldSteps) {
                    // index is the 0-based list position, while StepsSubItem.index starts at 1, so
                    // index 0 targets step 1. An index outside the list changes no step.
                    val updatedInnerValue = bugField.value.mapIndexed { ind, stepsSubItem ->
                        if (ind == index) {
                            // A step without an AI value gets an empty string as its text and
                            // keeps a null AI value.
                            stepsSubItem.copy(
                                value = stepsSubItem.aiValue?.suggestion ?: "",
                                aiValue = stepsSubItem.aiValue?.copy(suggestionApplied = true)
                            )
                        } else {
                            stepsSubItem
                        }
                    }
                    // Only the sub-items are updated; the field-level steps suggestion is not
                    // marked applied.
                    bugField.copy(
                        value = updatedInnerValue,
                    )
                } else {
                    bugField
                }
            } else {
                bugField
            }
        }
        return copy(fields = newFields, notifyChanges = true)
    }

    /**
     * Records thumbs-up, thumbs-down or null feedback on the field of the given type.
     * notifyChanges is set to true.
     */
    fun setTaskAiFeedback(bugFieldType: BugFieldType, feedback: Boolean?): SubmitBugViewState {
        val newFields = fields.map { bugField ->
            if (bugField.bugFieldType == bugFieldType) {
                // Only item suggestions keep their value; any other suggestion is cleared
                val aiValue =
                    (bugField.aiValue as? BugFieldItemSuggestionData)?.copy(feedbackValue = feedback)
                bugField.clone(newAiValue = aiValue)
            } else {
                bugField
            }
        }
        return copy(fields = newFields, notifyChanges = true)
    }

    companion object {
        /**
         * Fields are added in a fixed order: language, then feature, then the fields of the
         * selected bug type in their defined order. Nothing is added unless the bug's feature
         * title matches a feature in the test cycle.
         */
        private fun createFields(
            testCycle: TestCycleData,
            bugDetails: BugData,
            bugTypes: List<SubmissionBugType>,
            permittedAttributes: List<String>
        ): List<BugField> {
            val result = mutableListOf<BugField>()
            val isTestCaseTest = testCycle.isTestCaseTest()
            val availableLanguages = bugDetails.availableLanguages
            val defaultLanguage = availableLanguages.firstOrNull { it.code == bugDetails.bugLanguage }
            val featureData =
                testCycle.testFeatures.firstOrNull { it.title == bugDetails.feature }
            if (featureData != null) {
                // The language picker appears only outside test-case cycles, when more than one
                // language is offered and the bug's language code matches one of them.
                if (!isTestCaseTest && availableLanguages.count() > 1 && defaultLanguage != null) {
                    result.add(
                        BugField.BugFieldLanguage(
                            value = defaultLanguage.code,
                            languages = availableLanguages.map {
                                BugFieldKeyValueData(it)
                            },
                            updateDisabled = BugFieldType.BUG_FIELD_LANGUAGE.isUpdateDisabled(
                                permittedAttributes
                            )
                        )
                    )
                }
                // In a test-case cycle a single placeholder feature enabled only for the test-case
                // category is built. Otherwise the options are the cycle features with read
                // confirmation present that enable the bug's current bug type.
                val featureOptions = if (isTestCaseTest) {
                    listOf(
                        BriveVikFeature(
                            id = "",
                            title = "",
                            enabledBugTypes = listOf(TestCycleCategory.TEST_CASE.category)
                        )
                    )
                } else {
                    testCycle.testFeatures.filter {
                        it.isReadConfirmationPresent
                    }.map { BriveVikFeature(it) }.filter {
                        it.enabledBugTypes.contains(
                            bugDetails.bugTypeKey
                        )
                    }
                }
                // The feature field is locked when the permitted attributes disable it or when
                // there are fewer than two options; with one option the user has nothing else to
                // pick.
                if (!isTestCaseTest) {
                    result.add(
                        BugField.BugFieldFeature(
                            value = featureData.id,
                            features = featureOptions.map {
                                BugFieldKeyValueData(it)
                            },
                            updateDisabled = BugFieldType.BUG_FIELD_FEATURE_ID.isUpdateDisabled(
                                permittedAttributes
                            ) || featureOptions.size < 2
                        )
                    )
                }
                // Field definitions come from the bug type matching the bug's bug type key; if
                // none matches, no further fields are added.
                val bugTypeData = bugTypes.firstOrNull { it.name == bugDetails.bugTypeKey }
                // Definition names that BugFieldType.findItem does not resolve are skipped by the
                // let.
                bugTypeData?.fields?.forEach { bugType ->
                    BugFieldType.findItem(bugType.name)?.let { bugFieldType ->
                        val value = when (bugFieldType) {
                            // Picks the starting value for each known type from the existing bug;
                            // types not listed here start with null.
                            BugFieldType.BUG_FIELD_TITLE -> {
                                bugDetails.title
                            }

                            BugFieldType.BUG_FIELD_BUG_TYPE -> {
                                bugTypeData.name
                            }

                            BugFieldType.BUG_FIELD_URL -> {
                                bugDetails.location
                            }

                            BugFieldType.BUG_FIELD_STEPS -> {
                                // Existing steps become sub-items numbered from 1 without AI
                                // values.
                                bugDetails.steps.mapIndexed { index, item ->
                                    StepsSubItem(
                                        value = item,
                                        index = index + 1
                                    )
                                }
                            }

                            BugFieldType.BUG_FIELD_ATTACHMENTS -> {
                                // Each existing attachment is shown as a finished upload with
                                // progress 100. Each construction creates a new random local id,
                                // while attachmentId keeps the server id.
                                bugDetails.attachments.map {
                                    // The thumbnail under the "150x150" key is shown when present;
                                    // otherwise the full URL is used.
                                    UploadFileData(
                                        id = UUID.randomUUID().toString(),
                                        filePath = it.thumbnailUrls["150x150"] ?: it.url,
                                        progress = 100,
                                        attachmentId = it.id,
                                        url = it.url,
                                        fileSize = it.fileSize,
                                    )
                                }
                            }

                            BugFieldType.BUG_FIELD_SEVERITY -> {
                                bugDetails.severity
                            }

                            BugFieldType.BUG_FIELD_ACTUAL_RESULT -> {
                                bugDetails.actualResult
                            }

                            BugFieldType.BUG_FIELD_EXPECTED_RESULT -> {
                                bugDetails.expectedResult
                            }

                            BugFieldType.BUG_FIELD_DEVICES -> {
                                // Every device, and every browser of its requirement, starts
                                // selected.
                                bugDetails.devices.map {
                                    BugDeviceData(
                                        deviceId = it.requirement.deviceId,
                                        browsers = it.requirement.browsers.map { browser ->
                                            BugBrowserData(
                                                key = browser.browserId,
                                                label = browser.key,
                                                selected = true,
                                            )
                                        },
                                        selected = true
                                    )
                                }
                            }

                            else -> null
                        }
                        // The bug type field is built on its own because it needs the full list of
                        // bug types as choices. Its value comes from the matched bug type name,
                        // not from the value computed above.
                        if (bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE) {
                            result.add(
                                BugField.BugFieldBugType(
                                    value = bugTypeData.name,
                                    label = bugType.label ?: "",
                                    bugTypes = bugTypes.map {
                                        BugFieldKeyValueData(it)
                                    },
                                    required = bugType.required,
                                    updateDisabled = bugFieldType.isUpdateDisabled(
                                        permittedAttributes
                                    )
                                )
                            )
                        } else {
                            // Other types start from an empty field of that type and take the
                            // value, label, options, required flag and lock state from the
                            // definition and permitted attributes.
                            result.add(
                                BugField.createEmptyBugField(
                                    bugFieldType
                                ).clone(
                                    newValue = value,
                                    newLabel = bugType.label,
                                    options = bugType.options,
                                    newRequired = bugType.required,
                                    newUpdateDisabled = bugFieldType.isUpdateDisabled(
                                        permittedAttributes
                                    ),
                                )
                            )
                        }
                    }

                }
            }
            return result
        }
    }
}
