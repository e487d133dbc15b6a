/*
 * Decode input: a Buffer constructed with argument 1, plus a public long x.
 */
package app.buffer;

import decoding.Buffer;

public final class DecodeRequest extends Buffer {
    public long x;

    public DecodeRequest() {
        super(1);
    }
}
