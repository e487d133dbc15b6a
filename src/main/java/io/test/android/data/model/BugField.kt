/*
 * Models each field of a bug report form as an immutable value whose subclass fixes the field
 * type, the shape of its value and how it is sent. Callers never change a field in place: they
 * call clone with only the parts that change, where a null argument keeps the current part, and
 * get back a new instance. validateValue then returns a further copy whose showError flag says
 * whether a required field lacks a usable submitValue. submitValue turns the edited value into
 * payload items. The companion builds a default instance for any field type, and the AI helpers
 * read aiMode and aiValue to tell whether a field is waiting for a suggestion or already holds
 * one.
 */
package io.test.android.data.model

import app.upload.UploadFileData

/**
 * Subclasses override these properties from their own constructors, so reads return the subclass
 * values. The five AI-capable subclasses also override aiValue. The rest pass null for it and do
 * not override it, so their aiValue is always null.
 */
sealed class BugField(
    open val value: Any?,
    open val label: String,
    open val required: Boolean,
    open val updateDisabled: Boolean,
    open val showError: Boolean,
    open val aiMode: Boolean,
    open val aiValue: Any?,
) {
    /**
     * Fixed per subclass by a getter and never taken from the constructor; inAIMode and the
     * companion lists compare against it.
     */
    abstract val bugFieldType: BugFieldType

    /**
     * Every parameter defaults to null, which each override reads as "keep the current part", so
     * clone() with no arguments yields an equal copy. Overrides cannot declare their own defaults
     * and inherit these. Each subclass casts newValue and options to its own types. Depending on
     * the subclass, a mismatched type either blanks the value or keeps it, so callers must pass
     * the expected type.
     */
    abstract fun clone(
        newValue: Any? = null,
        options: List<BugFieldOption>? = null,
        newLabel: String? = null,
        newRequired: Boolean? = null,
        newUpdateDisabled: Boolean? = null,
        newShowError: Boolean? = null,
        newAiMode: Boolean? = null,
        newAiValue: Any? = null,
    ): BugField

    /**
     * Derived on each read from value and, for choice fields, from the loaded option list.
     * validateValue checks this rather than value, so a choice missing from the options counts as
     * empty.
     */
    abstract val submitValue: Any?
    abstract fun validateValue(): BugField

    /**
     * Returns true only when the field holds a suggestion and that suggestion was applied.
     */
    fun aiSuggestionsApplied(): Boolean {
        return when {
            // For text fields the field's own suggestion flag decides. Steps store a
            // BugStepsSuggestionData instead, so the first cast yields null and the result falls
            // to the per-step check: true when any step's aiValue has suggestionApplied set, but
            // only while the field-level aiValue is non-null. Severity, attachments, bug type,
            // language, feature and devices never hold an aiValue and always return false.
            aiValue != null -> ((aiValue as? BugFieldItemSuggestionData)?.suggestionApplied == true) ||
                this.let { field ->
                    (field as? BugFieldSteps)?.value?.any { it.aiValue?.suggestionApplied == true } == true
                }

            else -> false
        }
    }

    /**
     * True while AI mode is on and no suggestion has arrived. A field leaves this state once clone
     * supplies a suggestion of the matching type, or when clone is called with newAiMode false.
     * For fields that never hold a suggestion, such as severity, an aiMode of true keeps this
     * true.
     */
    fun inAIGeneratingMode() = aiMode && aiValue == null
    /**
     * Unlike inAIGeneratingMode, this also requires the type to be in aiItemsList, so a severity
     * field with aiMode true returns false here.
     */
    fun inAIMode() = aiMode && this.bugFieldType in aiItemsList

    companion object {
        /**
         * The five types whose subclasses override aiValue and can therefore carry a suggestion.
         */
        val aiItemsList = listOf(
            BugFieldType.BUG_FIELD_TITLE,
            BugFieldType.BUG_FIELD_URL,
            BugFieldType.BUG_FIELD_STEPS,
            BugFieldType.BUG_FIELD_EXPECTED_RESULT,
            BugFieldType.BUG_FIELD_ACTUAL_RESULT,
        )

        /**
         * A wider set than aiItemsList: the same five types plus language, severity and bug type,
         * eight in all, in this order.
         */
        val courseBugAIFieldsList = listOf(
            BugFieldType.BUG_FIELD_LANGUAGE,
            BugFieldType.BUG_FIELD_TITLE,
            BugFieldType.BUG_FIELD_URL,
            BugFieldType.BUG_FIELD_STEPS,
            BugFieldType.BUG_FIELD_SEVERITY,
            BugFieldType.BUG_FIELD_BUG_TYPE,
            BugFieldType.BUG_FIELD_EXPECTED_RESULT,
            BugFieldType.BUG_FIELD_ACTUAL_RESULT
        )

        /**
         * The when has no else branch, so it must name every BugFieldType; a new BugFieldType
         * value fails compilation until a branch is added here.
         */
        fun createEmptyBugField(fieldType: BugFieldType): BugField {
            // Each branch relies on subclass defaults: empty value and label, no error, AI off.
            // Only language, feature and bug type start as required, and steps start with one
            // blank step numbered 1.
            return when (fieldType) {
                BugFieldType.BUG_FIELD_LANGUAGE -> BugFieldLanguage()
                BugFieldType.BUG_FIELD_FEATURE_ID -> BugFieldFeature()
                BugFieldType.BUG_FIELD_BUG_TYPE -> BugFieldBugType()
                BugFieldType.BUG_FIELD_TITLE -> BugFieldTitle()
                BugFieldType.BUG_FIELD_URL -> BugFieldUrl()
                BugFieldType.BUG_FIELD_SEVERITY -> BugFieldSeverity()
                BugFieldType.BUG_FIELD_STEPS -> BugFieldSteps()
                BugFieldType.BUG_FIELD_ACTUAL_RESULT -> BugFieldActualResult()
                BugFieldType.BUG_FIELD_EXPECTED_RESULT -> BugFieldExpectedResult()
                BugFieldType.BUG_FIELD_ATTACHMENTS -> BugFieldAttachments()
                BugFieldType.BUG_FIELD_DEVICES -> BugFieldDevices()
            }
        }
    }

    /**
     * Plain text field whose submitted value is the raw string; the URL and both result fields
     * follow the same clone and validation rules.
     */
    data class BugFieldTitle(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: BugFieldItemSuggestionData? = null,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, aiValue) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_TITLE

        override val submitValue: String
            get() = value

        /**
         * A non-null newValue that is not a String becomes an empty string instead of keeping the
         * old text, so clone(newValue = 5) leaves value empty. A null or blank newLabel keeps the
         * label. For aiValue, newAiMode false clears the suggestion, while null or true keeps it
         * unless newAiValue is given.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            aiValue = if (newAiMode != false) {
                // A non-null newAiValue of another type, such as BugStepsSuggestionData, casts to
                // null and drops the existing suggestion rather than keeping it.
                if (newAiValue != null) newAiValue as? BugFieldItemSuggestionData else aiValue
            } else null
        )

        /**
         * Whitespace counts as empty, so a required title of three spaces gets showError true. A
         * field that is not required always gets showError false, which clears any error set
         * through clone.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Same rules as the title field; submitValue is the raw string, and this class does not check
     * URL format.
     */
    data class BugFieldUrl(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: BugFieldItemSuggestionData? = null,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, aiValue) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_URL

        override val submitValue: String
            get() = value

        /**
         * Follows the title clone: a non-String newValue blanks the URL, and newAiMode false drops
         * aiMode and aiValue together.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            aiValue = if (newAiMode != false) {
                if (newAiValue != null) newAiValue as? BugFieldItemSuggestionData else aiValue
            } else null
        )

        /**
         * Only emptiness is checked, so a required URL of "abc" passes.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Text field with the title's clone and validation rules. Its aiValue getter returns the
     * constructor value, so a suggestion set through clone can be read back.
     */
    data class BugFieldActualResult(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: BugFieldItemSuggestionData? = null,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_ACTUAL_RESULT

        override val submitValue: String
            get() = value

        /**
         * Same casting rules as the title clone, including blanking on a non-String newValue.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            aiValue = if (newAiMode != false) {
                if (newAiValue != null) newAiValue as? BugFieldItemSuggestionData else aiValue
            } else null
        )

        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Counterpart of the actual-result field with identical rules; only bugFieldType differs.
     */
    data class BugFieldExpectedResult(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: BugFieldItemSuggestionData? = null,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_EXPECTED_RESULT

        override val submitValue: String
            get() = value

        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            aiValue = if (newAiMode != false) {
                if (newAiValue != null) newAiValue as? BugFieldItemSuggestionData else aiValue
            } else null
        )

        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Holds an ordered list of step rows; the default gives the form one blank row numbered 1.
     */
    data class BugFieldSteps(
        override val value: List<StepsSubItem> = listOf(StepsSubItem("", 1)),
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: BugStepsSuggestionData? = null,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, aiValue) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_STEPS

        /**
         * Blank rows are dropped and the rest are sent by text alone, without the second
         * StepsSubItem argument. For example, rows " " and "Open app" give a single StepItem("Open
         * app").
         */
        override val submitValue: List<StepItem>
            get() = value.filter { it.value.isNotBlank() }.map { StepItem(it.value) }

        /**
         * A newValue that is not a List keeps the current rows. A list keeps only its StepsSubItem
         * elements, so a list of strings ends as no rows and then one blank row. aiValue follows
         * the text-field rule but casts to BugStepsSuggestionData.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            // an empty step list is replaced by a single blank first step
            value = ((newValue as? List<*>)?.mapNotNull { it as? StepsSubItem } ?: value)
                .ifEmpty { listOf(StepsSubItem("", 1)) },
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            aiValue = if (newAiMode != false) {
                if (newAiValue != null) newAiValue as? BugStepsSuggestionData else aiValue
            } else null
        )

        /**
         * Uses isEmpty on the filtered list, so a required field whose rows are all blank shows an
         * error even though value itself is never empty.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isEmpty()
            )
        }
    }

    /**
     * value holds the chosen option's value string and severityOptions holds the choices. No
     * aiValue is kept, so AI arguments to clone only toggle aiMode.
     */
    data class BugFieldSeverity(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        val severityOptions: List<BugFieldWithOptionsData> = emptyList(),
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_SEVERITY

        /**
         * Sends value only when some option has an equal value, otherwise an empty string. For
         * example, value "high" with options lacking "high" sends an empty string and fails
         * required validation.
         */
        override val submitValue: String
            get() = severityOptions.find { it.value == value }?.value.orEmpty()

        /**
         * Non-null options replace the whole choice list, each wrapped in BugFieldWithOptionsData.
         * value is not rechecked against the new options here, so a mismatch only shows up in
         * submitValue.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            severityOptions = options?.map { BugFieldWithOptionsData(it) } ?: severityOptions
        )

        /**
         * Because submitValue matches against severityOptions, a required field with no options
         * loaded always shows an error.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Holds uploaded files; aiMode is stored, but the field never holds a suggestion.
     */
    data class BugFieldAttachments(
        override val value: List<UploadFileData> = emptyList(),
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_ATTACHMENTS

        /**
         * Each file maps, in order, to an AttachmentItem built from its attachmentId alone.
         */
        override val submitValue: List<AttachmentItem>
            get() = value.map { AttachmentItem(it.attachmentId) }

        /**
         * A non-list newValue keeps the files. A list keeps only UploadFileData entries, so an
         * empty list clears them, unlike the steps field.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = (newValue as? List<*>)?.mapNotNull { it as? UploadFileData } ?: value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
        )

        /**
         * A required field shows an error when there are no files or when any AttachmentItem has a
         * null or blank id, so one file without an id is enough to fail.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && (submitValue.isEmpty() || submitValue.any { it.id.isNullOrBlank() })
            )
        }
    }

    /**
     * Required by default; value is the key of the chosen bug type and bugTypes holds the
     * key-value choices.
     */
    data class BugFieldBugType(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = true,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        val bugTypes: List<BugFieldKeyValueData> = emptyList(),
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_BUG_TYPE

        /**
         * Same lookup rule as severity but matched on key, so an unknown key submits an empty
         * string.
         */
        override val submitValue: String
            get() = bugTypes.find { it.key == value }?.key.orEmpty()

        /**
         * Non-null options replace bugTypes, each wrapped in BugFieldKeyValueData; otherwise the
         * current list is kept.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            bugTypes = options?.map { BugFieldKeyValueData(it) } ?: bugTypes
        )

        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Required key-value choice like the bug type field, but clone leaves languages untouched, so
     * the list only comes from construction or copy.
     */
    data class BugFieldLanguage(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = true,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        val languages: List<BugFieldKeyValueData> = emptyList(),
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_LANGUAGE

        override val submitValue: String
            get() = languages.find { it.key == value }?.key.orEmpty()

        /**
         * The options argument is not applied here; only value, label, the flags and aiMode can
         * change.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
        )

        /**
         * With an empty languages list, submitValue is always empty and a required language always
         * shows an error.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * Key-value choice with the same clone and validation rules as the language field, reading
     * from features.
     */
    data class BugFieldFeature(
        override val value: String = "",
        override val label: String = "",
        override val required: Boolean = true,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        val features: List<BugFieldKeyValueData> = emptyList(),
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_FEATURE_ID

        /**
         * An empty features list makes any value submit as an empty string.
         */
        override val submitValue: String
            get() = features.find { it.key == value }?.key.orEmpty()

        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = if (newValue != null) (newValue as? String).orEmpty() else value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
        )

        override fun validateValue(): BugField {
            return copy(
                showError = required && submitValue.isBlank()
            )
        }
    }

    /**
     * value lists device entries with their browsers and selection flags. devices holds the choice
     * options and is replaced through clone, while submitValue reads only value.
     */
    data class BugFieldDevices(
        override val value: List<BugDeviceData> = listOf(),
        override val label: String = "",
        override val required: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val showError: Boolean = false,
        override val aiMode: Boolean = false,
        val devices: List<BugFieldWithOptionsData> = emptyList(),
    ) : BugField(value, label, required, updateDisabled, showError, aiMode, null) {
        override val bugFieldType: BugFieldType
            get() = BugFieldType.BUG_FIELD_DEVICES

        /**
         * A device is sent if it is selected or has a selected browser, and only its selected
         * browsers are attached. For example, an unselected device A whose browser b1 is selected
         * and b2 is not gives DeviceItem(A's deviceId, [b1]); a device with nothing selected is
         * dropped.
         */
        override val submitValue: List<DeviceItem>
            get() = value
                .filter { it.selected || it.browsers.any { b -> b.selected } }
                .map { deviceData ->
                    DeviceItem(
                        deviceData.deviceId,
                        deviceData.browsers.filter { it.selected }.map {
                            // Browsers are sent by key only.
                            BrowserItem(
                                id = it.key
                            )
                        }
                    )
                }

        /**
         * A non-list newValue keeps the devices, and a list keeps only BugDeviceData entries.
         * Non-null options replace devices, each wrapped in BugFieldWithOptionsData.
         */
        override fun clone(
            newValue: Any?,
            options: List<BugFieldOption>?,
            newLabel: String?,
            newRequired: Boolean?,
            newUpdateDisabled: Boolean?,
            newShowError: Boolean?,
            newAiMode: Boolean?,
            newAiValue: Any?,
        ): BugField = copy(
            value = (newValue as? List<*>)?.mapNotNull { it as? BugDeviceData } ?: value,
            label = if (newLabel.isNullOrBlank()) label else newLabel,
            required = newRequired ?: required,
            updateDisabled = newUpdateDisabled ?: updateDisabled,
            showError = newShowError ?: showError,
            aiMode = newAiMode ?: aiMode,
            devices = options?.map { BugFieldWithOptionsData(it) } ?: devices
        )

        /**
         * A required field shows an error when no device qualifies in submitValue, or when any
         * DeviceItem sent has a null or blank id, which comes from deviceId.
         */
        override fun validateValue(): BugField {
            return copy(
                showError = required && (submitValue.isEmpty() || submitValue.any { it.id.isNullOrBlank() })
            )
        }
    }
}

/**
 * If permitted attribute list is empty means all is fine to update
 */
fun BugFieldType.isUpdateDisabled(permittedAttributes: List<String>): Boolean =
    if (permittedAttributes.isEmpty()) false else !permittedAttributes.contains(this.key)
