/*
 * Parcelable pairing of a device and a tester, built from nullable reproduction info by handing
 * each nullable part to its matching nested constructor.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.DeviceWithReproductionInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceWithReproductionData(
    val device: DevicesData = DevicesData(),
    val tester: TesterData = TesterData()
) : Parcelable {
    constructor(deviceWithReproductionInfo: DeviceWithReproductionInfo?) : this(
        DevicesData(deviceWithReproductionInfo?.device),
        TesterData(deviceWithReproductionInfo?.tester)
    )
}
