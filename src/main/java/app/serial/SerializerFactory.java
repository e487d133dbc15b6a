package app.serial;

import context.SerialContext;

import serialization.KSerializer;

public interface SerializerFactory {
    KSerializer createSerializer(SerialContext serialContext);
}
