package app.di

import app.analytics2.AnalyticsTracker
import app.prefs.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val appModule = module {
    single {
        FirebaseAnalytics.getInstance(androidContext())
    }
    single {
        AnalyticsTracker(
            analytics = get(FirebaseAnalytics::class),
            preferences = get(UserPreferences::class)
        )
    }
}

fun getAppModule(): Module {
    return appModule
}
