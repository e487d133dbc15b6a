/*
 * Contract turning one DecodeRequest into a DecodeResult; BufferDecoder implements it.
 */
package app.buffer;

import media.DecodeResult;

public interface Decoder {
    DecodeResult decode(DecodeRequest decodeRequest);
}
