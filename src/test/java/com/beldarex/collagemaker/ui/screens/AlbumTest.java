/*
 * Tests the album screens against a fake media store: a ContentProvider registered under
 * MediaStore's authority answers every query with the rows the test put in the static rows list.
 * openAlbums installs those rows, taps the home photo button and waits for the album screen's
 * background load. The tests check grouping by bucket, the count-and-date line, the path from
 * album to gallery to editor, an empty store, and that a connectivity broadcast puts a new ad
 * adapter on the list.
 */
package com.beldarex.collagemaker.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.beldarex.collagemaker.model.GalleryAlbum;
import com.collage.photoframecollage.editor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class AlbumTest extends ScreenTest {
    /**
     * The framework builds Media itself, so the rows reach it through this static field and not
     * through a constructor; each openAlbums call replaces the list.
     */
    static List<Object[]> rows;

    /** The device's media store for a run: the rows of the test. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns come from the caller's projection and values are added by position, so each
            // row must follow that projection's order. MatrixCursor throws if a row's length
            // differs from the column count. The URI, selection and sort order are ignored, so
            // every query sees all rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports a successful load; the write and type methods below change nothing and
            // return null or 0.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    AlbumListFragment openAlbums(Object[]... media) throws InterruptedException {
        rows = Arrays.asList(media);
        // Robolectric creates a Media and registers it for MediaStore.AUTHORITY, so the app's
        // media queries reach the rows above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        AlbumListFragment albums = screen(startFromHome(R.id.photoButton));
        // albums is filled by the background load; waitFor idles the looper until then, giving up
        // after about five seconds.
        waitFor(() -> albums.albums != null);
        return albums;
    }

    @Test
    public void albumsListByBucketAndOpenToAPhotoInTheEditor() throws InterruptedException {
        // Three photos are in bucket 10 "Camera" and one is in bucket 20 "Screenshots", so two
        // albums are expected, of sizes 3 and 1.
        AlbumListFragment albums = openAlbums(
                new Object[]{1, "/dcim/a.jpg", 10, "Camera", 1699963200000L},
                new Object[]{2, "/dcim/b.jpg", 10, "Camera", 1700000001000L},
                new Object[]{3, "/dcim/c.jpg", 10, "Camera", 1700000002000L},
                new Object[]{4, "/shots/d.png", 20, "Screenshots", 1700000003000L});
        Activity activity = albums.getActivity();
        assertEquals("Albums", activity.getTitle().toString());
        assertEquals(2, albums.listView.getAdapter().getCount());

        // The test does not rely on the album order; it finds the position that holds Camera and
        // reads the other album at 1 - camera.
        int camera = ((GalleryAlbum) albums.listView.getItemAtPosition(0)).getName().equals("Camera") ? 0 : 1;
        TextView counts = albums.listView.getAdapter().getView(camera, null, albums.listView).findViewById(android.R.id.text2);
        // All three Camera timestamps fall on 2023-11-14 in UTC: 1699963200000 is 12:00, and the
        // other two are about 22:13.
        assertEquals("3 photos · 2023-11-14", counts.getText().toString());
        assertEquals(1, albums.albums.get(1 - camera).getImages().size());

        // performItemClick with a null view still calls the list's item listener, which opens the
        // gallery for that album.
        albums.listView.performItemClick(null, camera, 0);
        PhotoGalleryFragment gallery = screen(activity);
        assertEquals("Camera", activity.getTitle().toString());
        assertEquals(3, gallery.imagePaths.size());

        ((GridView) gallery.getView()).performItemClick(null, 1, 0);
        EditorFragment editor = screen(activity);
        // The editor gets the tapped image's path in its arguments under "imagePath".
        assertEquals(gallery.imagePaths.get(1), editor.getArguments().getString("imagePath"));
    }

    @Test
    public void noImagesGiveAnEmptyList() throws InterruptedException {
        // With no rows the provider returns an empty cursor, and the list has nothing to show.
        AlbumListFragment albums = openAlbums();
        assertEquals(0, albums.listView.getAdapter().getCount());
    }

    @Test
    public void networkComingBackRebuildsTheAdAdapter() throws InterruptedException {
        AlbumListFragment albums = openAlbums(new Object[]{1, "/dcim/a.jpg", 10, "Camera", 1700000000000L});
        // Kept to compare identity afterwards: the broadcast must build a new wrapper and set it
        // on the list, not only refresh the old one.
        Object before = albums.adMobAdapter;

        networkChanged();
        assertNotSame(before, albums.adMobAdapter);
        assertEquals(albums.adMobAdapter, albums.listView.getAdapter());
    }
}
