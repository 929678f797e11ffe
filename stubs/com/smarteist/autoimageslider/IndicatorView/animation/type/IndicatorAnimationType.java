// Part of the stand-in for the slider library (see SliderView).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Only WORM here; the library's enum defines more animation types.
 */
public enum IndicatorAnimationType {
    WORM
}
