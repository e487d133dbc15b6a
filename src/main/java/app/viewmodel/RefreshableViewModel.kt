package app.viewmodel

/**
 * A ViewModel whose data can be loaded again on demand, for example when a realtime event arrives.
 */
interface RefreshableViewModel {
    fun refresh()
}
