/*
 * Empty abstract base class with no members of its own.
 */
package app.serial;

public abstract class Descriptor {
}
