/*
 * Binds each album to a built-in two-line list row. The first line is the album name, and the
 * second is a formatted string made from the album's image count and date.
 */
package photo.collage.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldarex.collagemaker.model.GalleryAlbum;
import com.collage.photoframecollage.editor.R;

import java.util.List;

/**
 * One row an album: its name, then its image count and date.
 */
public class AlbumAdapter extends ArrayAdapter<GalleryAlbum> {

    public AlbumAdapter(Context context, List<GalleryAlbum> albums) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, albums);
    }

    @Override
    public long getItemId(int position) {
        // Uses the album's own id as the row id instead of its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and fills text1 from toString(). Both lines are
        // then set explicitly.
        View view = super.getView(position, convertView, parent);
        GalleryAlbum album = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(album.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                getContext().getString(R.string.album_count, album.getImages().size(), album.getDate()));
        return view;
    }
}
