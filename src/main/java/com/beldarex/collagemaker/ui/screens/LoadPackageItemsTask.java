/*
 * Loads the items of one package off the main thread and fills the owning PackageDetailFragment's
 * grid with them. Packages whose id is -100 or -99 are listed from the app assets through
 * loadAssetItems, and all others come from ShadeDao rows, with each row's paths resolved under a
 * type-specific storage folder. onPreExecute shows the progress bar and onPostExecute hides it,
 * then replaces the owner's items and installs a new ImageGridAdapter and click listener.
 */
package com.beldarex.collagemaker.ui.screens;

import android.os.AsyncTask;
import android.view.View;

import com.beldarex.collagemaker.model.PackageItem;

import java.util.ArrayList;
import java.util.List;

import photo.collage.base.adapter.ImageGridAdapter;
import picture.photoeditor.database.dao.ShadeDao;
import picture.photoeditor.model.ShadeInfo;
import picture.photoeditor.utils.StorageUtils;

class LoadPackageItemsTask extends AsyncTask<Void, Void, List<PackageItem>> {
    final PackageDetailFragment owner;

    LoadPackageItemsTask(PackageDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.owner.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected List<PackageItem> doInBackground(Void... params) {
        if (-100L == this.owner.packageId || -99L == this.owner.packageId) {
            // built-in packages are listed from the assets
            return this.owner.loadAssetItems(this.owner.itemType);
        }

        List<PackageItem> itemList = new ArrayList<>();
        ShadeDao shadeDao = new ShadeDao(this.owner.getActivity());

        // The rows are fetched before the folder check, so an empty packageFolder still costs a
        // query but returns an empty list.
        List<ShadeInfo> shadeList = shadeDao.getShades(this.owner.packageId, this.owner.packageType);

        if (this.owner.packageFolder == null || this.owner.packageFolder.length() <= 0) {
            return itemList;
        }

        String rootFolder = StorageUtils.frameFolder;
        // Frame storage is the default, and the branches below only swap the root for other types;
        // packageFolder "spring" with type "sticker" gives stickerFolder + "/spring/".
        String subFolder = rootFolder.concat("/").concat(this.owner.packageFolder).concat("/");

        if ("background".equals(this.owner.packageType)) {
            rootFolder = StorageUtils.backgroundFolder;
            subFolder = rootFolder.concat("/").concat(this.owner.packageFolder).concat("/");
        } else if ("sticker".equals(this.owner.packageType)) {
            rootFolder = StorageUtils.stickerFolder;
            subFolder = rootFolder.concat("/").concat(this.owner.packageFolder).concat("/");
        } else if ("crop".equals(this.owner.packageType)) {
            rootFolder = StorageUtils.cropFolder;
            subFolder = rootFolder.concat("/").concat(this.owner.packageFolder).concat("/");
        } else if ("frame".equals(this.owner.packageType)) {
            rootFolder = StorageUtils.frameFolder;
            subFolder = rootFolder.concat("/").concat(this.owner.packageFolder).concat("/");
        }

        for (ShadeInfo item : shadeList) {
            // This prefixes the ShadeInfo objects themselves, so each row's image and thumbnail
            // become full paths before they are copied into the PackageItem.
            item.setImage(subFolder.concat(item.getImage()));
            item.setThumbnail(subFolder.concat(item.getThumbnail()));

            PackageItem infoItem = new PackageItem();
            infoItem.imagePath = item.getImage();
            infoItem.thumbnailPath = item.getThumbnail();
            infoItem.selected = false;
            infoItem.sticker = "sticker".equals(this.owner.packageType);

            itemList.add(infoItem);
        }

        return itemList;
    }

    @Override
    protected void onPostExecute(List<PackageItem> result) {
        super.onPostExecute(result);

        // The result is dropped when the fragment is no longer alive, so a task that finishes late
        // does not touch a destroyed view.
        if (!this.owner.isAlive()) {
            return;
        }

        this.owner.progressBar.setVisibility(View.GONE);
        // items and the adapter's mediaList are built from the same result in the same order, so a
        // grid position indexes items directly in PackageItemClickListener.
        this.owner.items.clear();
        this.owner.items.addAll(result);

        List<String> mediaList = new ArrayList<>();
        for (PackageItem item : result) {
            mediaList.add(item.imagePath);
        }

        this.owner.adapter = new ImageGridAdapter(this.owner.getActivity(), mediaList);
        this.owner.adapter.setStickerMode("sticker".equals(this.owner.packageType));

        this.owner.gridView.setOnItemClickListener(this.owner.itemClickListener);
        this.owner.gridView.setAdapter(this.owner.adapter);
    }
}
