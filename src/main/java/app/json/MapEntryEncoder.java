/*
 * Acts as the fallback object encoder for JsonValueWriter, chosen by an int kind. Kind 1 writes a
 * Map.Entry as two fields, and every other kind rejects the value with EncodingException.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements la.c_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            // Kind 0 and any kind not listed both fail, naming the value's canonical class name in
            // the message.
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // Requires obj to be a Map.Entry and obj2 a field context. Key and value go
                // through e, so that context's null handling applies to both.
                Map.Entry entry = (Map.Entry) obj;
                la.d_2 context = (la.d_2) obj2;
                context.e(oa.e_2.g, entry.getKey());
                context.e(oa.e_2.h, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
