/*
 * Owns one ConcurrentHashMap created with the instance; the static getCache returns that same map
 * to callers.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

final class ConcurrentCache {
    public ConcurrentCache() {
    }

    public static final ConcurrentHashMap getCache(ConcurrentCache concurrentCache) {
        return concurrentCache.cache;
    }

    private final ConcurrentHashMap cache = new ConcurrentHashMap();
}
