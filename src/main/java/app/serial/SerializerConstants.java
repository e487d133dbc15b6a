package app.serial;

import serialization.KSerializer;

public abstract class SerializerConstants {
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
}
