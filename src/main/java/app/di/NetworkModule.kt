package app.di

import app.prefs.UserPreferences
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import tester.api.TesterApi

// Where the tester API lives: read once at start from the system property tester.api.url,
// so that tests and local runs can point the app at the stand-in server of stubs/.
object ApiSettings {
    const val DEFAULT_BASE_URL = "https://api.sample-host.example/tester/v1/"

    var baseUrl: String = System.getProperty("tester.api.url") ?: DEFAULT_BASE_URL

    val pusherAuthUrl: String get() = baseUrl + "pusher/auth"

    // The realtime service (Pusher): the app key, and for local runs and tests the host and port of a server that
    // speaks Pusher's protocol, to use instead of the cluster's (system properties tester.pusher.key/host/port).
    var pusherKey: String = System.getProperty("tester.pusher.key") ?: "YOUR_PUSHER_APP_KEY"
    var pusherHost: String? = System.getProperty("tester.pusher.host")
    var pusherPort: Int = System.getProperty("tester.pusher.port")?.toInt() ?: 80
}

// OkHttp with the stored api token, Retrofit with the app's converters, and the tester API.
fun getNetworkModule(): Module = module {
    single {
        val preferences = get<UserPreferences>()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = preferences.getApiToken()
                val request = chain.request()
                chain.proceed(
                    if (token.isNullOrEmpty() || request.header("Authorization") != null) request
                    else request.newBuilder().header("Authorization", "token $token").build()
                )
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(ApiSettings.baseUrl)
            .client(get<OkHttpClient>())
            .addConverterFactory(DelegatingCallAdapterFactory())
            .build()
    }
    single { get<Retrofit>().create(TesterApi::class.java) }
}
