/*
 * Exposes the tester's preferences DataStore, created by a Context extension delegate under the
 * name user_preferences.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.createDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val Context.userDataStore by createDataStore(
    "user_preferences",
    null,
    { emptyList() },
    CoroutineScope(Dispatchers.IO + SupervisorJob())
)

// The tester's preferences kept in a DataStore file.
class UserDataStore(context: Context) {
    // Reads through the application context, so whichever Context is passed in, the store comes
    // from the application-level one.
    val dataStore: DataStore<Preferences> = context.applicationContext.userDataStore
}
