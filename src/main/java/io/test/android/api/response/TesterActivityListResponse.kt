/*
 * Sealed base that requires each subclass to expose nullable activities and meta.
 */
package io.test.android.api.response

sealed class TesterActivityListResponse {
    abstract val activities: List<TesterActivityInfoType>?
    abstract val meta: ActivityListMeta?
}
