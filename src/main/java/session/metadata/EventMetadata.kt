/*
 * Immutable record tying an event to its session id, timestamp and any extra custom keys.
 */
package session.metadata

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>  =  mapOf()
)
