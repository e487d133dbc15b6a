/*
 * Defines two kinds of account settings rows, a text field that may be editable and an
 * informational message with an optional action, which share the key and position used for
 * ordering. Each row type has a constructor that maps nullable response info, replacing missing
 * values with empty strings, false or 0.
 */
package io.test.android.data.model

import io.test.android.api.response.AccountManagementAdditionalInfo
import io.test.android.api.response.TextInputSettingFieldInfo

sealed interface AccountManagementFieldData {
    val key: String
    val position: Int

    data class TextInputSettingField(
        val label: String = "",
        val value: String = "",
        val editable: Boolean = false,
        override val key: String = "",
        override val position: Int = 0,
    ) : AccountManagementFieldData {

        constructor(info: TextInputSettingFieldInfo?) : this(
            label = info?.label ?: "",
            value = info?.value ?: "",
            editable = info?.editable ?: false,
            key = info?.key ?: "",
            position = info?.position ?: 0
        )
    }

    data class AccountManagementAdditionalData(
        val message: String = "",
        val link: String = "",
        val actionText: String = "",
        override val key: String = "",
        override val position: Int = 0,
    ) : AccountManagementFieldData {

        constructor(info: AccountManagementAdditionalInfo?) : this(
            message = info?.text ?: "",
            link = info?.link ?: "",
            actionText = info?.actionText ?: "",
            key = info?.key ?: "",
            position = info?.position ?: 0
        )

        /**
         * An action is offered only when both the action text and the link hold non-whitespace
         * text, so either one being blank hides it.
         */
        fun hasAction() = actionText.isNotBlank() && link.isNotBlank()
    }

}
