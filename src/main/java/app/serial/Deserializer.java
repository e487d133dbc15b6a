/*
 * Contract building an object from a SerialContext and a list of values.
 */
package app.serial;

import context.SerialContext;

import java.util.List;

public interface Deserializer {
    Object deserialize(SerialContext serialContext, List valuesHolder);
}
