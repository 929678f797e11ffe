/*
 * Shows the images of one background or sticker package in a grid and reports the tapped image to
 * the hosting activity through PhotoSelectListener. onCreateView reads the package id, name, type
 * and folder from the arguments, chooses itemType, and then starts LoadPackageItemsTask, which
 * reads these fields and calls loadAssetItems for the asset-backed ids. The task fills items and
 * adapter, and PackageItemClickListener resolves a tapped item to a file.
 */
package com.beldarex.collagemaker.ui.screens;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.collage.photoframecollage.editor.R;
import com.beldarex.collagemaker.model.PackageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photo.collage.base.adapter.ImageGridAdapter;
import picture.photoeditor.utils.StorageUtils;

public class PackageDetailFragment extends BaseFragment {
    private String packageName;
    PhotoGalleryFragment.PhotoSelectListener listener;

    GridView gridView;
    View progressBar;
    ImageGridAdapter adapter;
    long packageId;
    String packageType;
    String packageFolder;
    /**
     * Folder that PackageItemClickListener copies asset images into before passing them on.
     */
    static final String assetsRoot = StorageUtils.rootFolder.concat("/assets");
    String itemType = "background";
    List<PackageItem> items = new ArrayList<>();

    AdapterView.OnItemClickListener itemClickListener = new PackageItemClickListener(this);

    List<PackageItem> loadAssetItems(String itemType) {
        List<PackageItem> itemsLocal = new ArrayList<>();
        if (itemType == null || itemType.length() <= 0) {
            return itemsLocal;
        }

        AssetManager assetManager = activity.getAssets();

        try {
            String[] filenames = assetManager.list(itemType);
            if (filenames != null) {
                for (String filenameValue : filenames) {
                    PackageItem item = new PackageItem();
                    item.imagePath = "assets://" + itemType + "/" + filenameValue;
                    item.thumbnailPath = item.imagePath;
                    item.selected = false;

                    if (itemType.equals("sticker")) {
                        item.sticker = true;
                    }

                    itemsLocal.add(item);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return itemsLocal;
    }

    private void startLoading() {
        new LoadPackageItemsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener stays null when the activity does not implement PhotoSelectListener, and
        // then taps select nothing.
        if (getActivity() instanceof PhotoGalleryFragment.PhotoSelectListener) {
            listener = (PhotoGalleryFragment.PhotoSelectListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_package_detail, container, false);
        this.gridView = view.findViewById(R.id.gridView);
        this.progressBar = view.findViewById(R.id.progressBar);

        // getArguments is used without a null check, so this fragment must be created with an
        // arguments bundle, and a missing packageId reads as 0.
        this.packageId = getArguments().getLong("packageId", 0l);
        this.packageName = getArguments().getString("packageName");
        this.packageType = getArguments().getString("packageType");
        this.packageFolder = getArguments().getString("packageFolder");

        if (this.packageName != null && this.packageName.length() > 0) {
            // itemType changes only when a package name is given: id -100 selects "background" and
            // any other id "sticker", otherwise the "background" default stays.
            this.itemType = this.packageId == -100l ? "background" : "sticker";
            setTitle(this.packageName);
        }

        // Loading starts only after every field above is set, because the task reads them on its
        // worker thread.
        startLoading();

        return view;
    }
}
