/*
 * Saves the given bitmap as a PNG in the app's save folder on a worker thread and then opens a
 * share chooser for the file. A progress dialog is shown in onPreExecute and dismissed in
 * onPostExecute. doInBackground either returns the file or records errorMessage and returns null,
 * and onPostExecute either notifies the editor and shares or shows the error.
 */
package com.beldarex.collagemaker.ui.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.collage.photoframecollage.editor.R;

import java.io.File;
import java.io.FileOutputStream;

import photo.collage.base.util.AppPaths;
import picture.photoeditor.utils.DateUtils;
import picture.photoeditor.utils.GalleryUtils;

class SharePhotoTask extends AsyncTask<Void, Void, File> {

    final EditorFragment owner;
    final Bitmap bitmap;

    String errorMessage;
    Dialog progressDialog;

    SharePhotoTask(EditorFragment owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        this.progressDialog = ProgressDialog.show(this.owner.activity, owner.getString(R.string.app_name),
                owner.getString(R.string.creating));
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            // Colons are replaced so the date string can be used as a file name; "10:15" would
            // give "10-15.png".
            String fileName = DateUtils.currentDateString().replaceAll(":", "-") + ".png";
            File file = new File(AppPaths.saveFolder);
            if (!file.exists()) {
                file.mkdirs();
            }

            file = new File(file, fileName);
            // try-with-resources closes the stream even when compress throws, before the outer
            // catch records the error.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            GalleryUtils.addImage(file.getAbsolutePath(), owner.activity);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }

        return null;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);

        this.progressDialog.dismiss();

        // A failure with a null message shows no toast, so the dialog simply closes.
        if (result != null) {
            if (this.owner.photoSavedListener != null) {
                this.owner.photoSavedListener.onPhotoSaved(result.getAbsolutePath());
            }

            //share
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/png");

            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(result));

            this.owner.startActivity(Intent.createChooser(shareIntent, owner.getString(R.string.photo_editor_share_image)));

        } else if (this.errorMessage != null) {
            Toast.makeText(this.owner.activity, this.errorMessage, Toast.LENGTH_LONG).show();
        }

        // The share event is logged whether saving succeeded or failed.
        Bundle eventValues = new Bundle();
        eventValues.putString("content_type", "share/create_freely");
        eventValues.putString("item_id", "create_freely");
        this.owner.firebaseAnalytics.logEvent("select_content", eventValues);
    }
}
