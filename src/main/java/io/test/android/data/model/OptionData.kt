package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.FilterPredicateOptionInfo
import io.test.android.api.response.FilterTextOptionInfo
import kotlinx.parcelize.Parcelize

/**
 * Опция для текстового фильтра.
 *
 * @property isChecked признак, указывающий, что опция выбрана
 * @property key ключ
 * @property name имя
 */
@Parcelize
data class OptionData(
        val key: String = "",
        val name: String = "",
        var isChecked: Boolean = false
) : Parcelable {

    /**
     * Конструктор для модели текстовых значений фильтра.
     *
     * @param option текстовый фильтр
     */
    constructor(option: FilterTextOptionInfo) : this(
            option.key,
            option.name
    )

    /**
     * Конструктор для модели текстовых значений фильтра.
     *
     * @param option предикат фильтра
     */
    constructor(option: FilterPredicateOptionInfo) : this(
            option.key.toString(),
            option.name
    )

    /** Проверяет, что ключ или имя опции не заполнены. */
    fun isEmpty(): Boolean = key.isEmpty() || name.isEmpty()
}
