/*
 * A plain holder for a package item's image and thumbnail paths and its selected and sticker
 * flags.
 */
package com.beldarex.collagemaker.model;

/**
 * One image of a package, as listed in the package grid.
 */
public class PackageItem {
    public String imagePath;
    public String thumbnailPath;
    public boolean selected;
    public boolean sticker;
}
