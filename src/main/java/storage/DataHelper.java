/*
 * Reads and writes colour rows through one DbOpenHelper, reopening the writable database on every
 * call. Each row holds a ColorPref serialised as JSON, plus its category, user flag and
 * last_updated time. Reads filter by user flag and type, and the row columns override the id,
 * category and user flag held in the JSON.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.storage.DbOpenHelper;

import com.google.gson.Gson;
import com.pelmetec.watchfaces.commons.data.ColorPref;

import java.util.ArrayList;

/**
 * The colour table (color_data_tbl): built-in and user colours stored as Gson JSON. helper is the
 * DbOpenHelper, database the last database opened through it.
 */
public final class DataHelper {
    public DbOpenHelper helper;
    public SQLiteDatabase database;
    private final Gson gson = new Gson();

    public DataHelper(Context context, int version) {
        this.helper = new DbOpenHelper(context, version);
    }

    private SQLiteDatabase open() {
        // Asked for again on each call; database is overwritten with whatever the helper returns.
        SQLiteDatabase db = this.helper.getWritableDatabase();
        this.database = db;
        return db;
    }

    /**
     * The user's (user true) or the built-in colours whose type is one of types, newest first. A
     * solid colour (type 1) also serves type 3.
     */
    public ArrayList<ColorPref> getColorPrefs(int[] types, boolean user) {
        ArrayList<ColorPref> result = new ArrayList<>();
        Cursor cursor = open().query(DbOpenHelper.TABLE, new String[]{"color_id", "color_pref", "color_category", "is_user"},
                "is_user = ?", new String[]{user ? "1" : "0"}, null, null, user ? "last_updated DESC" : "last_updated ASC");
        try {
            while (cursor.moveToNext()) {
                ColorPref pref = this.gson.fromJson(cursor.getString(1), ColorPref.class);
                // Rows whose JSON parses to null, or whose type is not wanted, are skipped.
                if (pref == null || !accepts(types, pref.getType())) {
                    continue;
                }
                // Set from the row columns rather than the JSON, so these always match the table.
                pref.id = cursor.getInt(0);
                pref.category = cursor.getInt(2);
                pref.isUser = cursor.getInt(3) == 1;
                result.add(pref);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static boolean accepts(int[] types, int type) {
        if (types == null) {
            return true;
        }
        for (int t : types) {
            // Types {3} accept types 3 and 1, {1} accepts only 1, null accepts everything and an
            // empty array accepts nothing.
            if (t == type || (t == 3 && type == 1)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes the row of colorPref (by its id). */
    public void deleteColor(ColorPref colorPref) {
        open().delete(DbOpenHelper.TABLE, "color_id = ?", new String[]{String.valueOf(colorPref.id)});
    }

    /** Stores colorPref as a new row and returns it with the row's id. */
    public ColorPref insertColor(ColorPref colorPref) {
        ContentValues values = new ContentValues();
        values.put("color_pref", this.gson.toJson(colorPref));
        values.put("color_category", colorPref.category);
        values.put("is_user", colorPref.isUser ? 1 : 0);
        // getColorPrefs sorts on this insert time.
        values.put("last_updated", System.currentTimeMillis());
        long id = open().insert(DbOpenHelper.TABLE, null, values);
        // The caller's object keeps its old id; only the returned copy carries the new row id,
        // which is -1 if the insert failed.
        ColorPref added = new ColorPref(colorPref);
        added.id = (int) id;
        return added;
    }
}
