/*
 * Base class for the screen tests. start builds and fully sets up an activity through Robolectric,
 * records its controller and idles the main looper. The helpers treat the fragment in
 * android.R.id.content as the current screen, wait for background loads, send a connectivity
 * broadcast and count log lines. After each test, every started activity is paused, stopped and
 * destroyed in the order it was started.
 */
package com.beldarex.collagemaker.ui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.beldarex.collagemaker.ui.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app at its launcher and follows it from screen to screen, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {
    /**
     * Every controller made by start, in order; finishActivities walks it after each test.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Ends the activities a test started, so their screens stop listening to the network. */
    @After
    public void finishActivities() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity is on screen
        // when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        // Runs posted work such as the first fragment transaction before the caller looks at the
        // screen.
        idle();
        return controller.get();
    }

    MainActivity startHome() {
        return start(MainActivity.class, null);
    }

    /** Taps a home button and starts the activity it asks for. */
    Activity startFromHome(int buttonId) {
        MainActivity home = startHome();
        home.findViewById(buttonId).performClick();
        // Robolectric records the intent instead of launching it, so start builds the activity
        // with that intent and its extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        return start(classOf(next), next);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // An unknown class becomes an AssertionError, failing the test without a checked
            // exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(Activity activity) {
        // Idling first commits pending fragment transactions. The cast is unchecked, so a
        // different fragment type fails with a ClassCastException where the caller assigns it.
        idle();
        return (T) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the background work is done, for AsyncTask's onPostExecute. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds, because AsyncTask
        // work runs on a real background thread. On timeout the method returns quietly, and the
        // caller's next assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One more idle delivers anything posted just as the condition turned true.
        idle();
    }

    static void networkChanged() {
        // Every receiver registered for CONNECTIVITY_ACTION gets the broadcast; idle delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    static long logCount(String tag, String text) {
        // Matches by substring, not equality, so the text "onIndicatorClicked: 1" would also count
        // a line "onIndicatorClicked: 12".
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
