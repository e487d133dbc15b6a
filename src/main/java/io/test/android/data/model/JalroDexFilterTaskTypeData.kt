/*
 * One task-type filter option, made of a key and a name.
 */
package io.test.android.data.model

data class JalroDexFilterTaskTypeData(
    val key: String,
    val name: String
)
