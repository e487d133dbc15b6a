/*
 * Builds a closed set of skills-and-experience field models from nullable API settings objects,
 * and each model exposes a key and a position. Every secondary constructor replaces any missing
 * value with an empty string, false, 0 or an empty list, so passing null gives a field equal to
 * the default instance.
 */
package io.test.android.data.model

import io.test.android.api.response.EmploymentHistoryInfo
import io.test.android.api.response.SelectableTextFieldSettingInfo

/**
 * Sealed, so a when over the two field variants needs no else branch.
 */
sealed interface SkillsExperienceFieldData {
    val key: String
    val position: Int

    data class SelectableTextField(
        val label: String = "",
        val value: String = "",
        val hint: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0
    ) : SkillsExperienceFieldData {
        constructor(fieldInfo: SelectableTextFieldSettingInfo?) :
                this(
                    label = fieldInfo?.label.orEmpty(),
                    value = fieldInfo?.value.orEmpty(),
                    hint = fieldInfo?.hint.orEmpty(),
                    editable = fieldInfo?.editable ?: false,
                    key = fieldInfo?.key.orEmpty(),
                    position = fieldInfo?.position ?: 0
                )
    }

    data class EmploymentHistoryField(
        val label: String = "",
        val values: List<ItemWithCaptionFieldData> = emptyList(),
        val hint: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0
    ) : SkillsExperienceFieldData {
        /**
         * A null employments list becomes empty; otherwise each entry is wrapped one-to-one,
         * keeping its order.
         */
        constructor(fieldInfo: EmploymentHistoryInfo?) :
                this(
                    label = fieldInfo?.label.orEmpty(),
                    values = fieldInfo?.employments?.map { ItemWithCaptionFieldData(it) }
                        ?: emptyList(),
                    hint = fieldInfo?.hint.orEmpty(),
                    editable = fieldInfo?.editable ?: false,
                    key = fieldInfo?.key.orEmpty(),
                    position = fieldInfo?.position ?: 0
                )
    }
}
