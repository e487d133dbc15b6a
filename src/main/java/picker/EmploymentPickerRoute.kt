package picker

import kotlinx.serialization.Serializable

// The add-employment page's position picker (written from AddEmploymentScreenContent's navigation): the field page of
// the field whose values it lists; its pick comes back as "result_key_employment_item_picked".
@Serializable
data class EmploymentPickerRoute(val fieldKey: String)
