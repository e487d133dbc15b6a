/*
 * Immutable value holding one scroll event's vertical and horizontal pixel deltas, its uptime
 * timestamp and its source device id, with equals, hashCode and toString all built from those four
 * fields.
 */
package app.input;

public final class RotaryScrollEvent {
    private final float verticalScrollPixels;
    private final float horizontalScrollPixels;
    private final long uptimeMillis;
    private final int deviceId;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    /**
     * Null or any other type fails the instanceof test and yields false; otherwise all four fields
     * must match, with the floats compared by ==.
     */
    public boolean equals(Object other) {
        if (other instanceof RotaryScrollEvent) {
            RotaryScrollEvent otherEvent = (RotaryScrollEvent) other;
            if (this.verticalScrollPixels == otherEvent.verticalScrollPixels &&
                    this.horizontalScrollPixels == otherEvent.horizontalScrollPixels &&
                    this.uptimeMillis == otherEvent.uptimeMillis &&
                    this.deviceId == otherEvent.deviceId) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the order vertical, horizontal, uptime, device,
        // and intermediate products wrap in int arithmetic; e.g. zero deltas and uptime with
        // deviceId 5 hash to 5, since floatToIntBits(0f) and Long.hashCode(0) are both 0.
        return ((((Float.floatToIntBits(this.verticalScrollPixels) * 31) +
                Float.floatToIntBits(this.horizontalScrollPixels)) * 31) +
                Long.hashCode(this.uptimeMillis)) * 31 +
                this.deviceId;
    }

    /**
     * Produces e.g.
     * RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=100,deviceId=2).
     */
    public String toString() {
        return "RotaryScrollEvent(" +
                "verticalScrollPixels=" + this.verticalScrollPixels +
                ",horizontalScrollPixels=" + this.horizontalScrollPixels +
                ",uptimeMillis=" + this.uptimeMillis +
                ",deviceId=" + this.deviceId +
                ")";
    }
}
