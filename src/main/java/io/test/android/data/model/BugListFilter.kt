/*
 * Mutable bug-list filter: chosen features and types, plus single order, owner and reproduction
 * options.
 */
package io.test.android.data.model

data class BugListFilter(
        val features: MutableList<OptionData>,
        val types: MutableList<OptionData>,
        var order: OptionData,
        var owner: OptionData,
        var availableForReproduction: OptionData
)
