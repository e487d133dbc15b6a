/*
 * Models each field of a personal settings form as one of four immutable variants, each built from
 * a nullable API response object. Secondary constructors copy the response's members and replace
 * missing strings with empty strings, missing flags with false and missing positions with 0, so a
 * null response gives an all-default field. The Yes/No variant splits a nullable answer into two
 * flags and recombines them through selectedValue.
 */
package io.test.android.data.model

import io.test.android.api.response.AdditionalInfoSettingInfo
import io.test.android.api.response.EditableTextFieldSettingInfo
import io.test.android.api.response.SelectableTextFieldSettingInfo
import io.test.android.api.response.SelectableYesNoOptionSettingInfo

/**
 * key and position are the only members all four variants share, so code holding a mixed list can
 * read them without checking the variant.
 */
sealed interface PersonalSettingsField {
    val key: String
    val position: Int

    /**
     * Data class representing an editable text field.
     */
    data class EditableTextField(
        val label: String = "",
        val value: String = "",
        val hint: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0
    ) : PersonalSettingsField {
        /**
         * A null info, or a null member inside it, falls back to the same defaults as the primary
         * constructor: for example, a null editable gives false and a null position gives 0.
         */
        constructor(info: EditableTextFieldSettingInfo?) : this(
            label = info?.label.orEmpty(),
            value = info?.value.orEmpty(),
            hint = info?.hint.orEmpty(),
            editable = info?.editable ?: false,
            key = info?.key.orEmpty(),
            position = info?.position ?: 0
        )
    }

    /**
     * Data class representing a selectable text field.
     */
    data class SelectableTextField(
        val label: String = "",
        val value: String = "",
        val hint: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0
    ) : PersonalSettingsField {
        /**
         * The mapping is the same as for EditableTextField; the two variants carry identical
         * fields and differ only in type.
         */
        constructor(info: SelectableTextFieldSettingInfo?) : this(
            label = info?.label.orEmpty(),
            value = info?.value.orEmpty(),
            hint = info?.hint.orEmpty(),
            editable = info?.editable ?: false,
            key = info?.key.orEmpty(),
            position = info?.position ?: 0
        )
    }

    /**
     * Data class representing a selectable Yes/No option field.
     */
    data class SelectableYesNoOptionField(
        val label: String = "",
        val yesValue: Boolean = false,
        val noValue: Boolean = false,
        val hint: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0
    ) : PersonalSettingsField {
        /**
         * yesValue is checked first, so it wins if both flags are true; both false gives null,
         * meaning no answer.
         */
        val selectedValue: Boolean?
            get() = when {
                yesValue -> true
                noValue -> false
                else -> null
            }

        /**
         * A null info or null value sets both flags false, so selectedValue is null; a value of
         * false sets only noValue, giving selectedValue false.
         */
        constructor(info: SelectableYesNoOptionSettingInfo?) : this(
            label = info?.label.orEmpty(),
            yesValue = info?.value == true,
            noValue = info?.value == false,
            hint = info?.hint.orEmpty(),
            editable = info?.editable ?: false,
            key = info?.key.orEmpty(),
            position = info?.position ?: 0
        )
    }

    /**
     * Data class representing an additional information field.
     */
    data class AdditionalInfoField(
        val message: String = "",
        val actionText: String = "",
        val link: String = "",
        override val key: String = "",
        override val position: Int = 0
    ) : PersonalSettingsField {
        /**
         * The response's text becomes message; this variant has no hint or editable flag.
         */
        constructor(info: AdditionalInfoSettingInfo?) : this(
            message = info?.text.orEmpty(),
            actionText = info?.actionText.orEmpty(),
            link = info?.link.orEmpty(),
            key = info?.key.orEmpty(),
            position = info?.position ?: 0
        )
    }
}
