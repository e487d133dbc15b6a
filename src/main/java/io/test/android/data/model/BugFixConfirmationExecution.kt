package io.test.android.data.model

import com.squareup.moshi.Json as e_2
import io.test.android.api.response.DeviceRequirementsInfo

class BugFixConfirmationExecution(@e_2(name = "id")
                                  var id: String = "",
                                  @e_2(name = "status")
                                  var status: String = "",
                                  @e_2(name = "time_left")
                                  var timeLeft: Long? = null,
                                  @e_2(name = "expire_at")
                                  var expireAt: Long? = null,
                                  @e_2(name = "requirements")
                                  var deviceRequirement: DeviceRequirementsInfo? = null,
                                  @e_2(name = "created_at")
                                  var createdAt: String? = "") {
    fun getState() = BugConfirmationStatus.findStatus(status)
}
