package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.DeviceOperatingSystemInfo
import io.test.android.api.response.OperatingSystemInfo
import kotlinx.parcelize.Parcelize

/**
 * Данные об операционной системе
 *
 * @property id идентификатор модели операционной системы из справочника
 * @property name наименование
 * @property browsers браузеры, которые можно установить для данной операционной системы
 * @property versionData версии операционной системы
 */
@Parcelize
data class OperatingSystemData(
        val id: String = "",
        val name: String = "",
        val key: String = "",
        val browsers: List<BrowserData> = listOf(),
        val versionData: List<OperatingSystemVersionData> = listOf()
) : Parcelable {

    /**
     * Конструктор данных для модели операционной системы
     *
     * @param operatingSystem данные об операционной системе из справочника на бэкэнде
     */
    constructor(operatingSystem: OperatingSystemInfo?) : this(
            operatingSystem?.id.orEmpty(),
            operatingSystem?.name.orEmpty(),
            operatingSystem?.key.orEmpty()
    )

    /**
     * Конструктор данных для модели операционной системы
     *
     * @param operatingSystem данные об операционной системе, которые предоставлены серверной частью
     */
    constructor(operatingSystem: DeviceOperatingSystemInfo?) : this(
            operatingSystem?.id.orEmpty(),
            operatingSystem?.name.orEmpty(),
            operatingSystem?.key.orEmpty(),
            operatingSystem?.browsers?.map { BrowserData(it) } ?: listOf(),
            operatingSystem?.versions?.map { OperatingSystemVersionData(it) } ?: listOf()
    )

    /**
     * Проверяет, что из справочника переданы некоторые данные для конкретной операционной системы:
     * возможные варианты версий операционной системы и возможные варианты браузеров поставляемых с ней
     */
    fun isEmpty(): Boolean = browsers.isEmpty() || versionData.isEmpty()
}
