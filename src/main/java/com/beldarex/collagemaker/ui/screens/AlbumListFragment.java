/*
 * Shows the device's image albums in a ListView, where loadAlbums folds MediaStore image rows into
 * one GalleryAlbum per bucket id and an AdmobAdapterWrapper places ads between the album rows.
 * onCreateView starts LoadAlbumsTask on the thread-pool executor and registers for network
 * changes, and onDestroyView unregisters and releases the ads. The list's scroll state is kept in
 * listState, which is saved in onPause and around the adapter swap in onNetworkAvailable, so that
 * rebuilding the ad adapter keeps the user's place.
 */
package com.beldarex.collagemaker.ui.screens;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldarex.collagemaker.model.GalleryAlbum;
import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.collage.photoframecollage.editor.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import photo.collage.base.adapter.AlbumAdapter;
import photo.collage.base.log.AppLog;
import picture.photoeditor.receiver.NetworkStateReceiver;
import picture.photoeditor.utils.DateUtils;

public class AlbumListFragment extends BaseFragment implements NetworkStateReceiver.OnNetworkChangeListener {
    ListView listView;
    View progressBar;
    ArrayList<GalleryAlbum> albums;
    AlbumAdapter albumAdapter;
    AdmobAdapterWrapper adMobAdapter;
    /**
     * Last saved ListView scroll state, written by onPause and by onNetworkAvailable and read back
     * after the ad adapter is swapped in.
     */
    Parcelable listState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_album, container, false);

        this.listView = view.findViewById(R.id.listView);
        this.progressBar = view.findViewById(R.id.progressBar);

        new LoadAlbumsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        setTitleResource(R.string.gallery_albums);

        // Paired with removeListener in onDestroyView so network callbacks stop once this view is
        // gone.
        NetworkStateReceiver.addListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ads are destroyed here as well as before each rebuild in setupAdMobAdapter, so a
        // discarded wrapper does not keep its ads alive.
        NetworkStateReceiver.removeListener(this);

        if (adMobAdapter != null) {
            adMobAdapter.destroyAds();
        }
    }

    @Override
    public void onPause() {
        if (listView != null) {
            // The null check covers a pause that happens before onCreateView has assigned the
            // list.
            listState = listView.onSaveInstanceState();
        }
        super.onPause();
    }

    /**
     * Queries every external image row and groups the rows by bucket id, returning an empty list
     * when the query yields no rows or throws, because exceptions are only printed. The albums
     * come back in HashMap iteration order, not in the query's order.
     */
    public ArrayList<GalleryAlbum> loadAlbums() {
        // images grouped by their bucket id
        Map<Long, GalleryAlbum> map = new HashMap<>();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN};

            // The empty selection and sort order strings leave the rows unfiltered and in the
            // provider's default order.
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "", null, "");

            AppLog.write("ListingImages", " query count=" + (cursor != null ? cursor.getCount() : 0));

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    long bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));

                    GalleryAlbum albumInfo = map.get(bucketId);
                    if (null == albumInfo) {
                        // The first row seen for a bucket fixes the album's name and date, and
                        // later rows only add paths; three rows in bucket 7 give one album with
                        // three paths, dated from the first row.
                        albumInfo = new GalleryAlbum(bucketId, albumName);

                        String date = DateUtils.formatDate(new Date(dateTaken));
                        albumInfo.setDate(date);

                        albumInfo.getImages().add(imagePath);
                        map.put(bucketId, albumInfo);
                    } else {
                        albumInfo.getImages().add(imagePath);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<GalleryAlbum> albums = new ArrayList<>();
        albums.addAll(map.values());

        return albums;
    }

    /**
     * Rebuilds the ad wrapper around albumAdapter and does nothing until that adapter exists. It
     * also reads the albums field, so both must be set before it runs.
     */
    final void setupAdMobAdapter() {
        if (albumAdapter == null) {
            return;
        }

        if (adMobAdapter != null) {
            adMobAdapter.destroyAds();
        }

        String unitId = "ca-app-pub-3940256099942544/2247696110";
        adMobAdapter = new AdmobAdapterWrapper(activity, unitId);
        adMobAdapter.setAdapter(albumAdapter);
        adMobAdapter.setLimitOfAds(3);
        adMobAdapter.setNoOfDataBetweenAds(10);
        // With 5 albums the first ad goes at index 2, with 2 or fewer at index 0, after which ads
        // repeat every 10 rows up to 3 ads.
        adMobAdapter.setFirstAdIndex(albums.size() > 2 ? 2 : 0);
    }

    @Override
    public void onNetworkAvailable() {
        // rebuild the ad adapter while it has no ads yet
        if (adMobAdapter != null && adMobAdapter.getFetchedAdsCount() < 1) {
            if (listView != null) {
                listState = listView.onSaveInstanceState();
            }

            // setAdapter resets the list to the top, which is why the state saved just above is
            // restored right after it.
            setupAdMobAdapter();

            if (listView != null) {
                listView.setAdapter(adMobAdapter);
                if (listState != null) {
                    listView.onRestoreInstanceState(listState);
                }
            }
        }
    }

    @Override
    public void onNetworkUnavailable() {
    }
}
