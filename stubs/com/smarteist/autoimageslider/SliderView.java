// Stand-in for the slider library com.smarteist.autoimageslider (its published build is not
// usable here): shows the adapter's current slide with a row of indicator dots, and moves to the
// next slide every scroll time once auto-cycling is started. Slides change without animation.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

public class SliderView extends FrameLayout {
    private final LinearLayout indicators;
    private BaseAdapter adapter;
    private int currentPage;
    private int selectedColor;
    private int unselectedColor;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;
    private DrawController.ClickListener indicatorClickListener;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && adapter != null && adapter.getCount() > 0) {
                showPage((currentPage + 1) % adapter.getCount());
            }
            postDelayed(this, scrollTimeMillis);
        }
    };

    /**
     * Only this constructor exists here; the library's SliderView can also be built from a Context
     * alone or with a style attribute.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Takes a plain BaseAdapter, and shows page 0 at once; the library's SliderView takes its own
     * SliderViewAdapter.
     */
    public void setSliderAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    private void showPage(int page) {
        currentPage = page;
        if (getChildCount() > 1) {
            removeViewAt(0);
        }
        addView(adapter.getView(page, null, this), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshIndicators();
    }

    private void refreshIndicators() {
        indicators.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currentPage ? selectedColor : unselectedColor);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            final int position = i;
            dotView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (indicatorClickListener != null) {
                        indicatorClickListener.onIndicatorClicked(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicators.addView(dotView, params);
        }
    }

    public int getCurrentPagePosition() {
        return currentPage;
    }

    /** The dots change colour without animation in this stand-in. */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** Slides change without a transform in this stand-in. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** This stand-in always cycles forward, from the last slide back to the first. */
    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        refreshIndicators();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        refreshIndicators();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    /** Starts auto-cycling: the next slide shows after each scroll time. */
    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeMillis);
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        indicatorClickListener = listener;
    }
}
