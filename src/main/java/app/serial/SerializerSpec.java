/*
 * KSerializer extension that also reports child and type-parameter serializers;
 * Defaults.defaultChildSerializers ignores the spec and returns the shared empty array through
 * SerializerDefaults.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public interface SerializerSpec extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();

    public static abstract class Defaults {
        public static KSerializer[] defaultChildSerializers(SerializerSpec serializerSpec) {
            return SerializerDefaults.defaultSerializers(serializerSpec);
        }
    }
}
