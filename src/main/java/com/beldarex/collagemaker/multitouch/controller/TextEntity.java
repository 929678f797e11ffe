/*
 * Turns a TextLayer into a bitmap and shows that bitmap as a movable entity. Each time a layer is
 * set, the text is drawn again at a fixed density-scaled size, so replacing the layer changes the
 * text in place.
 */
package com.beldarex.collagemaker.multitouch.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import photo.collage.base.view.EntityView;

/**
 * An entity that shows its layer's text, drawn in the layer's colour and font.
 */
public class TextEntity extends EntityView {
    private TextLayer layer;

    public TextEntity(Context context, TextLayer layer) {
        super(context);
        setLayer(layer);
    }

    public TextLayer getLayer() {
        return layer;
    }

    public void setLayer(TextLayer layer) {
        this.layer = layer;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 32 density-independent pixels, so the text has the same physical size on every screen
        // density.
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        paint.setColor(layer.getTextColor());
        paint.setTypeface(Typeface.create(layer.getFontName(), Typeface.NORMAL));

        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(layer.getText())) + 1;
        // The ascent is negative, so descent minus ascent is the full line height. For example, an
        // ascent of -30 and a descent of 8 give ceil(38) + 1 = 39 pixels. The +1 on both sides
        // keeps the bitmap size above zero even for empty text, which createBitmap would reject.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws with the baseline at -ascent (30 in the example above), so the tallest glyphs
        // start at the top edge.
        new Canvas(bitmap).drawText(layer.getText(), 0, -metrics.ascent, paint);
        setImageBitmap(bitmap);
    }
}
