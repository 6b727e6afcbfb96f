// Stand-in for Firebase encoders' JsonDataEncoderBuilder (as the merged code calls it): the encoders a JSON writer uses.
package encoding;

import app.json.MapEntryEncoder;

import java.util.HashMap;

/**
 * Both encoder maps start empty, fallbackEncoder starts as MapEntryEncoder(0) and ignoreNullValues
 * starts false. All are public fields that other code may change.
 */
public class EncoderRegistry {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public MapEntryEncoder fallbackEncoder = new MapEntryEncoder(0);
    public boolean ignoreNullValues;
}
