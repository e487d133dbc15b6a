/*
 * Parses a stored preferences map and reports protobuf parse failures as CorruptionException,
 * which DataStore hands to its corruption handler.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

class PreferencesMapReader {
    companion object {
        fun parseFrom(input: InputStream): PreferenceMap {
            try {
                return PreferenceMap.parseFrom(input)
            } catch (error: InvalidProtocolBufferException) {
                // Only InvalidProtocolBufferException is converted, and it is kept as the cause;
                // other errors from the stream propagate unchanged.
                throw CorruptionException(
                    "Unable to parse preferences proto.",
                    error
                )
            }
        }
    }
}
