package providers

import com.google.firebase.Firebase as ProviderSource
import com.google.firebase.FirebaseApp as Registry

/**
 * Base provider that allows obtaining shared instances.
 */
abstract class InstanceProvider {
    public companion object {

        /**
         * Retrieves an instance from the [Registry].
         */
        @JvmStatic
        public fun ProviderSource.getInstanceFor(): Registry {
            return Registry.getInstance()
        }

    }

}
