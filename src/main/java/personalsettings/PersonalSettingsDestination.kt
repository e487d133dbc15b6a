package personalsettings

import kotlinx.serialization.Serializable

// Routes of the personal settings' nested graph (personalSettingsNavGraph): the personal data page and the value
// pickers it opens; the graph itself is PersonalSettingsGraph.Root (what learn's graph calls PersonalInfoRoute.Root).
sealed interface PersonalSettingsDestination {
    /**
     * These routes carry no arguments. Each picker learns which setting it edits from the Koin
     * parameter passed in the nav graph.
     */
    @Serializable
    data object Main : PersonalSettingsDestination

    @Serializable
    data object Gender : PersonalSettingsDestination

    @Serializable
    data object Hobby : PersonalSettingsDestination
}

/**
 * The graph's own route is kept apart from its pages, so the whole graph can be opened or popped
 * as one unit.
 */
sealed interface PersonalSettingsGraph {
    @Serializable
    data object Root : PersonalSettingsGraph
}
