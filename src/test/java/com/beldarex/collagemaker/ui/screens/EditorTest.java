/*
 * Drives the editor screen end to end. openEditor writes a 40x40 red PNG, enters the photo flow
 * from home and hands that file to the activity as if it had been picked. The tests add stickers
 * through the sticker package screen and texts through an input dialog, turn a sticker with a
 * two-finger gesture, replace an item with a double tap and remove one with a long press. They
 * also share, which saves the picture, shows a toast, scans the file for the gallery and starts a
 * chooser. The helpers find the current screen through the shared activity field.
 */
package com.beldarex.collagemaker.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.beldarex.collagemaker.multitouch.controller.TextEntity;
import com.beldarex.collagemaker.ui.PhotoCollageActivity;
import com.collage.photoframecollage.editor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import photo.collage.base.util.AppPaths;
import photo.collage.base.view.EntityView;

public class EditorTest extends ScreenTest {
    /**
     * Set by openEditor and read by pickSticker and the share test, so openEditor must run first.
     */
    Activity activity;

    /** Opens the editor on a red photo, as a photo picked from an album. */
    EditorFragment openEditor() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A solid red photo lets the share test check the saved picture's centre pixel.
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The home photo button is used so the activity gets its real intent extras; the album
        // screens are then skipped by calling the activity's pick callback directly.
        activity = startFromHome(R.id.photoButton);
        ((PhotoCollageActivity) activity).onPhotoSelected(photo.getPath());
        return screen(activity);
    }

    /**
     * Expects the sticker package screen to be showing. It waits for the screen's items to load,
     * taps one, then idles so the editor comes back with the change.
     */
    void pickSticker(int position) throws InterruptedException {
        PackageDetailFragment stickers = screen(activity);
        assertEquals("Stickers", activity.getTitle().toString());
        waitFor(() -> stickers.adapter != null);
        stickers.gridView.performItemClick(null, position, 0);
        idle();
    }

    /** One touch event of pointers at x,y pairs, in the view's own coordinates. */
    static void touch(View view, long downTime, long time, int action, float... xy) {
        // Two floats make one pointer, so an xy of length 4 gives two pointers with ids 0 and 1;
        // an odd trailing value is dropped by the integer division.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The remaining arguments are metaState 0, buttonState 0, x and y precision 1, and
        // deviceId, edgeFlags, source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void doubleTap(View view) {
        // Two 50 ms taps at (5,5): the second down comes 100 ms after the first up, inside the
        // framework's 300 ms double-tap timeout and above its 40 ms minimum.
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, 5, 5);
        touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, t + 150, t + 200, MotionEvent.ACTION_UP, 5, 5);
        idle();
    }

    static void longPress(View view) {
        // Runs everything queued for the next second before the press, so delayed messages from an
        // earlier gesture cannot mix with this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, 5, 5);
        // A one-second hold passes the framework's 500 ms long-press timeout, so the delayed
        // long-press message runs while the pointer is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, t, t + 1000, MotionEvent.ACTION_UP, 5, 5);
    }

    @Test
    public void stickersAreAddedTurnedReplacedAndRemoved() throws Exception {
        EditorFragment editor = openEditor();
        editor.getView().findViewById(R.id.stickerButton).performClick();
        pickSticker(0);
        assertEquals("Editor", activity.getTitle().toString());
        // One child exists before any item is added, so the first sticker makes two.
        assertEquals(2, editor.entityLayout.getChildCount());
        EntityView sticker = (EntityView) editor.entityLayout.getChildAt(1);

        long t = SystemClock.uptimeMillis();
        touch(sticker, t, t, MotionEvent.ACTION_DOWN, 10, 10);
        // The second finger goes down at (60,10), 50 px to the right of the first; the pointer
        // index is shifted into the action.
        touch(sticker, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10, 10, 60, 10);
        // Moving the second finger to (10,60) turns the vector between the fingers from (50,0) to
        // (0,50), a 90° turn, which the toolbar must show as "90°".
        touch(sticker, t, t + 20, MotionEvent.ACTION_MOVE, 10, 10, 10, 60);
        assertEquals("90°", editor.stickerToolbar.getText().toString());
        assertEquals(View.VISIBLE, editor.stickerToolbar.getVisibility());

        // Kept to prove that the double tap swaps the bitmap inside the same view, while the child
        // count stays 2.
        Bitmap before = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // pickSticker asserts the "Stickers" title, so a double tap on a sticker must reopen the
        // sticker screen.
        doubleTap(sticker);
        pickSticker(1);
        assertEquals(2, editor.entityLayout.getChildCount());
        assertNotSame(before, ((BitmapDrawable) sticker.getDrawable()).getBitmap());

        // A long press removes the sticker, leaving only the first child.
        longPress(sticker);
        assertEquals(1, editor.entityLayout.getChildCount());
    }

    static void enterText(String text) {
        // Takes the last dialog shown; its custom view is the EditText, and the positive button
        // submits it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText editText = (EditText) shadowOf(dialog).getView();
        editText.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void textsAreAddedEditedAndRemoved() throws Exception {
        EditorFragment editor = openEditor();
        View textButton = editor.getView().findViewById(R.id.textButton);
        textButton.performClick();
        enterText("Hello");
        TextEntity text = (TextEntity) editor.entityLayout.getChildAt(1);
        assertEquals("Hello", text.getLayer().getText());

        // A double tap on a text reopens the dialog filled with the current text; OK then edits
        // the same entity without adding a child.
        doubleTap(text);
        EditText editText = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("Hello", editText.getText().toString());
        enterText("Bye");
        assertEquals("Bye", text.getLayer().getText());
        assertEquals(2, editor.entityLayout.getChildCount());

        textButton.performClick();
        // An empty text adds nothing, so the count stays 2.
        enterText("");
        assertEquals(2, editor.entityLayout.getChildCount());

        longPress(text);
        assertEquals(1, editor.entityLayout.getChildCount());
    }

    @Test
    public void shareSavesThePictureAndOpensAChooser() throws Exception {
        EditorFragment editor = openEditor();
        editor.getView().findViewById(R.id.shareButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // Exactly one saved file is expected, which is the shared picture.
        File[] saved = new File(AppPaths.saveFolder).listFiles();
        assertEquals(1, saved.length);
        // The saved name must hold no colon, a character that FAT-formatted storage rejects.
        assertFalse(saved[0].getName().contains(":"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The centre pixel must still be opaque red (Color.RED), so the photo reaches the saved
        // picture unchanged there.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals("Saved to " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
        // ShadowMediaScannerConnection records the paths given to scanFile, so this checks that
        // the gallery was told about the saved file's absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // FirebaseAnalytics here writes each event to Log as "name key=value", which logCount
        // matches; one share tap must log exactly one event.
        assertEquals(1, logCount("FirebaseAnalytics", "select_content content_type=share/create_freely"));
    }

    @Test
    public void aFailedSaveShowsItsError() throws Exception {
        // A plain file sits where the save folder should be, so the save fails, and its "Not a
        // directory" error must reach the toast.
        File saveFolder = new File(AppPaths.saveFolder);
        saveFolder.getParentFile().mkdirs();
        // createNewFile returns false if the path already exists, so this also proves that the
        // path was free.
        assertTrue(saveFolder.createNewFile());

        EditorFragment editor = openEditor();
        editor.getView().findViewById(R.id.shareButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not a directory"));
        // The analytics event is still logged once, even though the save failed.
        assertEquals(1, logCount("FirebaseAnalytics", "select_content content_type=share/create_freely"));
        saveFolder.delete();
    }
}
