/*
 * An image entity driven by touch. One finger drags it by changing its translation, two fingers
 * turn it by setting its rotation, and a GestureDetector reports double taps and long presses.
 * Each move, turn, double tap or long press goes to the OnTouchActionListener with the rotation
 * rounded to whole degrees and an action code.
 */
package photo.collage.base.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image placed over the photo: one finger moves it, two fingers turn it, and a double tap or
 * a long press is reported to its listener.
 */
public class EntityView extends ImageView {
    private static final int ACTION_MOVE = 0;
    private static final int ACTION_DOUBLE_TAP = 1;
    private static final int ACTION_ROTATE = 2;
    private static final int ACTION_LONG_PRESS = 3;

    private OnTouchActionListener listener;
    private final GestureDetector gestureDetector;
    /**
     * NaN means there is no drag anchor, so the next one-finger move only records a position.
     */
    private float lastX = Float.NaN;
    private float lastY;
    /**
     * The angle between the two fingers minus the view's rotation at the moment the second finger
     * went down.
     */
    private float startAngle;

    public EntityView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                report(ACTION_DOUBLE_TAP);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                report(ACTION_LONG_PRESS);
            }
        });
    }

    public void setOnTouchActionListener(OnTouchActionListener listener) {
        this.listener = listener;
    }

    private void report(int actionCode) {
        if (listener != null) {
            // Rounds the rotation to whole degrees. For example, 44.6 is reported as 45.
            listener.onTouchAction(this, Math.round(getRotation()), actionCode);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In the parent's coordinates, which do not move or turn with this view.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        // The view's matrix maps its own coordinates to the parent's. Without this, every drag
        // step would shift the coordinates it is measured in, and rotation would skew the deltas.
        parentEvent.transform(getMatrix());
        gestureDetector.onTouchEvent(parentEvent);

        float x = parentEvent.getX(0);
        float y = parentEvent.getY(0);
        switch (parentEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Keeps the offset, so the view turns from where it is instead of snapping. For
                // example, a rotation of 10 with fingers at 30 degrees gives 20.
                startAngle = angle(parentEvent) - getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Drops the anchor because pointer 0 may now be a different finger, which would
                // make the view jump.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentEvent.getPointerCount() > 1) {
                    // Continuing the example: fingers turned to 75 degrees give a rotation of 75 -
                    // 20 = 55.
                    setRotation(angle(parentEvent) - startAngle);
                    report(ACTION_ROTATE);
                } else if (Float.isNaN(lastX)) {
                    lastX = x;
                    lastY = y;
                } else {
                    // Adds the finger's movement since the last event. For example, going from x
                    // 100 to 112 shifts the view 12 pixels right.
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                    report(ACTION_MOVE);
                }
                break;
        }
        // Releases the copy made by obtain.
        parentEvent.recycle();
        // Always consumes the event, so this view receives the rest of the gesture.
        return true;
    }

    private static float angle(MotionEvent event) {
        // atan2 of the vector from finger 0 to finger 1, in degrees between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface OnTouchActionListener {
        void onTouchAction(EntityView entity, int rotationDegree, int actionCode);
    }
}
