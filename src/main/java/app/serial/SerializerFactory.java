/*
 * Contract producing a KSerializer from a SerialContext.
 */
package app.serial;

import context.SerialContext;

import kotlinx.serialization.KSerializer;

public interface SerializerFactory {
    KSerializer createSerializer(SerialContext serialContext);
}
