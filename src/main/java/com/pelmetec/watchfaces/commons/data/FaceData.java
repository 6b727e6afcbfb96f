/*
 * Holds the serializable state of one face sent between phone and watch. Before sending, prepare
 * makes sure a face preference exists and applyChanges drops empty slot entries.
 */
package com.pelmetec.watchfaces.commons.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One face: id is the saved face on the watch, faceId the design (renderer) it uses, with the
 * design's preference and one preference per complication slot.
 */
public class FaceData implements Serializable {
    private long id;
    private int faceId;
    private int category;
    private boolean free;
    private Preference preference;
    /** Null until the watch sends a face's own map: a renderer then builds its default presets. */
    private HashMap<Integer, Preference> complicationPrefs;

    public FaceData(int faceId) {
        // A new face starts with its saved id equal to its design id until setId assigns the
        // watch's id.
        this.id = faceId;
        this.faceId = faceId;
    }

    public long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFaceId() {
        return faceId;
    }

    public int getCategory() {
        return category;
    }

    public boolean isFree() {
        return free;
    }

    public Preference getPreference() {
        return preference;
    }

    public HashMap<Integer, Preference> getComplicationPrefs() {
        return complicationPrefs;
    }

    /** Drops the complication slots left without a preference, so only real edits are sent. */
    public void applyChanges() {
        if (complicationPrefs != null) {
            // Removing through values() also drops the keys of slots whose preference is null.
            complicationPrefs.values().removeIf(p -> p == null);
        }
    }

    /** Makes sure the face carries a preference before it is sent to the watch. */
    public void prepare() {
        // An existing preference is kept; only a missing one is replaced by an empty one.
        if (preference == null) {
            preference = new Preference();
        }
    }
}
