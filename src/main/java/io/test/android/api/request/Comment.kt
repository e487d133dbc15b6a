package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.Author

data class Comment(
	@field:Json(name = "id")
	val id: Int,
	@field:Json(name = "author")
	val author: Author,
	@field:Json(name = "body")
	val body: String,
	@field:Json(name = "created_at")
	val created: String
)
