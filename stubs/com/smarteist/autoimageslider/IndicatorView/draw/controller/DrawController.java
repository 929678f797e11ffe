// Part of the stand-in for the slider library (see SliderView): told which indicator dot was tapped.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

/**
 * The library's DrawController also draws the indicator; here it holds only the listener
 * interface.
 */
public class DrawController {
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
