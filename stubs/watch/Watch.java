// Stand-in for one paired Wear OS watch and its watch-face app: node id and name, the app and its message version, saved
// faces, live face, preview, screen, settings and files received over channels; answers the app's request messages.
package watch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class Watch {
    public static final String APP_V36 = "v36";
    public static final String APP_LEGACY = "legacy";
    public static final String APP_NONE = "none";
    static final String FACE_DATA = "com.pelmetec.watchfaces.commons.data.FaceData";
    static final String VALUE_MAP = "com.pelmetec.watchfaces.commons.utils.ValueMap";
    static final String MWF_DATA = "com.pelmetec.watchfaces.commons.data.MwfData";

    public final String id;
    public String name;
    /** v36, legacy or none (no watch app: no capability, no replies). */
    public String app = APP_V36;
    /** What the app answers on its own version path (1 for v36, 53 for legacy; other values ask for an update). */
    public int version = 1;
    public boolean connected = true;
    /** false: the app answers its version paths with Integer.MAX_VALUE and nothing else. */
    public boolean reachable = true;
    public boolean legacyNotSupported;
    public boolean round = true;
    public int width = 454;
    public int height = 454;
    /** Saved faces (FaceData JSON) by id. */
    public final LinkedHashMap<Long, JsonObject> faces = new LinkedHashMap<>();
    public long liveFaceId = -1;
    /** The live installed face (MwfData JSON) of a v36 app; null: none installed yet. */
    public JsonObject liveMwf;
    /** The watch's Wear OS version, sent with its installed face (v36 app). */
    public int wearVersion = 6;
    /** What the watch shows as a preview (FaceData or preview package JSON), null when none. */
    public JsonElement preview;
    /** Package names of faces installed on the watch. */
    public final LinkedHashSet<String> installed = new LinkedHashSet<>();
    public final HashMap<String, Integer> intSettings = new HashMap<>();
    public final HashMap<String, Boolean> boolSettings = new HashMap<>();
    public final ArrayList<Received> files = new ArrayList<>();
    /** Every message received: path and payload JSON. */
    public final ArrayList<String> messages = new ArrayList<>();

    /** A file received over a channel; used once it has been installed or previewed. */
    public static final class Received {
        public final String path;
        public final String name;
        public final byte[] bytes;
        public boolean used;

        Received(String path, String name, byte[] bytes) {
            this.path = path;
            this.name = name;
            this.bytes = bytes;
        }
    }

    public Watch(String id, String name) {
        this.id = id;
        this.name = name;
        intSettings.put("AMBIENT_BRIGHTNESS", 5);
        boolSettings.put("HIDE_COMP_AMBIENT", false);
        boolSettings.put("GRAYSCALE_AMBIENT", false);
    }

    public boolean hasApp() {
        return !APP_NONE.equals(app);
    }

    /**
     * Saves a new face of the design rendererId with the design's default settings and returns its id; the design id
     * is its category. The watch app draws with the same renderers as the phone app (faces.FaceFactory), so their
     * defaults are taken here at run time.
     */
    public synchronized long addFace(int rendererId) {
        JsonObject face = new JsonObject();
        face.addProperty("faceId", rendererId);
        face.addProperty("category", rendererId);
        face.addProperty("free", true);
        try {
            Object renderer = Class.forName("faces.FaceFactory").getMethod("getCachedFace", int.class).invoke(null, rendererId);
            Gson gson = new Gson();
            face.add("preference", gson.toJsonTree(renderer.getClass().getMethod("getDefaultPreference").invoke(renderer)));
            face.add("complicationPrefs", gson.toJsonTree(renderer.getClass().getMethod("getComplicationDefaults").invoke(renderer)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No renderer for design " + rendererId, e);
        }
        return store(face);
    }

    private long store(JsonObject face) {
        long id = 1;
        for (long key : faces.keySet()) {
            id = Math.max(id, key + 1);
        }
        face.addProperty("id", id);
        faces.put(id, face);
        if (liveFaceId < 0) {
            liveFaceId = id;
        }
        return id;
    }

    synchronized void receive(String path, String name, byte[] bytes) {
        files.add(new Received(path, name, bytes));
    }

    /** Takes the newest unused file received on path, or null. */
    private Received take(String path) {
        for (int i = files.size() - 1; i >= 0; i--) {
            Received r = files.get(i);
            if (!r.used && r.path.equals(path)) {
                r.used = true;
                return r;
            }
        }
        return null;
    }

    /** The reply envelope (JSON bytes) to a request envelope, or null when the watch does not answer. */
    synchronized byte[] answer(byte[] request) {
        JsonObject message = JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject();
        String path = message.get("path").getAsString();
        String type = message.has("type") && !message.get("type").isJsonNull() ? message.get("type").getAsString() : null;
        JsonElement data = message.has("data") && !message.get("data").isJsonNull()
                ? JsonParser.parseString(message.get("data").getAsString()) : JsonNull.INSTANCE;
        messages.add(path + " " + data);
        if (!hasApp()) {
            return null;
        }
        Object[] reply = reply(path, type, data);
        if (reply == null) {
            return null;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("id", message.get("id").getAsLong());
        envelope.addProperty("path", path);
        envelope.addProperty("type", (String) reply[0]);
        envelope.addProperty("data", reply[0] == null ? null : reply[1].toString());
        return envelope.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Object[] of(String type, Object value) {
        JsonElement json = value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value);
        return new Object[]{type, json};
    }

    private Object[] reply(String path, String type, JsonElement data) {
        boolean versionPath = path.equals("/get_msg_version") || path.equals("/get_msg_version_v36");
        if (!reachable) {
            return versionPath ? of("java.lang.Integer", Integer.MAX_VALUE) : null;
        }
        if (versionPath) {
            String own = APP_LEGACY.equals(app) ? "/get_msg_version" : "/get_msg_version_v36";
            return of("java.lang.Integer", path.equals(own) ? version : Integer.MAX_VALUE);
        }
        switch (path) {
            case "/is_legacy_not_supported":
                return of("java.lang.Boolean", legacyNotSupported);
            case "/get_screen_details": {
                JsonObject values = new JsonObject();
                values.addProperty("5", width);
                values.addProperty("6", height);
                values.addProperty("7", round);
                JsonObject map = new JsonObject();
                map.add("values", values);
                return of(VALUE_MAP, map);
            }
            case "/get_live_face":
                if (APP_V36.equals(app)) {
                    JsonObject mwf = liveMwf != null ? liveMwf.deepCopy() : new JsonObject();
                    mwf.addProperty("wearVersion", wearVersion);
                    return of(MWF_DATA, mwf);
                }
                return faces.containsKey(liveFaceId) ? of(FACE_DATA, faces.get(liveFaceId)) : of(null, null);
            case "/get_faces": {
                int renderer = Integer.parseInt(data.getAsString());
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject face : faces.values()) {
                    if (face.get("faceId").getAsInt() == renderer) {
                        list.add(face);
                    }
                }
                // Asked for a design it holds no face of, the watch app saves one with that design's defaults.
                if (list.isEmpty()) {
                    list.add(faces.get(addFace(renderer)));
                }
                return of("list:" + FACE_DATA, list);
            }
            case "/get_face": {
                JsonObject face = faces.get(data.getAsLong());
                return face != null ? of(FACE_DATA, face) : of(null, null);
            }
            case "/add_face": {
                JsonObject face = data.getAsJsonObject().deepCopy();
                return of("java.lang.Long", store(face));
            }
            case "/update_face": {
                long id = data.getAsJsonObject().get("id").getAsLong();
                if (!faces.containsKey(id)) {
                    return of("java.lang.Integer", 0);
                }
                faces.put(id, data.getAsJsonObject().deepCopy());
                return of("java.lang.Integer", 1);
            }
            case "/delete_face": {
                long id = data.getAsLong();
                if (faces.remove(id) == null) {
                    return of("java.lang.Integer", 0);
                }
                if (liveFaceId == id) {
                    liveFaceId = faces.isEmpty() ? -1 : faces.keySet().iterator().next();
                }
                return of("java.lang.Integer", 1);
            }
            case "/set_live_face": {
                if (type != null && type.endsWith("MwfData")) {
                    JsonObject mwf = data.getAsJsonObject();
                    String pkg = mwf.has("packageName") ? mwf.get("packageName").getAsString() : null;
                    Received apk = take("/chnl_mwf_pkg");
                    if (pkg == null || (apk == null && !installed.contains(pkg))) {
                        return of("java.lang.Boolean", false);
                    }
                    installed.add(pkg);
                    liveMwf = mwf.deepCopy();
                    liveMwf.addProperty("active", true);
                    return of("java.lang.Boolean", true);
                }
                long id = data.getAsLong();
                if (!faces.containsKey(id)) {
                    return of("java.lang.Integer", 0);
                }
                liveFaceId = id;
                return of("java.lang.Integer", 1);
            }
            case "/set_preview_face":
                if (data.isJsonNull()) {
                    preview = null;
                    return of("java.lang.Integer", 1);
                }
                if (FACE_DATA.equals(type)) {
                    preview = data.deepCopy();
                    return of("java.lang.Integer", 1);
                }
                // A preview package: shown only when one came over /chnl_preview_pkg.
                if (take("/chnl_preview_pkg") == null) {
                    return of("java.lang.Boolean", false);
                }
                preview = data.deepCopy();
                return of("java.lang.Boolean", true);
            case "/reset_watch_face":
                preview = null;
                return of("java.lang.Boolean", true);
            case "/choose_comp":
                // The watch opens its complication chooser for the slot and acknowledges with it.
                return of("java.lang.Integer", data.getAsInt());
            case "/get_int_settings": {
                Integer value = intSettings.get(data.getAsString());
                return of("java.lang.Integer", value != null ? value : 0);
            }
            case "/get_bool_settings":
                return of("java.lang.Boolean", Boolean.TRUE.equals(boolSettings.get(data.getAsString())));
            case "/set_int_settings":
            case "/set_bool_settings": {
                JsonObject values = data.getAsJsonObject().getAsJsonObject("values");
                String key = values.get("3").getAsString();
                JsonPrimitive value = values.getAsJsonPrimitive("4");
                if (path.equals("/set_int_settings")) {
                    intSettings.put(key, value.getAsInt());
                } else {
                    boolSettings.put(key, value.getAsBoolean());
                }
                return of("java.lang.Integer", 1);
            }
            default:
                return null;
        }
    }
}
