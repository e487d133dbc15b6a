package app.serial;

/**
 * Abstract and empty; it only serves as a common type.
 */
public abstract class Placeholder {
}
