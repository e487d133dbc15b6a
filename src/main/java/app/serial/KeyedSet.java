/*
 * Contract exposing a raw Set of keys through its single method.
 */
package app.serial;

import java.util.Set;

public interface KeyedSet {
    Set keys();
}
