/*
 * Handles a tap on a row of the album list by opening that album's photos in a
 * PhotoGalleryFragment. The new screen gets the album's image paths and name as arguments.
 */
package com.beldarex.collagemaker.ui.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldarex.collagemaker.model.GalleryAlbum;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The album list fragment whose container and fragment manager are used for the switch.
     */
    final AlbumListFragment owner;

    AlbumItemClickListener(AlbumListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the album's photos in the list's place; back returns to the list.
        GalleryAlbum album = (GalleryAlbum) parent.getItemAtPosition(position);
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("albumImage", album.getImages());
        arguments.putString("albumName", album.getName());

        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        fragment.setArguments(arguments);
        // The owner's id is the container it was added to, so the gallery takes the list's exact
        // place. The back stack entry brings the list back.
        owner.getFragmentManager().beginTransaction().replace(owner.getId(), fragment)
                .addToBackStack(null).commit();
    }
}
