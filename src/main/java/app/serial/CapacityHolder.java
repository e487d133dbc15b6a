/*
 * Abstract holder of a value with a readable capacity that callers can grow through
 * ensureCapacity.
 */
package app.serial;

public abstract class CapacityHolder {
    public abstract Object getValue();

    public abstract void ensureCapacity(int capacity);

    public abstract int getCapacity();

    /**
     * Kotlin default-argument bridge: bit 0 of mask means capacity was omitted, so getCapacity() +
     * 1 replaces it (current 4 gives 5); a non-null obj marks a super call and throws.
     */
    public static void ensureCapacity$default(CapacityHolder capacityHolder, int capacity, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        int newCapacity;
        if ((mask & 1) != 0) {
            newCapacity = capacityHolder.getCapacity() + 1;
        } else {
            newCapacity = capacity;
        }
        capacityHolder.ensureCapacity(newCapacity);
    }
}
