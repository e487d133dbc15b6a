/*
 * Package-private wrapper holding one KSerializer in a public final field set at construction.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
