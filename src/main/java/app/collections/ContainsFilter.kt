/*
 * Wraps a collection as a predicate that reports whether an element is in it.
 */
package app.collections

internal class ContainsFilter(private val collection: Collection<Any?>) : Function1<Any?, Boolean> {
    override fun invoke(element: Any?): Boolean {
        return collection.contains(element)
    }
}
