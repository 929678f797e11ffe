package photo.collage.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Square image cells for a grid of paths; "assets://" paths are read from the app's assets.
 */
public class ImageGridAdapter extends ArrayAdapter<String> {
    /**
     * Paths starting with this prefix are read from the app's assets instead of the file system.
     */
    private static final String ASSETS = "assets://";
    /**
     * Stickers are shown whole on a transparent ground; other images fill their cell.
     */
    private boolean stickerMode;

    /**
     * Resource 0 is passed because getView builds its own views.
     */
    public ImageGridAdapter(Context context, List<String> paths) {
        super(context, 0, paths);
    }

    /**
     * Redraws every cell, so visible cells pick up the new scale type.
     */
    public void setStickerMode(boolean stickerMode) {
        this.stickerMode = stickerMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The cell is measured with its width spec on both axes, so each cell is square and as
            // tall as the column is wide.
            imageView = new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
        }
        // Set on every call because a recycled cell may still carry the other mode's scale type.
        imageView.setScaleType(stickerMode ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(decode(getItem(position)));
        return imageView;
    }

    /**
     * Returns null when the image cannot be read or decoded, which leaves the cell empty.
     */
    private Bitmap decode(String path) {
        if (!path.startsWith(ASSETS)) {
            return BitmapFactory.decodeFile(path);
        }

        try (InputStream stream = getContext().getAssets().open(path.substring(ASSETS.length()))) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
