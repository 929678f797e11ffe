/*
 * Groups one bucket of device images under its id and name, along with a date string set after
 * construction and the list of image file paths.
 */
package com.beldarex.collagemaker.model;

import java.util.ArrayList;

/**
 * One bucket of the device's images: its name, the date of its first image, and its image paths.
 */
public class GalleryAlbum {
    private final long id;
    private final String name;
    private String date;
    private final ArrayList<String> images = new ArrayList<>();

    public GalleryAlbum(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the album's own list rather than a copy, so callers add paths to it directly.
     */
    public ArrayList<String> getImages() {
        return images;
    }
}
