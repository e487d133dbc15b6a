/*
 * Registers the device registration screens' ViewModels with Koin, each built by viewModelOf from
 * its constructor with arguments that Koin resolves, so a new constructor parameter needs a
 * matching definition.
 */
package app.di

import app.deviceregistration.FindDevicesViewModel
import app.viewmodel.DeviceRegistrationViewModel
import app.viewmodel.OsVersionsViewModel
import devices.DevicesViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodel.RegisterDeviceViewModel

// The ViewModels of the device registration wizard (RegisterDeviceActivity and its graph).
val devicesModule: Module = module {
    viewModelOf(::RegisterDeviceViewModel)
    viewModelOf(::DevicesViewModel)
    viewModelOf(::FindDevicesViewModel)
    viewModelOf(::DeviceRegistrationViewModel)
    viewModelOf(::OsVersionsViewModel)
}
