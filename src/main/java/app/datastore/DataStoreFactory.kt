/*
 * Public entry point that wraps the store settings in a DataStoreDelegate for use as a Context
 * property delegate.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty

fun createDataStore(
    name: String,
    serializer: ReplaceFileCorruptionHandler<Preferences>?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call makes a new delegate with its own cached instance, so the store is cached per
    // delegate, not per name.
    return DataStoreDelegate(name, serializer, produceMigrations, scope)
}
