package io.test.android.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

// Robolectric, but as on a device: the manifest's content providers (FirebaseInitProvider, androidx.startup) are
// created before Application.onCreate, and bindService binds the manifest's real services (Firebase sessions).
// The sandbox and the JVM are shared with other tests: both only for this runner's tests, and the uncaught-exception
// handler that Crashlytics installs (it exits the JVM when there was none) is put back afterwards.
class ManifestProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Captured when the runner is built, before any test, so this is the handler from before
     * Crashlytics installs its own.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Set before super.beforeTest, where the application is set up, so its bindService calls
        // see it.
        System.setProperty("robolectric.bindRealServices", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Looked up by name on the environment's runtime class and called by reflection.
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            // Turned off in finally, even if setup throws, so other runners' tests in the shared
            // sandbox get no content providers.
            install.invoke(environment, false)
        }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        System.clearProperty("robolectric.bindRealServices")
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
