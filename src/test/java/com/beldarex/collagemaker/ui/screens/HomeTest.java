/*
 * Checks the home screen. Each home button must start its activity with the expected extras and
 * log one analytics tap. The image slider must move one page after three seconds and report
 * indicator taps. A connectivity broadcast must request a second banner load.
 */
package com.beldarex.collagemaker.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.beldarex.collagemaker.ui.MainActivity;
import com.beldarex.collagemaker.ui.PhotoCollageActivity;
import com.beldarex.collagemaker.ui.TemplateActivity;
import com.collage.photoframecollage.editor.R;

import org.junit.Test;

import java.time.Duration;

public class HomeTest extends ScreenTest {

    @Test
    public void homeButtonsOpenTheirScreensAndLogTheTap() {
        MainActivity activity = startHome();

        activity.findViewById(R.id.photoButton).performClick();
        // getNextStartedActivity removes the recorded intent from the queue, so each button's
        // intent is read right after its own click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollageActivity.class.getName(), intent.getComponent().getClassName());
        // The photo button asks for methodType 1; the default 0 makes a missing extra fail the
        // check.
        assertEquals(1, intent.getIntExtra("methodType", 0));

        activity.findViewById(R.id.frameButton).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("frameImage", false));

        activity.findViewById(R.id.imageTemplateButton).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("methodType", 0));

        // Each of the three taps must log exactly once, as "home/clicked_" plus the button's key.
        for (String tap : new String[]{"create_freely", "frame", "template"}) {
            assertEquals(1, logCount("FirebaseAnalytics", "select_content content_type=home/clicked_" + tap));
        }
    }

    @Test
    public void startShowsHomeAndTheSliderCyclesEveryThreeSeconds() {
        MainActivity activity = startHome();
        assertEquals("Home", activity.getTitle().toString());

        HomeFragment home = screen(activity);
        assertEquals(0, home.sliderView.getCurrentPagePosition());
        // Moving the clock three seconds runs the slider's delayed cycle once, from page 0 to page
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, home.sliderView.getCurrentPagePosition());

        // In this SliderView the slide is child 0 and the row of indicator dots is child 1; five
        // dots mean five slides.
        ViewGroup dots = (ViewGroup) home.sliderView.getChildAt(1);
        assertEquals(5, dots.getChildCount());
        dots.getChildAt(3).performClick();
        assertEquals(1, logCount("GGG", "onIndicatorClicked: 1"));
    }

    @Test
    public void networkComingBackReloadsTheUnloadedBanner() {
        startHome();
        // Starting home requests one banner load; the broadcast must request a second one, since
        // the banner has not loaded.
        assertEquals(1, logCount("BannerAd", "load requested"));

        networkChanged();
        assertEquals(2, logCount("BannerAd", "load requested"));
    }
}
