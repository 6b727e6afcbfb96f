/*
 * Creates the colour table on first open and fills it with the built-in palette. Each entry is a
 * ColorPref stored as Gson JSON, with its category and an ordering stamp in their own columns. An
 * upgrade to any newer version drops the table and runs the same creation again.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.GradientDrawable;

import com.google.gson.Gson;
import com.pelmetec.watchfaces.commons.data.ColorPref;

/**
 * Opens the colour database. A new database gets the table color_data_tbl and the built-in
 * palette (is_user 0): solid colours, then a few gradients.
 */
public final class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Shared table name, used by the create, insert and drop statements alike.
     */
    public static final String TABLE = "color_data_tbl";
    /**
     * Twenty colour ints, each stored as a solid ColorPref with 0 as its second argument, in this
     * order.
     */
    private static final int[] SOLIDS = {
            0xFFFFFFFF, 0xFFB0BEC5, 0xFF607D8B, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B,
            0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};
    /**
     * Three gradients of three stops each, stored with a top-left to bottom-right orientation.
     */
    private static final int[][] GRADIENTS = {
            {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B}, {0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50}, {0xFF9C27B0, 0xFFE91E63, 0xFFFF5722}};

    public DbOpenHelper(Context context, int version) {
        super(context, "color_data.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after a delete.
        db.execSQL("CREATE TABLE " + TABLE + " (color_id INTEGER PRIMARY KEY AUTOINCREMENT, color_pref TEXT,"
                + " color_category INTEGER, is_user INTEGER, last_updated INTEGER)");
        Gson gson = new Gson();
        // time is a counter, not a clock: the solids get 0 to 19 and the gradients 20 to 22, so
        // last_updated keeps the insertion order.
        long time = 0;
        for (int color : SOLIDS) {
            insert(db, gson, new ColorPref(color, 0), time++);
        }
        for (int[] colors : GRADIENTS) {
            insert(db, gson, new ColorPref(colors, GradientDrawable.Orientation.TL_BR), time++);
        }
    }

    private static void insert(SQLiteDatabase db, Gson gson, ColorPref pref, long time) {
        ContentValues values = new ContentValues();
        // The whole pref is stored as JSON text, and its category is copied into color_category
        // beside it.
        values.put("color_pref", gson.toJson(pref));
        values.put("color_category", pref.category);
        // 0 marks every row written here as built-in.
        values.put("is_user", 0);
        values.put("last_updated", time);
        db.insert(TABLE, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every row is dropped, user rows included, and only the built-in palette is written back.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
