/*
 * Renders one device requirement row: a label, the OS text, a device icon looked up by name and a
 * row of browser icons. bind is the entry point. It fills the text and the device icon first, then
 * rebuilds the browser icons through addBrowserIcons.
 */
package io.test.android.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.binding.DeviceItemBinding
import io.test.android.R
import io.test.android.data.model.DevicesData
import app.ui.getDrawableByName

class DeviceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = DeviceItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * When the requirement lists browsers, this clears the icon container and adds one
     * black-tinted square icon per browser key, in iteration order. Each drawable is named after
     * the key, so key "abc" loads "ic_browsers_abc".
     */
    private fun addBrowserIcons(data: DevicesData) {
        if (data.requirement.browsers.isNotEmpty()) {
            binding.devices.removeAllViews()
            data.requirement.browsers.map {
                it.key
            }.forEach { key ->
                AppCompatImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this@DeviceItemView.context, R.color.Black))
                    setImageDrawable(this@DeviceItemView.context.getDrawableByName("ic_browsers_$key"))
                    // Each icon's width and height both use space_default, and a space_small end
                    // margin separates neighbouring icons.
                    val iconSize = this@DeviceItemView.context.resources.getDimensionPixelSize(R.dimen.space_default)
                    layoutParams = LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    ).apply {
                        marginEnd =
                            this@DeviceItemView.context.resources.getDimensionPixelSize(R.dimen.space_small)
                    }
                }.also { icon ->
                    binding.devices.addView(icon)
                }
            }
        }
    }

    fun bind(deviceData: DevicesData, useDeviceNameForDescription: Boolean) {
        // The flag chooses whether the row is labelled with the device name or with the category
        // name.
        if (useDeviceNameForDescription) {
            binding.categoryName.text = deviceData.requirement.device.name
        } else {
            binding.categoryName.text = deviceData.requirement.category.name
        }
        // The icon name is built from the category key and the OS key, so category "phone" with OS
        // "os1" gives "ic_devices_phone_os1". If that lookup yields null, the generic ic_devices
        // drawable is used.
        val deviceIconName = "ic_devices_${deviceData.requirement.category.key}_${deviceData.requirement.operatingSystem.key}"
        binding.deviceIcon.setImageDrawable(
            context.getDrawableByName(deviceIconName) ?: ContextCompat.getDrawable(
                context,
                R.drawable.ic_devices
            )
        )
        binding.osName.text = deviceData.requirement.osNameText
        addBrowserIcons(deviceData)
    }
}
