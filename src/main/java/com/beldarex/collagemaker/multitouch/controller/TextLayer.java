/*
 * An immutable record of what a text entity shows. Editing a text builds a new layer and hands it
 * to TextEntity.setLayer instead of changing this one.
 */
package com.beldarex.collagemaker.multitouch.controller;

/**
 * What a text entity shows: its text, colour and font name (null for the default font).
 */
public class TextLayer {
    private final String text;
    private final int textColor;
    /**
     * A null font name makes Typeface.create return the default typeface.
     */
    private final String fontName;

    public TextLayer(String text, int textColor, String fontName) {
        this.text = text;
        this.textColor = textColor;
        this.fontName = fontName;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getFontName() {
        return fontName;
    }
}
