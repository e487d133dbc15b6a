/*
 * Entry point shared by every decoder built on this class: decode casts request.data to a
 * ByteBuffer, requires it at position zero with a backing array starting at offset zero, then
 * delegates to decodeBuffer.
 */
package app.buffer;

import media.DecodeResult;

import common.Preconditions;

import java.nio.ByteBuffer;

public abstract class BufferDecoder implements Decoder {
    @Override
    public final DecodeResult decode(DecodeRequest request) {
        ByteBuffer buffer = (ByteBuffer) Preconditions.checkNotNull(request.data);
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(request, buffer);
    }

    protected abstract DecodeResult decodeBuffer(DecodeRequest decodeRequest, ByteBuffer byteBuffer);
}
