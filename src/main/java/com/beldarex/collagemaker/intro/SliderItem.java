/*
 * Holds one slide's image resource id and description; IntroSliderAdapter reads both when it
 * builds the view for the slide.
 */
package com.beldarex.collagemaker.intro;

/**
 * One slide of the home slider.
 */
public class SliderItem {
    private String description;
    private int imageResource;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
