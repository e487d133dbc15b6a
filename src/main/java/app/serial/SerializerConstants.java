/*
 * Shared zero-length KSerializer array, reusable because an empty array cannot change.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public abstract class SerializerConstants {
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
}
