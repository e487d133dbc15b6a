/*
 * Holds a feature parsed from JSON: the Moshi Json annotation, aliased as SerializedName, ties
 * each property to its key, and Parcelize makes Feature and its nested Counters passable between
 * Android components.
 */
package io.test.android.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as SerializedName

/**
 * Not a data class, so it gets no generated equals or copy; testCasePayout alone is mutable and
 * defaults to an empty string instead of null.
 */
@Parcelize
class Feature(
    @SerializedName(name = "id")
    val id: String? = null,

    @SerializedName(name = "title")
    val title: String? = null,

    @SerializedName(name = "counters")
    val counters: Counters? = null,

    @SerializedName(name = "description")
    val description: String? = null,

    @SerializedName(name = "test_case_amount")
    var testCasePayout: String? = "",


    @SerializedName(name = "enabled_bug_types")
    val enabledBugTypes: List<String>? = null,

    @SerializedName(name = "howtofind")
    val howToFind: String? = null,

    @SerializedName(name = "tester_read_confirmation_present")
    val testerReadConfirmationPresent: Boolean? = null,

    @SerializedName(name = "user_stories_configured")
    val userStoriesConfigured: Boolean? = null,

    ) : Parcelable {

    /**
     * Nested counts from the counters object, both nullable.
     */
    @Parcelize
    data class Counters(
        @SerializedName(name = "available_user_stories")
        val availableUserStories: Int? = null,

        @SerializedName(name = "bugs")
        val bugs: Int? = null
    ) : Parcelable
}
