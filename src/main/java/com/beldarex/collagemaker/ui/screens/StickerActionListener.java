/*
 * Reacts to touch actions on a sticker entity. Every action first pushes the rotation into the
 * sticker toolbar and refreshes it, then action code 3 removes the selected sticker and code 1
 * opens it for editing.
 */
package com.beldarex.collagemaker.ui.screens;

import photo.collage.base.view.EntityView;

class StickerActionListener implements EntityView.OnTouchActionListener {

    final EditorFragment owner;

    StickerActionListener(EditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchAction(EntityView entity, int rotationDegree, int actionCode) {
        owner.stickerToolbar.setValue(rotationDegree);
        owner.stickerToolbar.refresh();

        if (actionCode == 3) {
            owner.removeSelectedSticker();
        } else if (actionCode == 1) {
            owner.editSelectedSticker();
        }
    }
}
