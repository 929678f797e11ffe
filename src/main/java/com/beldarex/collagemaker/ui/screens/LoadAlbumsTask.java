/*
 * Reads the album list on a background thread through the owner's loadAlbums. It then fills the
 * owner's list on the main thread: it hides the progress bar, stores the albums, builds the album
 * adapter, sets up the ad adapter, and binds the list to it along with the row click handler.
 */
package com.beldarex.collagemaker.ui.screens;

import android.os.AsyncTask;
import android.view.View;

import com.beldarex.collagemaker.model.GalleryAlbum;

import java.util.ArrayList;

import photo.collage.base.adapter.AlbumAdapter;

/**
 * Loads the albums off the main thread, then shows them in the owner's list.
 */
class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<GalleryAlbum>> {
    final AlbumListFragment owner;

    LoadAlbumsTask(AlbumListFragment owner) {
        this.owner = owner;
    }

    @Override
    protected ArrayList<GalleryAlbum> doInBackground(Void... params) {
        // Runs off the main thread, so loadAlbums must not touch views.
        return this.owner.loadAlbums();
    }

    @Override
    protected void onPostExecute(ArrayList<GalleryAlbum> result) {
        super.onPostExecute(result);

        // The fragment may have been left while loading was running; in that case nothing is shown
        // and its views are not touched.
        if (!this.owner.isAlive()) {
            return;
        }

        this.owner.progressBar.setVisibility(View.GONE);
        this.owner.albums = result;
        this.owner.albumAdapter = new AlbumAdapter(this.owner.getActivity(), result);
        this.owner.setupAdMobAdapter();

        this.owner.listView.setAdapter(this.owner.adMobAdapter);
        // Attached after the adapter is set, so taps are handled only once rows exist.
        this.owner.listView.setOnItemClickListener(new AlbumItemClickListener(this.owner));
    }
}
