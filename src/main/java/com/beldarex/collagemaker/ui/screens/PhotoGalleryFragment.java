/*
 * Shows the image paths of one album in a grid and reports the tapped path to the hosting
 * activity. The paths and the title come from the "albumImage" and "albumName" arguments, and
 * GalleryItemClickListener maps a grid position back into imagePaths.
 */
package com.beldarex.collagemaker.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.collage.photoframecollage.editor.R;

import java.util.ArrayList;

import photo.collage.base.adapter.ImageGridAdapter;

public class PhotoGalleryFragment extends BaseFragment {
    ArrayList<String> imagePaths;
    PhotoSelectListener listener;

    private GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof PhotoSelectListener) {
            listener = (PhotoSelectListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_gallery_photo, container, false);
        gridView = rootView.findViewById(R.id.gridView);

        String albumName = getString(R.string.album_image);

        // The album_image string is used as the title only when no arguments are given; with
        // arguments, the "albumName" value replaces it even if it is missing.
        if (getArguments() != null) {
            imagePaths = getArguments().getStringArrayList("albumImage");
            albumName = getArguments().getString("albumName");

            // Without an image list the grid gets no adapter or click listener, so it stays empty.
            if (imagePaths != null) {
                gridView.setAdapter(new ImageGridAdapter(getActivity(), imagePaths));
                gridView.setOnItemClickListener(new GalleryItemClickListener(this));
            }
        }

        setTitle(albumName);

        return rootView;
    }

    /**
     * Callback the hosting activity implements to receive a chosen image path, used by this
     * fragment and by PackageDetailFragment.
     */
    public interface PhotoSelectListener {
        void onPhotoSelected(String picturePath);
    }
}
