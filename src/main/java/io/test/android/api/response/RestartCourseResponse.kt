package io.test.android.api.response

import serialization.JsonName

data class RestartCourseResponse(@field:JsonName(name = "course") val course : AcademyCourseInfo? = null)
