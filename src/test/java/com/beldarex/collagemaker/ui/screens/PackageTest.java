/*
 * Tests the package detail screen. In the template flow it lists the bundled backgrounds, and a
 * pick copies the asset to external storage before opening the editor on that copy. Downloaded
 * packages are read from DatabaseHelper's package-item table, and their files resolve under a
 * per-type folder; downloadedPackage shows such a screen with hand-made arguments and returns the
 * loaded image paths. A last test checks that copyAsset keeps or overwrites an existing copy.
 */
package com.beldarex.collagemaker.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.beldarex.collagemaker.model.PackageItem;
import com.beldarex.collagemaker.ui.PhotoCollageActivity;
import com.collage.photoframecollage.editor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import picture.photoeditor.database.DatabaseHelper;
import picture.photoeditor.utils.StorageUtils;

public class PackageTest extends ScreenTest {

    @Test
    public void templateShowsTheBackgroundsAndAPickOpensTheEditorOnItsCopy() throws InterruptedException {
        // The template button leads straight to the backgrounds package screen.
        Activity activity = startFromHome(R.id.imageTemplateButton);
        PackageDetailFragment backgrounds = screen(activity);
        waitFor(() -> backgrounds.adapter != null);
        assertEquals("Backgrounds", activity.getTitle().toString());
        assertEquals(3, backgrounds.gridView.getAdapter().getCount());

        backgrounds.gridView.performItemClick(null, 0, 0);
        EditorFragment editor = screen(activity);
        String copy = StorageUtils.rootFolder + "/assets/" + backgrounds.items.get(0).imagePath.substring("assets://".length());
        assertEquals(copy, editor.getArguments().getString("imagePath"));
        assertTrue(new File(copy).isFile());
    }

    List<String> downloadedPackage(String packageType, String packageFolder) throws InterruptedException {
        Bundle arguments = new Bundle();
        // packageId and packageType select the database rows; packageFolder names the subfolder
        // their files are found in.
        arguments.putLong("packageId", 7);
        arguments.putString("packageType", packageType);
        arguments.putString("packageFolder", packageFolder);
        arguments.putString("packageName", "Package 7");
        PackageDetailFragment fragment = new PackageDetailFragment();
        fragment.setArguments(arguments);
        // Puts the fragment into the activity's content directly, skipping navigation; commit is
        // asynchronous, so idle runs it.
        start(PhotoCollageActivity.class, null).getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commit();
        idle();
        waitFor(() -> fragment.adapter != null);

        List<String> paths = new ArrayList<>();
        for (PackageItem item : fragment.items) {
            paths.add(item.imagePath);
        }
        return paths;
    }

    @Test
    public void downloadedPackagesListTheirRowsInTheTypesFolder() throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Four rows: two match package 7 with type sticker, one belongs to package 8 and one has
        // the type "other"; the thumbnail repeats the image.
        for (String[] row : new String[][]{{"7", "sticker", "a.png"}, {"7", "sticker", "b.png"}, {"8", "sticker", "c.png"}, {"7", "other", "d.png"}}) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COLUMN_PACKAGE_ID, row[0]);
            values.put(DatabaseHelper.COLUMN_PACKAGE_TYPE, row[1]);
            values.put(DatabaseHelper.COLUMN_IMAGE, row[2]);
            values.put(DatabaseHelper.COLUMN_THUMBNAIL, row[2]);
            db.insert(DatabaseHelper.TABLE_PACKAGE_ITEM, null, values);
        }

        // Only package 7's sticker rows come back, in insertion order, under stickerFolder/p7.
        assertEquals(List.of(StorageUtils.stickerFolder + "/p7/a.png", StorageUtils.stickerFolder + "/p7/b.png"),
                downloadedPackage("sticker", "p7"));
        // A null folder gives an empty list, even though two rows match.
        assertEquals(List.of(), downloadedPackage("sticker", null));
        // The type "other" resolves under frameFolder, not a folder of its own.
        assertEquals(List.of(StorageUtils.frameFolder + "/p7/d.png"), downloadedPackage("other", "p7"));
    }

    @Test
    public void anExistingCopyIsKeptUnlessOverwritten() throws Exception {
        // A temporary root keeps these copies apart from the app's folders.
        File root = Files.createTempDirectory("copies").toFile();
        File copy = new File(root, "sticker/circle.png");
        copy.getParentFile().mkdirs();
        // A one-byte placeholder copy: its length shows whether copyAsset overwrote it.
        Files.write(copy.toPath(), new byte[]{1});
        // Home is started only to get a Context whose assets include sticker/circle.png.
        Activity activity = startHome();

        assertEquals(copy, StorageUtils.copyAsset(activity, root.getPath(), "sticker/circle.png", false));
        assertEquals(1, copy.length());
        assertEquals(copy, StorageUtils.copyAsset(activity, root.getPath(), "sticker/circle.png", true));
        // With overwrite set, the bundled asset replaces the placeholder, so the file becomes
        // longer than one byte.
        assertTrue(copy.length() > 1);
        // An asset that does not exist gives null.
        assertEquals(null, StorageUtils.copyAsset(activity, root.getPath(), "sticker/none.png", false));
    }
}
