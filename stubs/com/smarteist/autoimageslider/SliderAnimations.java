// Part of the stand-in for the slider library (see SliderView).
package com.smarteist.autoimageslider;

/**
 * Only SIMPLETRANSFORMATION here; the library offers many more transformations.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
