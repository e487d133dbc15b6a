/*
 * Builds one preferences DataStore the first time a Context property delegated to it is read, then
 * returns that store on every later read. Migrations and the file use the application context, so
 * the store is not tied to the caller's context.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataStoreDelegate(
    private val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock: Any = Any()

    /**
     * Volatile, so a store assigned inside the lock is seen by the unlocked first check on other
     * threads.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null

    // Creates the store once and hands out the same instance afterwards.
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return instance ?: synchronized(lock) {
            // This second check runs inside the lock, so a thread that waited finds the store
            // another thread built and does not create a second one.
            instance ?: PreferenceDataStoreFactory.create(
                serializer,
                produceMigrations(thisRef.applicationContext),
                scope
            ) {
                thisRef.applicationContext.preferencesFile(name)
            }.also { instance = it }
        }
    }
}
