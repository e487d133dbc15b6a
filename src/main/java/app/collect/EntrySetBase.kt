package app.collect

/**
 * Set of map entries whose membership test and removal are delegated to entry-based checks.
 */
abstract class EntrySetBase<K, V> : AbstractMutableSet<Map.Entry<K, V>>() {
	abstract fun matchesEntry(
		element: Map.Entry<K, V>
	): Boolean
	abstract fun removeEntry(
		entry: Map.Entry<K, V>
	): Boolean


	fun containsEntry(
		element: Map.Entry<K, V>
	): Boolean = matchesEntry(element)

	/**
	 * contains and remove are final, so subclasses control membership only through matchesEntry
	 * and removeEntry.
	 */
	final override fun contains(
		element: Map.Entry<K, V>
	): Boolean = containsEntry(element)

	final override fun remove(
		element: Map.Entry<K, V>
	): Boolean = removeEntry(element)

}
