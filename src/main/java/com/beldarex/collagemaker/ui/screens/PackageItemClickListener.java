/*
 * Turns a tapped package grid item into a file path and hands it to the fragment's
 * PhotoSelectListener.
 */
package com.beldarex.collagemaker.ui.screens;

import android.view.View;
import android.widget.AdapterView;

import com.beldarex.collagemaker.model.PackageItem;

import java.io.File;

import picture.photoeditor.utils.StorageUtils;

class PackageItemClickListener implements AdapterView.OnItemClickListener {

    final PackageDetailFragment owner;

    PackageItemClickListener(PackageDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PackageItem item = this.owner.items.get(position);
        File imageFile;

        String imagePath = item.imagePath;
        if (imagePath.startsWith("assets://")) {
            String assetImage = imagePath.substring("assets://".length());
            imageFile = StorageUtils.copyAsset(owner.getActivity(),
                    PackageDetailFragment.assetsRoot, assetImage, false);
        } else {
            imageFile = new File(imagePath);
        }

        // Nothing is reported when the copy gives no file or the activity set no listener.
        if (imageFile != null && this.owner.listener != null) {
            this.owner.listener.onPhotoSelected(imageFile.getAbsolutePath());
        }
    }
}
