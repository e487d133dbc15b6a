/*
 * Defines a Koin module with two singletons: the FirebaseAnalytics instance for the Android
 * context, and an AnalyticsTracker built from it and from UserPreferences.
 */
package app.di

import app.analytics2.AnalyticsTracker
import app.prefs.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val analyticsModule = module {
    single {
        FirebaseAnalytics.getInstance(androidContext())
    }
    // UserPreferences is not declared here, so resolving the tracker needs another loaded module
    // to supply it.
    single {
        AnalyticsTracker(
            firebaseAnalytics = get(FirebaseAnalytics::class),
            userPreferences = get(UserPreferences::class)
        )
    }
}

object AnalyticsModule { fun getAppModule(): Module {
    return analyticsModule
} }
