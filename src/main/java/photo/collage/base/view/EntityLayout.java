/*
 * A frame that stacks the photo and the entity views placed over it. Entities are added and
 * removed through addEntity and removeEntity.
 */
package photo.collage.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds the photo and the entities placed over it; a new entity starts in the centre.
 */
public class EntityLayout extends FrameLayout {

    public EntityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEntity(EntityView entity) {
        // WRAP_CONTENT sizes the entity to its bitmap, and CENTER places it in the middle. Moving
        // the entity later only changes its translation from that spot.
        addView(entity, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void removeEntity(EntityView entity) {
        removeView(entity);
    }
}
