package io.test.android.data.model

data class BugListFilter(
        val features: List<OptionData>,
        val types: List<OptionData>,
        var order: OptionData,
        var owner: OptionData,
        var availableForReproduction: OptionData
)
