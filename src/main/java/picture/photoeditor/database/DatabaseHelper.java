/*
 * Opens the app's SQLite database, version 1, and creates its single table of package items. Each
 * row stores a package id and type plus an image and thumbnail name. ShadeDao reads rows through
 * the public table and column names defined here.
 */
package picture.photoeditor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates its table of downloaded package items.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_PACKAGE_ITEM = "package_item";
    public static final String COLUMN_PACKAGE_ID = "package_id";
    public static final String COLUMN_PACKAGE_TYPE = "package_type";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_THUMBNAIL = "thumbnail";

    public DatabaseHelper(Context context) {
        // The helper opens "photo_collage.db" only when a readable or writable database is
        // requested.
        super(context, "photo_collage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. The autoincrement _id keeps insertion
        // order, which ShadeDao uses for sorting.
        db.execSQL("CREATE TABLE " + TABLE_PACKAGE_ITEM + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PACKAGE_ID + " INTEGER, " + COLUMN_PACKAGE_TYPE + " TEXT, "
                + COLUMN_IMAGE + " TEXT, " + COLUMN_THUMBNAIL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
