/*
 * Declares one operation that merges two strings into one result string.
 */
package app.core;

public interface Combiner {
    String combine(String first, String second);
}
