package providers

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * Base provider that allows obtaining shared instances.
 */
abstract class InstanceProvider {
    public companion object {

        /**
         * Retrieves an instance from the [FirebaseApp].
         */
        @JvmStatic
        public fun Firebase.getInstanceFor(): FirebaseApp {
            // Ignores the Firebase receiver and returns the default app, throwing if it is
            // uninitialized.
            return FirebaseApp.getInstance()
        }

    }

}
