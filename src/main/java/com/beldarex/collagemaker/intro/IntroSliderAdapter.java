/*
 * Supplies the home slider with one full-bleed image view per slide. The adapter holds the
 * caller's list of slides and reads it on every call, so its count and contents follow that list.
 * Each view takes the slide's image resource and its description.
 */
package com.beldarex.collagemaker.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Gives the home slider one image a slide.
 */
public class IntroSliderAdapter extends BaseAdapter {
    private final Context context;
    private final List<SliderItem> items;

    public IntroSliderAdapter(Context context, List<SliderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are only stable while the list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh view on every call and ignores convertView, so no recycled view can show
        // the wrong slide.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(getItem(position).getImageResource());
        // The description becomes the view's content description, which accessibility services
        // read aloud.
        imageView.setContentDescription(getItem(position).getDescription());
        return imageView;
    }
}
