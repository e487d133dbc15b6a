/*
 * Sets up the process at launch: it starts Koin with the feature modules, turns on Crashlytics and
 * Analytics collection, starts Intercom and sets up the common utilities. It also supplies Coil's
 * shared image loader, with memory and disk caches and decoders for SVG, animated images and video
 * frames. Each time the app comes to the foreground it checks the user on the main dispatcher. If
 * isNotTester returns true it opens the maintenance screen; otherwise, a profile status that
 * reports isNotAllowed opens the banned-user dialog.
 */
package io.test.android

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AnalyticsModule
import app.di.AppModules
import app.di.devicesModule
import app.di.settingsModule
import app.di.meModule
import app.di.cycleModule
import app.di.cycleListsModule
import app.di.bugsModule
import app.di.testCasesModule
import app.di.userStoriesModule
import app.di.getNetworkModule
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.intercom.android.sdk.Intercom
import io.test.android.maintenance.AppMaintenanceActivity
import io.test.android.profile.BannedUserDialogActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.repository.ProfileStatusRepository
import utils.Helper_CommonUtils

class TesterMobileApplication() : Application(), ImageLoaderFactory {
    /**
     * Resolved lazily, so it is first read in onStart, after startKoin has run in onCreate.
     */
    private val profileService: ProfileStatusRepository by inject()
    private var isUnderMaintenance: Boolean = false
    private val applicationScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)  // the obfuscated .k(true): coil 2 Builder, taken as crossfade
            .memoryCache { getImageLoader(this) }
            .diskCache { getDiskCache(this) }
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .apply {
                        // API 28 and above decode animated images with ImageDecoder; older
                        // versions fall back to GifDecoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .add(VideoFrameDecoder.Factory())
                    .build()
            )
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Koin must start before any injected property is read; modules in the list are loaded
        // together.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@TesterMobileApplication)
            modules(listOf(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), devicesModule, settingsModule, meModule, cycleModule, cycleListsModule, bugsModule, userStoriesModule, testCasesModule))
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        Intercom.initialize(this, "INTERCOM_API_KEY_PLACEHOLDER", "INTERCOM_APP_ID_PLACEHOLDER")
        Helper_CommonUtils.init(this)
        Helper_CommonUtils.hideSystemBars()
        // ProcessLifecycleOwner sends onStart when the app as a whole comes to the foreground, not
        // for each activity, so the check runs once each time the app returns.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                applicationScope.launch {
                    isUnderMaintenance = profileService.isNotTester()
                    if (isUnderMaintenance) {
                        startActivity(
                            AppMaintenanceActivity.createIntent(
                                applicationContext
                            )
                        )
                        // The flag is cleared right after the maintenance screen opens, and again
                        // on onStop, so the next foreground check starts from false.
                        isUnderMaintenance = false
                    } else {
                        val profileData = profileService.getProfileStatus()
                        // Null profile data, or data that allows the user, shows nothing.
                        if (profileData?.isNotAllowed() == true) {
                            startActivity(
                                BannedUserDialogActivity.createIntent(
                                    applicationContext,
                                    profileData
                                )
                            )
                        }
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                isUnderMaintenance = false
            }
        })
    }

    private fun getDiskCache(context: Context): DiskCache {
        // Images go in a "test_now_image_cache" folder under the app cache directory. 0.01 caps
        // the folder at 1% of the available disk space.
        return DiskCache.Builder().directory(context.cacheDir.resolve("test_now_image_cache"))
            .maxSizePercent(0.01).build()
    }

    private fun getImageLoader(context: Context): MemoryCache {
        // 0.2 allows the memory cache up to 20% of the memory available to the app.
        return MemoryCache.Builder(context)
            .maxSizePercent(0.2)
            .build()
    }
}
