/*
 * Reads the items of one package from the package item table. Each matching row becomes a
 * ShadeInfo holding the image and thumbnail names.
 */
package picture.photoeditor.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import picture.photoeditor.database.DatabaseHelper;
import picture.photoeditor.model.ShadeInfo;

/**
 * Reads the items of a downloaded package.
 */
public class ShadeDao {
    private final DatabaseHelper helper;

    public ShadeDao(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Returns an empty list when no row matches both the id and the type.
     */
    public List<ShadeInfo> getShades(long packageId, String packageType) {
        List<ShadeInfo> shades = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The id and type are bound as arguments rather than joined into the SQL. Results are
        // ordered by _id, so items come back in the order they were inserted.
        try (Cursor cursor = db.query(DatabaseHelper.TABLE_PACKAGE_ITEM,
                new String[]{DatabaseHelper.COLUMN_IMAGE, DatabaseHelper.COLUMN_THUMBNAIL},
                DatabaseHelper.COLUMN_PACKAGE_ID + " = ? AND " + DatabaseHelper.COLUMN_PACKAGE_TYPE + " = ?",
                new String[]{String.valueOf(packageId), packageType}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ShadeInfo shade = new ShadeInfo();
                // Indexes 0 and 1 follow the order of the projection: image, then thumbnail.
                shade.setImage(cursor.getString(0));
                shade.setThumbnail(cursor.getString(1));
                shades.add(shade);
            }
        }
        return shades;
    }
}
