/*
 * Response carrying the restarted course, null if the JSON omits it.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class RestartCourseResponse(@JsonName(name = "course") val course : AcademyCourseInfo? = null)
