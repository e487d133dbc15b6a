package learn

import kotlinx.serialization.Serializable

// Routes of the Learn tab's NavHost (LearnNavGraph): the Main page with its tabs and the Alt page (profile strength).
sealed interface LearnDestination {
    /**
     * Serializable so the object can serve as a type-safe Navigation Compose route.
     */
    @Serializable
    data object Main : LearnDestination

    @Serializable
    data object Alt : LearnDestination
}
