// Part of the stand-in for the slider library (see SliderView): told which indicator dot was tapped.
package com.smarteist.autoimageslider.IndicatorView.b.a.c;

public interface a_2 {
    void a(int position);
}
