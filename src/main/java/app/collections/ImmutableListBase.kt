/*
 * Supplies shared behaviour for persistent lists. Membership and single-element removal are
 * derived from indexOf, and bulk addition goes through a builder. Bulk removal reuses the
 * predicate-based removeAll with a membership filter.
 */
package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Base implementation for [PersistentList].
 */
public abstract class ImmutableListBase<out E> internal constructor() : AbstractList<E>(), PersistentList<E> {
    /**
     * Batches every element into one builder and builds a single new list, instead of creating a
     * new list per element.
     */
    public override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> = builder().apply { addAll(elements) }.build()

    public override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    public override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.all { contains(it) }

    public override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)

    public override fun iterator(): Iterator<E> = listIterator()

    public override fun listIterator(): ListIterator<E> = listIterator(0)

    /**
     * Removes only the first match, and returns this same list instance when the element is
     * absent.
     */
    public override fun remove(element: @UnsafeVariance E): PersistentList<E> {
        val index = indexOf(element)
        if (index != -1) {
            return removeAt(index)
        }
        return this
    }

    public override fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> = removeAll(ContainsFilter(elements))
}
