/*
 * Serializes Java values to JSON through an android.util.JsonWriter. It builds the output from
 * field writes (a to e), bare value writes (f, g) and the recursive encodeValue, which picks a
 * JSON shape for each value. Values can be built-in types, registered object or value encoders,
 * enums, or the fallback encoder. Every path writes into the same JsonWriter, so nesting and
 * separators are tracked in one place. Encoders receive this object as their context and call back
 * into it, so encodeValue and encodeField recurse through them for nested values.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements la.d_2, la.f_2 {
    /**
     * Read by checkOpen before writes. As a final field initialised to true, it keeps that value
     * for the whole life of the instance.
     */
    public final boolean open = true;
    /**
     * Last resort in encodeValue for objects that match no built-in case and no registered
     * encoder. Its output is wrapped in a JSON object.
     */
    public final la.c_2 fallbackEncoder;
    /**
     * Keyed by exact runtime class. A hit wraps the encoder's output in braces, and subclasses of
     * a registered class do not match.
     */
    public final Map objectEncoders;
    /**
     * When true, encodeField drops a null-valued field completely, name included, instead of
     * writing name: null.
     */
    public final boolean ignoreNullValues;
    /**
     * Also keyed by exact class, but consulted only after objectEncoders miss. These encoders
     * write one bare value with no braces, for example through f or g.
     */
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap map, HashMap map2, MapEntryEncoder mapEntryEncoder, boolean z2) {
        // All output from this object goes through this single JsonWriter wrapped around the
        // caller's Writer.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        // The fallback kind chosen by the caller decides whether unmatched objects become
        // Map.Entry fields (kind 1) or raise EncodingException.
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = z2;
    }

    /**
     * Writes the field's name from field.a, then the int value, and returns this so field writes
     * can be chained. b, c and d follow the same name-then-value order for long, double and
     * boolean.
     */
    @Override
    public final la.d_2 a(la.b_2 field, int i) throws IOException {
        String str = field.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final la.d_2 b(la.b_2 field, long value) throws IOException {
        String str = field.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final la.d_2 c(la.b_2 field, double d) throws IOException {
        String str = field.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        // JsonWriter rejects NaN and infinite doubles with IllegalArgumentException unless it is
        // lenient, and no leniency is set here.
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final la.d_2 d(la.b_2 field, boolean value) throws IOException {
        String str = field.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Unlike a to d, object values go through encodeField, so ignoreNullValues can suppress the
     * whole field, name included.
     */
    @Override
    public final la.d_2 e(la.b_2 field, Object obj) throws IOException {
        encodeField(obj, field.a);
        return this;
    }

    /**
     * Writes a string with no name. It is only valid where a value is expected, such as inside an
     * array or right after a name, as when a ValueEncoder handles a field value.
     */
    @Override
    public final la.f_2 f(String str) throws IOException {
        checkOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final la.f_2 g(boolean value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Tests the value in a fixed order: null, Number, arrays, Collection, Map, object encoders,
     * value encoders, enums, then the fallback. The first match wins, so a Map subclass is written
     * as a plain map even if an object encoder is registered for it.
     */
    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkOpen();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken string rather
                // than a JSON array. For example, bytes {1, 2, 3} become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Primitive arrays write each element directly. Number[] and other object arrays
            // recurse, so null, nested arrays and maps inside them get their own handling.
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                for (int i = 0; i < ints.length; i++) {
                    jsonWriter.value(ints[i]);
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                for (int i = 0; i < longs.length; i++) {
                    long value = longs[i];
                    checkOpen();
                    jsonWriter.value(value);
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                for (int i = 0; i < doubles.length; i++) {
                    jsonWriter.value(doubles[i]);
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                for (int i = 0; i < booleans.length; i++) {
                    jsonWriter.value(booleans[i]);
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                for (int i = 0; i < numbers.length; i++) {
                    encodeValue(numbers[i]);
                }
            } else {
                // Any array not matched above is cast to Object[]. A char[], float[] or short[]
                // therefore throws ClassCastException here.
                Object[] objects = (Object[]) obj;
                for (int i = 0; i < objects.length; i++) {
                    encodeValue(objects[i]);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            for (Object item : collection) {
                encodeValue(item);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Entries are written in the map's iteration order. Each value goes through
            // encodeField, so ignoreNullValues applies to map values too.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is reported as EncodingException. For
                    // example, Integer key 7 gives "got 7 of type class java.lang.Integer".
                    String name = (String) key;
                    encodeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        la.a_2 objectEncoder = (la.c_2) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            // The braces are opened and closed around the call, so the encoder only writes named
            // fields into them.
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        la.a_2 valueEncoder = (la.e_2) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // No braces here, because the value encoder writes a single bare value.
            valueEncoder.a(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums implementing NumberedEnum are written as their number. Other enums are written
            // as the constant name, so a constant RED becomes "RED".
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                checkOpen();
                jsonWriter.value(number);
                return this;
            }
            String name = ((Enum) obj).name();
            checkOpen();
            jsonWriter.value(name);
            return this;
        }
        // Everything unmatched reaches the fallback inside an object. With a MapEntryEncoder of
        // kind 1 a Map.Entry becomes a two-field object, and other kinds throw EncodingException.
        jsonWriter.beginObject();
        this.fallbackEncoder.a(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * For a map {"a": null}, true ignoreNullValues writes nothing for "a", while false writes "a":
     * null. In the ignoring branch the null check comes before name(), so no name is left without
     * a value.
     */
    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            checkOpen();
            this.writer.name(str);
            encodeValue(obj);
            return this;
        }
        checkOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    /**
     * Guards writes: throws IllegalStateException when open is false, otherwise returns without
     * effect.
     */
    public final void checkOpen() {
        if (this.open) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
