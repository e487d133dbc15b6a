/*
 * Default bodies for SerializerSpec: both methods ignore their argument and return the single
 * shared empty array from SerializerConstants.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public abstract class SerializerDefaults {
    public static KSerializer[] emptySerializers(SerializerSpec serializerSpec) {
        return SerializerConstants.EMPTY_SERIALIZERS;
    }

    public static KSerializer[] defaultSerializers(SerializerSpec serializerSpec) {
        return emptySerializers(serializerSpec);
    }
}
