package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.OperatingSystemVersionInfo
import kotlinx.parcelize.Parcelize

/**
 * Данные о версии для модели операционной системы в приложении
 *
 * @property id идентификатор модели версии операционной системы бэкэнда
 * @property name наименование версии
 */
@Parcelize
data class OperatingSystemVersionData(
        val id: String = "",
        val name: String = ""
) : Parcelable {

    /**
     * Кострутор данных для модели версии операционной системы в приложении
     *
     * @param versionInfo данные о версии, предоставленные серверной частью в рамках тестирования
     */
    constructor(versionInfo: OperatingSystemVersionInfo?) : this(
            versionInfo?.id.orEmpty(),
            versionInfo?.name.orEmpty()
    )
}
