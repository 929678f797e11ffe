/*
 * A text view that shows an entity's rotation in degrees. A value is stored with setValue and
 * shown only when refresh is called.
 */
package photo.collage.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the selected entity's rotation in degrees.
 */
public class RotationToolbar extends TextView {
    private int value;

    public RotationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void refresh() {
        // For example, a stored 45 shows as "45°".
        setText(value + "°");
    }
}
