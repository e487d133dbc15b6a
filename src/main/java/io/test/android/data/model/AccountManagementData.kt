/*
 * Builds account settings screen data from nullable settings info, defaulting the title and paid
 * test details when absent. fieldsOf gathers whichever email, password, timezone and info entries
 * exist and orders them by position.
 */
package io.test.android.data.model

import io.test.android.api.response.AccountManagementSettingsInfo

data class AccountManagementData(
    val title: String = "",
    val accountManagementFields: List<AccountManagementFieldData> = emptyList(),
    val paidTestDetails: PaidTestDetailsData = PaidTestDetailsData(),
) {

    constructor(info: AccountManagementSettingsInfo?) : this(
        title = info?.accessAndLocaleDetails?.title ?: "",
        accountManagementFields = fieldsOf(info = info),
        paidTestDetails = PaidTestDetailsData(info?.paidTestsDetails)
    )

    companion object {
        private fun fieldsOf(info: AccountManagementSettingsInfo?): List<AccountManagementFieldData> {
            val items = mutableListOf<AccountManagementFieldData>()
            info?.accessAndLocaleDetails?.email?.let { items.add(AccountManagementFieldData.TextInputSettingField(it)) }
            info?.accessAndLocaleDetails?.password?.let { items.add(AccountManagementFieldData.TextInputSettingField(it)) }
            info?.accessAndLocaleDetails?.timezone?.let { items.add(AccountManagementFieldData.TextInputSettingField(it)) }
            info?.accessAndLocaleDetails?.info?.let { items.add(AccountManagementFieldData.AccountManagementAdditionalData(it)) }
            // sortedBy is stable, so fields that share a position, including ones defaulted to 0,
            // keep the email, password, timezone, info order.
            return items.sortedBy { it.position }
        }
    }

}
