/*
 * Moshi-mapped running execution of a bug fix confirmation, carrying its status, timing fields and
 * device requirements; getState turns the raw status string into a BugConfirmationStatus.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import io.test.android.api.response.DeviceRequirementsInfo

class BugFixConfirmationExecution(@Json(name = "id")
                                  var id: String = "",
                                  @Json(name = "status")
                                  var status: String = "",
                                  @Json(name = "time_left")
                                  var timeLeft: Long? = null,
                                  @Json(name = "expire_at")
                                  var expireAt: Long? = null,
                                  @Json(name = "requirements")
                                  var deviceRequirement: DeviceRequirementsInfo? = null,
                                  @Json(name = "created_at")
                                  var createdAt: String? = "") {
    /**
     * The state is looked up from status on every call, so a later change to status changes what
     * this returns.
     */
    fun getState() = BugConfirmationStatus.findStatus(status)
}
