/*
 * Forwards a tap on a gallery grid cell to the owning fragment's listener as the image path at
 * that position.
 */
package com.beldarex.collagemaker.ui.screens;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoGalleryFragment owner;

    GalleryItemClickListener(PhotoGalleryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.listener != null) {
            // Positions line up with imagePaths because the same list backs the grid's
            // ImageGridAdapter.
            owner.listener.onPhotoSelected(this.owner.imagePaths.get(position));
        }
    }
}
